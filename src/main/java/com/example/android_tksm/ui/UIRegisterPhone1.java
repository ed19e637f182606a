/*
 * Phone registration screen with fields for phone number, password and confirmation, verification
 * code, and an identity choice. initViews attaches a watcher or listener to each input and button,
 * and each one receives this activity. checkPhone validates the number locally before asking
 * UserApi whether it is taken. sendRegister passes the username and password to UserApi.checkCode,
 * together with a RegisterCallback built with the role. Countdown state is kept here for
 * RegisterCountdownHandler and is cancelled in onStop and onDestroy.
 */
package com.example.android_tksm.ui;

import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.network.UserApi;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

/**
 * 手机注册页面
 * 
 */
public class UIRegisterPhone1 extends BaseActivity {

	EditText phoneEdit;
	EditText passwordEdit;
	EditText confirmEdit;
	UserApi client;
	String identity;
	private Button nextButton;

	ImageView phoneIcon;
	ImageView passwordIcon;
	ImageView confirmIcon;
	EditText codeEdit;
	ImageView codeIcon;
	Button registerButton;
	private Button sendCodeButton;

	TimerTask countdownTask;
	Timer timer;
	/**
	 * This starts true here, and turns false while the code countdown runs.
	 */
	boolean sending = true;
	boolean phoneAvailable = false;
	boolean passwordsMatch = false;
	private RadioGroup typeGroup;
	
	
	int countdown = 60;

	Handler handler = new RegisterCountdownHandler(this);

	/**
	 * The callback is built with the role, username and password, so it holds all three alongside
	 * the code check.
	 */
	final void sendRegister(String username, String password, int role) {
		// 检查注册的用户名、密码、用户角色
		client.checkCode(this, username, password, new RegisterCallback(this,
				role, username, password));
	}

	/**
	 * Uses the same 11-digit rule as UIFindPassword plus 17x prefixes, so "17012345678" passes
	 * here.
	 */
	public static boolean isValidPhone(String phone) {
		String regex = "^((13[0-9])|14[57]|(15[0-9])|(18[0-9])|(17[0-9]))\\d{8}$";
		return Pattern.compile(regex).matcher(phone).matches();
	}

	private void initViews() {

		passwordEdit = (EditText) findViewById(R.id.password_re);
		nextButton = (Button) findViewById(R.id.register_next);
		sendCodeButton = (Button) findViewById(R.id.l_send_code);

		codeIcon = (ImageView) findViewById(R.id.code_icon2);
		phoneIcon = (ImageView) findViewById(R.id.phone_icon1);
		confirmIcon = (ImageView) findViewById(R.id.confirm_icon);
		passwordIcon = (ImageView) findViewById(R.id.password_icon);

		phoneEdit = (EditText) findViewById(R.id.phone_re);
		phoneEdit.addTextChangedListener(new RegisterPhoneWatcher(this));

		confirmEdit = (EditText) findViewById(R.id.confirm_re);

		confirmEdit.addTextChangedListener(new PasswordConfirmWatcher(this));

		typeGroup = (RadioGroup) findViewById(R.id.identity);
		typeGroup.setOnCheckedChangeListener(new IdentityRadioListener(this));

		registerButton = (Button) findViewById(R.id.register_submit);
		registerButton.setOnClickListener(new RegisterSendClickListener(this));

		codeEdit = (EditText) findViewById(R.id.phone_code);
		codeEdit.addTextChangedListener(new CodeTextWatcher(this));

		sendCodeButton.setOnClickListener(new CloseClickListener(this));

		nextButton.setOnClickListener(new RegisterSubmitClickListener(this));
	}

	final void checkPhone(String phone) {

		// Only well-formed numbers reach the server; any other input hides the phone icon and
		// shows a red error.
		if (isValidPhone(phone)) {
			client.checkUserName(this, phone,
					new RegisterPhoneCheckCallback(this));
		} else {
			phoneIcon.setVisibility(View.GONE);
			Spanned sp = Html.fromHtml("<font color='red'>手机格式不正确</font>");
			phoneEdit.setError(sp);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_register_phone1);

		client = new UserApi(this);
		initViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancels the countdown task when one exists; the timer is cancelled only when no task
		// exists.
		if (countdownTask != null)
			countdownTask.cancel();
		else if (timer != null)
			timer.cancel();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Leaving the screen stops the pending countdown runs the same way as onDestroy does.
		if (countdownTask != null)
			countdownTask.cancel();
		else if (timer != null)
			timer.cancel();
	}
}
