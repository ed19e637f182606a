/*
 * Second step of a password reset, where the user types a new password twice. onCreate takes the
 * phone number and verification code from the "Phone" and "Code" extras, then initViews hooks
 * watchers to both fields and a submit listener. checkPassword shows the length icon only for
 * passwords of at least 6 characters. checkConfirm stores whether the two fields match in
 * passwordsMatch.
 */
package com.example.android_tksm.ui;

import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.network.UserApi;

/**
 * 输入重置密码的界面
 */
public class UIFindPhone extends BaseActivity {

	EditText passwordEdit;
	private EditText confirmEdit;

	String code, phone;

	private ImageView lengthIcon;
	private ImageView matchIcon;
	private Button submitButton;

	UserApi client;
	boolean passwordsMatch = false;

	private void initClient() {
		client = new UserApi(this);
	}

	private void initViews() {
		matchIcon = (ImageView) findViewById(R.id.match_icon);
		lengthIcon = (ImageView) findViewById(R.id.length_icon);
		// 新密码的edittext
		passwordEdit = (EditText) findViewById(R.id.new_password_edit);
		// When the field starts empty, the error is shown at once; the watcher on this field is
		// registered only inside this branch.
		if (TextUtils.isEmpty(passwordEdit.getText().toString())) {
			lengthIcon.setVisibility(View.GONE);
			Spanned sp = Html.fromHtml("<font color='red'>请输入新密码</font>");
			passwordEdit.setError(sp);
			passwordEdit.addTextChangedListener(new RegisterPasswordWatcher(
					this));
		}
		// 第二次 输入确认密码的edit
		confirmEdit = (EditText) findViewById(R.id.confirm_edit);
		confirmEdit.addTextChangedListener(new RegisterConfirmWatcher(this));
		submitButton = (Button) findViewById(R.id.submit_button);
		submitButton.setOnClickListener(new ResetSubmitClickListener(this));
	}

	/**
	 * Example: "abc12" has 5 characters and gets the length error, while "abc123" shows the length
	 * icon.
	 */
	public void checkPassword(String password) {
		// 检查重置密码的edittext
		if (TextUtils.isEmpty(password)) {
			lengthIcon.setVisibility(View.GONE);
			Spanned sp = Html.fromHtml("<font color='red'>请输入新密码</font>");
			passwordEdit.setError(sp);
		} else if (password.length() < 6) {
			lengthIcon.setVisibility(View.GONE);
			Spanned sp = Html.fromHtml("<font color='red'>密码不能小于6位数</font>");
			passwordEdit.setError(sp);
		} else {
			lengthIcon.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 检查密码栏是否相同
	 * 
	 * @param password
	 */
	public void checkConfirm(String password) {
		// Compares the current new-password text with the confirmation text passed in; two empty
		// fields count as matching.
		if (passwordEdit.getText().toString().equals(password)) {
			matchIcon.setVisibility(View.VISIBLE);
			passwordsMatch = true;
		} else {
			matchIcon.setVisibility(View.GONE);
			Spanned sp = Html.fromHtml("<font color='red'>两次输入的密码不一致</font>");
			confirmEdit.setError(sp);
			passwordsMatch = false;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_find_phone);

		// getExtras assumes the starting intent carries extras, and the keys are case-sensitive.
		Bundle bundle = getIntent().getExtras();
		phone = bundle.getString("Phone");
		code = bundle.getString("Code");
		initClient();
		initViews();
	}
}
