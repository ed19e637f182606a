/*
 * Drives the register, password-reset and change-password screens with bad input and checks each
 * refusal, against a stub server that every test starts fresh on port 8023 and stops afterwards.
 * Each test seeds accounts with register and starts from the launched login screen. It reads field
 * errors through error() and the latest toast through toast(). Each test ends by asserting the
 * screen is still open. Screens that may run a countdown have their timer cancelled in a finally
 * block, even when an assertion fails.
 */
package com.example.android_tksm.ui;

import static com.example.android_tksm.TestSupport.awaitNext;
import static com.example.android_tksm.TestSupport.awaitToast;
import static com.example.android_tksm.TestSupport.idleUntil;
import static com.example.android_tksm.TestSupport.register;
import static com.example.android_tksm.TestSupport.smsCode;
import static com.example.android_tksm.ui.AccountJobsTest.centre;
import static com.example.android_tksm.ui.AccountJobsTest.click;
import static com.example.android_tksm.ui.AccountJobsTest.shown;
import static com.example.android_tksm.ui.AccountJobsTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.example.android_tksm.R;
import com.example.android_tksm.StartApp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.AppServer;

/** The field checks, phone patterns and refusals that the account jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
	/**
	 * Replaced inside loginWithoutServerIsReported, so stopServer always stops whichever instance
	 * is running.
	 */
	private AppServer server;

	@Before
	public void startServer() throws Exception {
		server = AppServer.start(8023);
	}

	@After
	public void stopServer() {
		server.stop();
	}

	static String error(Activity a, int id) {
		// String.valueOf turns a missing error into the text "null", so an unset error fails the
		// comparison instead of throwing.
		return String.valueOf(((EditText) a.findViewById(id)).getError());
	}

	static String toast() {
		// Toasts are never reset in this class, so each check must follow the click that raises a
		// new toast, or it may read an older one.
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void loginWithoutServerIsReported() throws Exception {
		// With the stub down the login request cannot succeed. The finally block restarts it so
		// @After has a live server to stop.
		server.stop();
		try {
			Activity login = StartApp.launch();
			type(login, R.id.username_edit, "13800001001");
			type(login, R.id.password_edit, "secret");
			click(login, R.id.login_button);
			awaitToast("登陆失败，请检查网络状态");
			// No started activity means the login screen did not move on.
			assertNull(shadowOf(login).getNextStartedActivity());
		} finally {
			server = AppServer.start(8023);
		}
	}

	@Test
	public void registerChecks() throws Exception {
		register("13800001101", "secret");
		Activity login = StartApp.launch();
		click(login, R.id.register_link);
		UIRegisterPhone1 reg = (UIRegisterPhone1) awaitNext(login);
		try {
			// Ten digits gives a format error at once, with no server call, so it is read
			// directly.
			type(reg, R.id.phone_re, "1380000110");
			assertEquals("手机格式不正确", error(reg, R.id.phone_re));
			type(reg, R.id.phone_re, "13800001101");
			// The already-registered check needs a server answer, hence the wait.
			idleUntil(() -> "手机号已注册".equals(error(reg, R.id.phone_re)));
			assertFalse(shown(reg, R.id.phone_icon1));
			click(reg, R.id.register_submit);
			assertEquals("手机号已经注册", toast());

			// 17x numbers may register (the reset screen refuses them)
			String phone = "17000001102";
			type(reg, R.id.phone_re, phone);
			idleUntil(() -> shown(reg, R.id.phone_icon1));
			click(reg, R.id.register_submit);
			idleUntil(() -> smsCode(phone) != null);
			// Picks a code that always differs from the real one: "000001" if the real code is
			// "000000", else "000000".
			String wrong = smsCode(phone).equals("000000") ? "000001" : "000000";
			type(reg, R.id.phone_code, wrong);
			idleUntil(() -> "验证码错误".equals(error(reg, R.id.phone_code)));
			assertFalse(shown(reg, R.id.code_icon2));

			type(reg, R.id.password_re, "secret");
			type(reg, R.id.confirm_re, "secreT");
			assertEquals("密码不一致", error(reg, R.id.confirm_re));
			type(reg, R.id.phone_code, smsCode(phone));
			idleUntil(() -> shown(reg, R.id.code_icon2));
			click(reg, R.id.register_next);
			// The code and phone are now valid, but no identity is chosen yet, so this refusal
			// comes first.
			assertEquals("信息没填全，请填全信息", toast());
			((RadioGroup) reg.findViewById(R.id.identity)).getChildAt(0).performClick();
			click(reg, R.id.register_next);
			// With the identity chosen, the one remaining fault is the mismatched password, which
			// arrives later and so is awaited.
			awaitToast("密码不一致");
			assertFalse(reg.isFinishing());
		} finally {
			// The timer is null when no countdown was started.
			if (reg.timer != null) {
				reg.timer.cancel();
			}
		}
	}

	@Test
	public void resetChecks() throws Exception {
		String phone = "13800001201";
		register(phone, "secret");
		Activity login = StartApp.launch();
		click(login, R.id.find_password);
		UIFindPassword find = (UIFindPassword) awaitNext(login);
		try {
			click(find, R.id.send_code);
			assertEquals("请输入手机号码", toast());
			// The same 17x prefix that registration accepts is refused here.
			type(find, R.id.phone_edit, "17000001202");
			assertEquals("请输入正确的手机号", error(find, R.id.phone_edit));
			type(find, R.id.phone_edit, "13800001202");
			idleUntil(() -> "该手机号未注册".equals(error(find, R.id.phone_edit)));
			click(find, R.id.send_code);
			assertEquals("账号不存在，请查正后输入", toast());

			type(find, R.id.phone_edit, phone);
			idleUntil(() -> shown(find, R.id.phone_icon));
			click(find, R.id.next_button);
			assertEquals("请输入验证码", toast());
			// This is the code held for the phone before the reset screen sent one, so it must be
			// refused.
			String old = smsCode(phone);
			type(find, R.id.code_edit, old);
			click(find, R.id.next_button);
			awaitToast("验证码错误");
			assertNull(shadowOf(find).getNextStartedActivity());

			click(find, R.id.send_code);
			// The server holds a new code once it differs from the old one.
			idleUntil(() -> !old.equals(smsCode(phone)));
			type(find, R.id.code_edit, smsCode(phone));
			click(find, R.id.next_button);
			Activity set = awaitNext(find);
			// Five characters is under the six-character minimum.
			type(set, R.id.new_password_edit, "12345");
			assertEquals("密码不能小于6位数", error(set, R.id.new_password_edit));
			assertFalse(shown(set, R.id.length_icon));
			type(set, R.id.new_password_edit, "123456");
			type(set, R.id.confirm_edit, "123457");
			assertEquals("两次输入的密码不一致", error(set, R.id.confirm_edit));
			click(set, R.id.submit_button);
			assertEquals("请按照提示重置密码", toast());
			assertFalse(set.isFinishing());
		} finally {
			if (find.timer != null) {
				find.timer.cancel();
			}
		}
	}

	@Test
	public void changePasswordChecks() throws Exception {
		register("13800001301", "secret");
		UIPersonalCenterActivity centre = centre("13800001301", "secret");
		click(centre, R.id.account_security_layout);
		Activity account = awaitNext(centre);
		click(account, R.id.rl_personalcenter_accountpassword);
		Activity modify = awaitNext(account);
		click(modify, R.id.btn_modifypassword_submit);
		assertEquals("密码不能为空", toast());
		type(modify, R.id.edxt_reset_oldpassword, "secret");
		// Both 5 and 17 characters fall outside the accepted 6 to 16 range, giving the same toast.
		for (String tooShortOrLong : new String[] { "12345", "12345678901234567" }) {
			type(modify, R.id.edxt_reset_newpassword, tooShortOrLong);
			type(modify, R.id.edxt_reset_confirmpassword, tooShortOrLong);
			click(modify, R.id.btn_modifypassword_submit);
			assertEquals("密码不能小于6且大于16位数", toast());
		}
		type(modify, R.id.edxt_reset_newpassword, "newpass");
		type(modify, R.id.edxt_reset_confirmpassword, "newpasS");
		click(modify, R.id.btn_modifypassword_submit);
		assertEquals("两次输入密码不一致", toast());
		// The new password now matches its confirmation, so only the old password is wrong. That
		// needs the server, so the toast is awaited.
		type(modify, R.id.edxt_reset_oldpassword, "wrong1");
		type(modify, R.id.edxt_reset_confirmpassword, "newpass");
		click(modify, R.id.btn_modifypassword_submit);
		awaitToast("原密码错误");
		assertFalse(modify.isFinishing() || centre.isFinishing());
	}
}
