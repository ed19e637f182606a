/*
 * Login screen that restores saved credentials, offers a remember-password toggle and links to
 * registration and password reset. onCreate sets the static instance, creates ApiClient and an
 * ObjectPreferences store on Constants.userType, and configures crash reporting before calling
 * initViews. initViews reads the "SAVEPASS" flag to choose the checkbox icon and to decide whether
 * the stored user's name and password stay in the fields. The login and toggle listeners receive
 * this activity and act on its fields.
 */
package com.example.android_tksm.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.network.ApiClient;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.PrefUtils;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.crashreport.CrashReport;

/**
 * 登录界面：实现记住密码的按钮，重置密码的按钮
 * 调用ui_login.xml布局文件
 *
 */

public class UILoginActivity extends BaseActivity {

	public static UILoginActivity instance = null;

	EditText usernameEdit, passwordEdit;

	ApiClient client;
	ObjectPreferences storage;

	/**
	 * 声明loginButton点击按钮
	 */
	private Button loginButton;
	ImageView rememberIcon;
	// 登录界面的记住密码按钮。
	private LinearLayout rememberLayout;
	private TextView registerLink;
	private TextView hintView;
	// 是否记住密码
	boolean rememberPassword = false;
	private TextView findPasswordView;

	// 初始化控件
	private void initViews() {
		findPasswordView = (TextView) findViewById(R.id.find_password);
		findPasswordView.setOnClickListener(new OpenFindPasswordListener(this));

		hintView = (TextView) findViewById(R.id.hint);
		hintView.setText(PrefUtils.getHintText(this));
		// rememberIcon是指记住密码旁边的图标
		rememberIcon = (ImageView) findViewById(R.id.remember_icon);
		// This one flag drives both the checkbox icon and, further down, whether the saved
		// credentials stay in the fields.
		rememberPassword = PrefUtils.getFlag("SAVEPASS", this);
		// 判断是否是记住密码的模式，修改icon的图标
		if (rememberPassword) {
			rememberIcon.setImageResource(R.drawable.ic_checkbox_on);
		} else {
			rememberIcon.setImageResource(R.drawable.ic_checkbox_off);
		}
		// layout为记住密码按钮的点击区域初始化
		rememberLayout = (LinearLayout) findViewById(R.id.remember_layout);
		rememberLayout.setOnClickListener(new SavePasswordToggleListener(this));
		// 注册界面的初始化控件，给这个控件填加点击按钮。
		registerLink = (TextView) findViewById(R.id.register_link);
		registerLink.setOnClickListener(new OpenRegisterListener(this));

		passwordEdit = (EditText) findViewById(R.id.password_edit);
		usernameEdit = (EditText) findViewById(R.id.username_edit);
		// 通过资源获得图片，并且来改变图片的大小。
		Drawable iconDrawable = getResources().getDrawable(
				R.drawable.ic_user_icon);
		// setCompoundDrawables draws with the drawable's existing bounds rather than its intrinsic
		// size, so the bounds must be set first; here the icon is sized to 50 by 50 pixels.
		iconDrawable.setBounds(0, 0, 50, 50);
		usernameEdit.setCompoundDrawables(iconDrawable, null, null, null);

		Drawable passwordIconDrawable = getResources().getDrawable(
				R.drawable.ic_password);
		passwordIconDrawable.setBounds(0, 0, 50, 50);
		passwordEdit.setCompoundDrawables(passwordIconDrawable, null, null,
				null);

		// 如果之前记住了密码，就自动填写之前记录的数据
		User storedUser = storage.getObject(Constants.userType, User.class);
		// The fields are filled first and then cleared when the flag is off, so stored credentials
		// appear only when a User is stored and the flag is set.
		if (storedUser != null) {
			passwordEdit.setText(storedUser.getPassword());
			usernameEdit.setText(storedUser.getUsername());
		}
		if (!rememberPassword) {
			passwordEdit.setText("");
			usernameEdit.setText("");
		}

		loginButton = (Button) findViewById(R.id.login_button);
		loginButton.setOnClickListener(new LoginClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_login);

		instance = this;
		client = new ApiClient(this);
		// storage must exist before initViews, which reads the stored User from it.
		storage = new ObjectPreferences(this, Constants.userType);

		/**
		 * 初始化bugly
		 */
		Context context = getApplicationContext();
		// The crash reporter gets an app channel, the version from getVersionName and a report
		// delay of 5000 before initCrashReport. Bugly.init runs only after the views are set up.
		CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(
				getApplicationContext());
		strategy.setAppChannel("题卡阅卷王");
		strategy.setAppVersion(getVersionName());
		strategy.setAppReportDelay(5000);
		CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", true, strategy);


			initViews();


		Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
	}
}
