/*
 * Works each account task through the app's screens against an AppServer on port 8023, started
 * before and stopped after every test: login, register, password reset, mode choice, the personal
 * centre, messages and feedback. Accounts are registered with direct posts, and the tests move
 * between screens by waiting for each started activity and opening it. The app's stored user and
 * the server's GET replies are checked as well. Each test uses its own phone numbers, and those
 * that start a send-code countdown cancel it in a finally block.
 */
package com.example.android_tksm.ui;

import static com.example.android_tksm.TestSupport.awaitNext;
import static com.example.android_tksm.TestSupport.awaitToast;
import static com.example.android_tksm.TestSupport.idleUntil;
import static com.example.android_tksm.TestSupport.login;
import static com.example.android_tksm.TestSupport.open;
import static com.example.android_tksm.TestSupport.post;
import static com.example.android_tksm.TestSupport.register;
import static com.example.android_tksm.TestSupport.smsCode;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.StartApp;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.simple.activity.SimpleActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubserver.AppServer;

/** Each account job driven through the app's own screens against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
	private AppServer server;

	@Before
	public void startServer() throws Exception {
		server = AppServer.start(8023);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	static boolean shown(Activity a, int id) {
		return a.findViewById(id).getVisibility() == View.VISIBLE;
	}

	static User storedUser() {
		// Reads the user the app stored under Constants.userType in its preferences.
		return new ObjectPreferences(RuntimeEnvironment.getApplication(), Constants.userType).getObject(Constants.userType, User.class);
	}

	static String get(String path) throws Exception {
		// A plain GET on the same port as post; the reply is returned as UTF-8 text.
		return new String(new URL("http://127.0.0.1:8023/" + path).openStream().readAllBytes(), StandardCharsets.UTF_8);
	}

	/** Logs in on a login screen the app opened and returns the mode screen. */
	static Activity logIn(Activity login, String phone, String password) throws Exception {
		type(login, R.id.username_edit, phone);
		type(login, R.id.password_edit, password);
		click(login, R.id.login_button);
		return awaitNext(login);
	}

	/** From the app's start to the personal centre of the full mode. */
	static UIPersonalCenterActivity centre(String phone, String password) throws Exception {
		Activity select = login(phone, password);
		click(select, R.id.senior);
		Activity home = awaitNext(select);
		click(home, R.id.ll_homepage_personalcenter);
		return (UIPersonalCenterActivity) awaitNext(home);
	}

	static void feedback(String text) throws Exception {
		// Posts feedback as the logged-in user, taking the id and name from the stored user, so a
		// message for that user appears on the server.
		User u = storedUser();
		post("user/submitfeedback", "{\"userID\":\"" + u.getId() + "\",\"userName\":\"" + u.getUsername() + "\",\"userFeed\":\"" + text + "\"}");
	}

	@Test
	public void logIn() throws Exception {
		register("13800000101", "secret1");
		Activity login = StartApp.launch();
		// Clicking with both fields empty gives the username toast at once; the password toast
		// follows once a username is typed.
		click(login, R.id.login_button);
		assertEquals("帐号不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.username_edit, "13800000101");
		click(login, R.id.login_button);
		assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
		type(login, R.id.password_edit, "wrong1");
		click(login, R.id.login_button);
		// The wrong password is rejected by the server, so the toast comes back later and needs a
		// wait; no screen is started.
		awaitToast("用户名或密码错误");
		assertNull(shadowOf(login).getNextStartedActivity());

		// Turns on remembering before the successful login, so the next launch fills both fields.
		click(login, R.id.remember_layout);
		type(login, R.id.password_edit, "secret1");
		click(login, R.id.login_button);
		assertTrue(awaitNext(login) instanceof SelectModActivity);
		assertEquals("13800000101", storedUser().getUsername());
		assertFalse(storedUser().getToken().isEmpty());

		Activity next = StartApp.launch();
		assertEquals("13800000101", text(next, R.id.username_edit));
		assertEquals("secret1", text(next, R.id.password_edit));
		// Turning remember off on the restored screen leaves the username empty on the launch
		// after it.
		click(next, R.id.remember_layout);
		assertEquals("", text(StartApp.launch(), R.id.username_edit));
	}

	@Test
	public void registerThenLogIn() throws Exception {
		String phone = "13800000201";
		Activity login = StartApp.launch();
		click(login, R.id.register_link);
		UIRegisterPhone1 reg = (UIRegisterPhone1) awaitNext(login);
		try {
			type(reg, R.id.phone_re, phone);
			// The icon showing means the screen accepted the phone number; the send button is
			// clicked only after that.
			idleUntil(() -> shown(reg, R.id.phone_icon1));
			click(reg, R.id.register_submit);
			// The button text turning into the countdown shows that the code request went through,
			// so smsCode can find the code.
			idleUntil(() -> text(reg, R.id.register_submit).endsWith("秒后重新获取"));
			type(reg, R.id.phone_code, smsCode(phone));
			idleUntil(() -> shown(reg, R.id.code_icon2));
			RadioGroup identity = (RadioGroup) reg.findViewById(R.id.identity);
			// Child 1 of the identity group is picked; the checked option's text turns white and
			// the other's turns grey.
			RadioButton student = (RadioButton) identity.getChildAt(1);
			student.performClick();
			assertEquals(Color.WHITE, student.getCurrentTextColor());
			assertEquals(Color.parseColor("#787878"), ((RadioButton) identity.getChildAt(0)).getCurrentTextColor());
			type(reg, R.id.password_re, "secret2");
			type(reg, R.id.confirm_re, "secret2");
			click(reg, R.id.register_next);
			awaitToast("注册成功");
			// Success finishes both the login screen and the register screen, and the register
			// screen opens a new login screen.
			assertTrue(login.isFinishing() && reg.isFinishing());
			Activity back = open(shadowOf(reg).getNextStartedActivity());
			assertTrue(back instanceof UILoginActivity);
			assertTrue(logIn(back, phone, "secret2") instanceof SelectModActivity);
		} finally {
			if (reg.timer != null) {
				// Cancels the screen's timer, if one was started, whether or not the steps above
				// passed.
				reg.timer.cancel();
			}
		}
	}

	@Test
	public void resetForgottenPassword() throws Exception {
		String phone = "13800000301";
		register(phone, "oldpass");
		// The code from registering, kept so the reset flow can be shown to print a different,
		// newer one.
		String old = smsCode(phone);
		Activity login = StartApp.launch();
		click(login, R.id.find_password);
		UIFindPassword find = (UIFindPassword) awaitNext(login);
		try {
			type(find, R.id.phone_edit, phone);
			idleUntil(() -> shown(find, R.id.phone_icon));
			click(find, R.id.send_code);
			idleUntil(() -> text(find, R.id.send_code).endsWith("秒后重新获取"));
			// smsCode returns the last code printed, so a new value means the reset request sent a
			// fresh code.
			assertFalse(old.equals(smsCode(phone)));
			type(find, R.id.code_edit, smsCode(phone));
			click(find, R.id.next_button);
			Activity set = awaitNext(find);
			type(set, R.id.new_password_edit, "newpass");
			type(set, R.id.confirm_edit, "newpass");
			click(set, R.id.submit_button);
			awaitToast("密码重置成功");
			// A successful reset finishes the login, find and set screens, and the set screen
			// opens a login screen.
			assertTrue(login.isFinishing() && find.isFinishing() && set.isFinishing());
			Activity back = open(shadowOf(set).getNextStartedActivity());
			assertTrue(logIn(back, phone, "newpass") instanceof SelectModActivity);
		} finally {
			if (find.timer != null) {
				find.timer.cancel();
			}
		}
	}

	@Test
	public void chooseMode() throws Exception {
		register("13800000401", "secret4");
		register("13800000402", "secret4");
		Activity select = login("13800000401", "secret4");
		click(select, R.id.simple);
		// The first login of 401 starts nothing by itself; clicking simple starts SimpleActivity.
		assertTrue(open(shadowOf(select).getNextStartedActivity()) instanceof SimpleActivity);
		select = login("13800000401", "secret4");
		// On the next login the last choice is remembered: a toast names it and SimpleActivity is
		// started without a click.
		assertEquals("记录您上次选择的版本为精简版", ShadowToast.getTextOfLatestToast());
		assertTrue(open(shadowOf(select).getNextStartedActivity()) instanceof SimpleActivity);
		click(select, R.id.senior);
		assertTrue(open(shadowOf(select).getNextStartedActivity()) instanceof HomePageActivity);
		select = login("13800000401", "secret4");
		// Choosing senior replaces the remembered mode, so the next login goes straight to
		// HomePageActivity.
		assertTrue(open(shadowOf(select).getNextStartedActivity()) instanceof HomePageActivity);

		select = login("13800000402", "secret4");
		// Account 402 never chose a mode, so login stops at the mode screen.
		assertNull(shadowOf(select).getNextStartedActivity());
		select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idleUntil(select::isFinishing);
		// The negative button of the back-key dialog finishes the mode screen and the login screen
		// kept in UILoginActivity.instance.
		assertTrue(UILoginActivity.instance.isFinishing());
	}

	@Test
	public void personalCentre() throws Exception {
		register("13800000501", "secret5");
		Activity login = StartApp.launch();
		Activity select = logIn(login, "13800000501", "secret5");
		click(select, R.id.senior);
		Activity home = awaitNext(select);
		// Feedback is posted before the centre opens, so it shows one unread message.
		feedback("hello");
		click(home, R.id.ll_homepage_personalcenter);
		Activity centre = awaitNext(home);
		idleUntil(() -> shown(centre, R.id.state));
		assertEquals("1", text(centre, R.id.state));
		click(centre, R.id.about_tksm);
		assertEquals("1.0", text(awaitNext(centre), R.id.etxt_personalcenter_version));

		click(centre, R.id.account_security_layout);
		Activity account = awaitNext(centre);
		assertEquals("13800000501", text(account, R.id.etxt_personalcenter_username));
		click(account, R.id.rl_personalcenter_accountpassword);
		Activity modify = awaitNext(account);
		type(modify, R.id.edxt_reset_oldpassword, "secret5");
		type(modify, R.id.edxt_reset_newpassword, "newpass5");
		type(modify, R.id.edxt_reset_confirmpassword, "newpass5");
		click(modify, R.id.btn_modifypassword_submit);
		awaitToast("密码修改成功");
		for (Activity a : new Activity[] { modify, account, centre, home, select }) {
			assertTrue(a.isFinishing());
		}
		// Changing the password finishes every screen above the first login screen, which stays
		// open for the next login.
		assertFalse(login.isFinishing());

		select = logIn(login, "13800000501", "newpass5");
		home = open(shadowOf(select).getNextStartedActivity());
		// with the server gone the centre still opens, without its unread count
		server.stop();
		click(home, R.id.ll_homepage_personalcenter);
		Activity centre2 = awaitNext(home);
		long end = System.currentTimeMillis() + 500;
		// Runs the main looper for half a second with the server down, so the centre's failed
		// request finishes before the checks continue.
		idleUntil(() -> System.currentTimeMillis() > end);
		// The server is restarted on the same port before logout, which must still finish every
		// screen except the first login screen.
		server = AppServer.start(8023);
		click(centre2, R.id.logout_button);
		assertTrue(centre2.isFinishing() && home.isFinishing() && select.isFinishing());
		assertFalse(login.isFinishing());
	}

	@Test
	public void messages() throws Exception {
		register("13800000601", "secret6");
		UIPersonalCenterActivity centre = centre("13800000601", "secret6");
		click(centre, R.id.message_notification);
		MessageNotificationActivity list = (MessageNotificationActivity) awaitNext(centre);
		// A new account has no messages, so the list shows its empty text.
		idleUntil(() -> shown(list, R.id.etxt_messagenotification_emty));
		assertEquals("暂无消息", text(list, R.id.etxt_messagenotification_emty));

		feedback("first");
		feedback("second");
		Intent listIntent = new Intent(centre, MessageNotificationActivity.class);
		// Handing the centre a cancelled result, as if the message list had closed, makes it fetch
		// the unread count again.
		shadowOf(centre).receiveResult(listIntent, Activity.RESULT_CANCELED, null);
		idleUntil(() -> "2".equals(text(centre, R.id.state)));
		click(centre, R.id.message_notification);
		MessageNotificationActivity list2 = (MessageNotificationActivity) awaitNext(centre);
		ListView rows = list2.messageList;
		// The list's adapter is set only when the server's reply arrives.
		idleUntil(() -> rows.getAdapter() != null);
		assertEquals(2, rows.getAdapter().getCount());

		rows.performItemClick(null, 0, 0);
		Activity detail = awaitNext(list2);
		// Position 0 holds the newer message, the second feedback.
		assertEquals("感谢您的反馈，我们已收到：second", text(detail, R.id.etxt_messagedetails_message));
		idleUntil(() -> {
			try {
				// Opening a message lowers the server's unread count to 1; the test waits for that
				// before making the centre refresh.
				return get("user/getstate/" + storedUser().getId()).contains("\"count(*)\":1");
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		shadowOf(centre).receiveResult(listIntent, Activity.RESULT_CANCELED, null);
		idleUntil(() -> "1".equals(text(centre, R.id.state)));

		// Position 1 is the older message; long clicking it asks for confirmation before deleting.
		rows.getOnItemLongClickListener().onItemLongClick(rows, null, 1, 1);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要删除此消息吗？", shadowOf(confirm).getMessage());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		awaitToast("删除成功");
		assertEquals(1, rows.getAdapter().getCount());
		assertFalse(get("user/getmessage/" + storedUser().getId()).contains("first"));
		shadowOf(centre).receiveResult(listIntent, Activity.RESULT_CANCELED, null);
		// With no unread messages left, the centre hides its count.
		idleUntil(() -> !shown(centre, R.id.state));
	}

	@Test
	public void sendFeedback() throws Exception {
		register("13800000701", "secret7");
		UIPersonalCenterActivity centre = centre("13800000701", "secret7");
		click(centre, R.id.feedback);
		Activity feedback = awaitNext(centre);
		click(feedback, R.id.btn_feedback_submit);
		// An empty submission is refused at once with a toast.
		assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
		type(feedback, R.id.edxt_feedback_content, "more colours please");
		click(feedback, R.id.btn_feedback_submit);
		awaitToast("反馈提交成功");
		idleUntil(() -> "more colours please".equals(text(feedback, R.id.etxt_personalcenter_content)));
		// After a successful submit the screen shows the content, with a yyyy-MM-dd HH:mm:ss time
		// as its title.
		assertTrue(text(feedback, R.id.etxt_personalcenter_title).matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
		assertTrue(get("user/getfeedback/" + storedUser().getId()).contains("more colours please"));
	}
}
