/*
 * Lets the user pick the simple or the advanced version, and remembers that pick in the
 * "VersionIdentifier" preferences together with the user name. On creation it loads the saved
 * User; if the same user already made a choice, it opens that version's home screen right away. A
 * click stores the new choice and opens the screen for it, and the back key asks first before
 * exiting.
 */
package com.example.android_tksm.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.simple.activity.SimpleActivity;

/*
 * 选择界面，用于确定使用高级版功能还是使用精简版功能
 * */
public class SelectModActivity extends BaseActivity implements View.OnClickListener {

	// 当前界面实例
	public static SelectModActivity instance;
	private LinearLayout senior;
	private LinearLayout simple;
	private ImageView backIcon;
	private ImageView rightIcon;
	private String userName;
	private User user;

	// 获取用户信息
	private ObjectPreferences dataStore_user;

	/*
	 * 按返回键弹出退出提示框
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The positive button has the cancel label and SelectModCancelListener, and the negative
		// button has the confirm label and SelectModExitListener.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);// 创建AlertDialog构造器

			builder.setTitle("系统提示");
			builder.setMessage("确定要退出题卡扫描阅卷王吗？");
			builder.setPositiveButton("取消", new SelectModCancelListener(this));
			builder.setNegativeButton("确定", new SelectModExitListener(this));
			builder.show();// 显示dialog
		}

		// It returns false for every key without calling the superclass method.
		return false;
	}

	/*
	 * 设置小图标，设置为不显示
	 */
	private void setImage() {
		backIcon = (ImageView) findViewById(R.id.newtest_back);
		rightIcon = (ImageView) findViewById(R.id.one);
		backIcon.setVisibility(View.GONE);
		rightIcon.setVisibility(View.GONE);

	}

	/*
	 * 填充数据
	 */
	private void inits() {
		// 获取User信息，获取UserName
		dataStore_user = new ObjectPreferences(this, Constants.userType);
		// This assumes a User was stored earlier; getUsername is called on the result straight
		// away.
		user = dataStore_user.getObject(Constants.userType, User.class);
		userName = user.getUsername();

		senior = (LinearLayout) findViewById(R.id.senior);
		simple = (LinearLayout) findViewById(R.id.simple);

		setImage();
		// 设置控件监听
		simple.setOnClickListener(this);
		senior.setOnClickListener(this);

		SharedPreferences versionPrefs = getSharedPreferences(
				"VersionIdentifier", Context.MODE_PRIVATE);
		String savedUserName = versionPrefs.getString("userName", "");
		String versionID = versionPrefs.getString("VersionID", "");
		// The remembered choice only applies when it was saved by the same user name, so when
		// another user logs in the selection is shown again.
		if (savedUserName.equals(userName) && versionID.equals("simple")) {
			Toast.makeText(getApplicationContext(), "记录您上次选择的版本为精简版", Toast.LENGTH_LONG).show();
			Intent intent = new Intent(SelectModActivity.this,
					SimpleActivity.class);
			startActivity(intent);
		} else if (savedUserName.equals(userName) && versionID.equals("senior")) {
			Toast.makeText(getApplicationContext(), "记录您上次选择的版本为高级版", Toast.LENGTH_LONG).show();

			Intent intent = new Intent(SelectModActivity.this,
					HomePageActivity.class);
			startActivity(intent);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select);
		// The static instance is set before inits runs, which may start another screen.
		instance = this;
		inits();
	}

	/*
	 * 点击后用SharedPreferences记录所选版本，并进入对应界面
	 */
	@Override
	public void onClick(View v) {
		SharedPreferences prefs = getSharedPreferences("VersionIdentifier",
				Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		Intent intent;
		switch (v.getId()) {
		case R.id.simple:
			editor.putString("userName", userName);
			editor.putString("VersionID", "simple");
			// commit writes the choice at once, before the next screen starts and might read it.
			editor.commit();
			intent = new Intent(SelectModActivity.this, SimpleActivity.class);
			startActivity(intent);
			break;
		case R.id.senior:
			editor.putString("userName", userName);
			editor.putString("VersionID", "senior");
			editor.commit();
			intent = new Intent(SelectModActivity.this,
					HomePageActivity.class);
			startActivity(intent);
			break;
		}
	}
}
