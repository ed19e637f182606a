/*
 * First step of a password reset: the user enters a phone number and asks for a verification code.
 * initViews attaches a text watcher, a send-code listener and a next-step listener, each given
 * this activity. On the send path, sendCode checks the number format locally, and only when that
 * passes does it ask UserApi whether the number is registered, with PhoneCheckCallback handling
 * the reply. The countdown fields and handler are state kept for the countdown helpers.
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

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.network.UserApi;

import java.util.Timer;
import java.util.TimerTask;
import java.util.regex.Pattern;

import org.apache.http.HttpResponse;

/**
 * 重置密码界面：给用户的手机发送验证码
 */

public class UIFindPassword extends BaseActivity {

	//静态的成员变量使得外部可以直接获得instance中的属性
	// 要注意的是，要静态的方法只可以获得静态的属性。
	public static UIFindPassword instance = null;

	UserApi client;
	HttpResponse response = null;
	
	EditText phoneEdit, codeEdit;
	Button sendCodeButton;
	TimerTask countdownTask;
	Timer timer;
	// accountMissing代表手机号尚未注册
	boolean accountMissing = false;
	// 每重置一次验证码resetEnabled为一次true
	boolean resetEnabled = true;
	// 60秒 的倒计时
	int countdown= 60;
	// handler变量 实际上时调用FindPasswordCountdownHandler中的handle方法，发送倒计时
	Handler handler = new FindPasswordCountdownHandler(this);

	ImageView phoneIcon;

	private Button nextButton;

	private void initClient() {
		client = new UserApi(this);
	}

	/**
	 * Accepts exactly 11 digits that start with 13x, 145, 147, 15x or 18x. "13812345678" passes;
	 * "17012345678" fails here, though UIRegisterPhone1 accepts it.
	 */
	public static boolean isValidPhone(String phone) {
		String regex = "^((13[0-9])|14[57]|(15[0-9])|(18[0-9]))\\d{8}$";
		return Pattern.compile(regex).matcher(phone).matches();
	}

	private void initViews() {

		phoneEdit = (EditText) findViewById(R.id.phone_edit);
		codeEdit = (EditText) findViewById(R.id.code_edit);
		sendCodeButton = (Button) findViewById(R.id.send_code);
		phoneIcon = (ImageView) findViewById(R.id.phone_icon);

		phoneEdit.addTextChangedListener(new FindPasswordPhoneWatcher(this));
		sendCodeButton.setOnClickListener(new FindPasswordSendClickListener(
				this));
		nextButton = (Button) findViewById(R.id.next_button);
		nextButton.setOnClickListener(new ResetPasswordClickListener(this));
	}

	public void sendCode(String phone) {

		if (isValidPhone(phone)) {
			client.checkUserName(this, phone, new PhoneCheckCallback(this));

		} else {
			// 如果输入的电话号码错误，在输入的editview中报错。并隐藏手机图标。
			phoneIcon.setVisibility(View.GONE);
			Spanned sp = Html
					.fromHtml("<font color='red'>请输入正确的手机号</font>");
			phoneEdit.setError(sp);
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_find_pass);
		// The static instance is set on every creation, so it points at the most recently created
		// screen.
		instance = this;
		// The client exists before initViews wires the listeners that lead to sendCode.
		initClient();
		initViews();
	}
}
