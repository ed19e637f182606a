/*
 * Hosts the password change screen: initViews finds the username, old, new and confirm password
 * fields and the submit button, loads the stored User's username and password, creates a UserApi,
 * and hands submit clicks to a ModifyPasswordClickListener built with this activity.
 */
package com.example.android_tksm.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.UserApi;

public class ModifyPasswordActivity extends BaseActivity {
	EditText oldPasswordEdit; // 原始密码
	EditText newPasswordEdit; // 新密码
	EditText confirmPasswordEdit; // 确认密码
	private ObjectPreferences userStorage;
	private User user;
	String username;
	private EditText usernameEdit;
	private String password;
	private Button submitButton;
	UserApi userApi;
	/**
	 * These text fields and userApi are package-private, so other classes in this package can read
	 * them; initViews does not assign the three strings.
	 */
	String oldText;
	String newText;
	String confirmText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		initViews();
	}

	private void initViews() {

		usernameEdit = (EditText) findViewById(R.id.edxt_modifypassword_username);
		oldPasswordEdit = (EditText) findViewById(R.id.edxt_reset_oldpassword);
		newPasswordEdit = (EditText) findViewById(R.id.edxt_reset_newpassword);
		confirmPasswordEdit = (EditText) findViewById(R.id.edxt_reset_confirmpassword);
		submitButton = (Button) findViewById(R.id.btn_modifypassword_submit);
		userStorage = new ObjectPreferences(this, Constants.userType);
		// A User must be stored under Constants.userType, since its username and password are read
		// directly.
		user = userStorage.getObject(Constants.userType, User.class);
		username = user.getUsername();
		password = user.getPassword();
		userApi = new UserApi(this);
		submitButton
				.setOnClickListener(new ModifyPasswordClickListener(
						ModifyPasswordActivity.this));
	}
}
