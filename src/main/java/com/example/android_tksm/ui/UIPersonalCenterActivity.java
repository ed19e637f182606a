/*
 * Personal center screen with entries for account security, notifications, feedback, about and
 * logout. onCreate reads the stored User for its id and wires every entry to this activity's
 * onClick. It then calls loadState, which sends the id to the server's state path and lets
 * UnreadCountCallback handle the reply. Coming back from the notification screen, which is started
 * with request code 0, runs loadState again so the state is refreshed.
 */
package com.example.android_tksm.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.network.ApiClient;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.simple.activity.SimpleActivity;

/**
 * 
 * 个人中心
 */
public class UIPersonalCenterActivity extends BaseActivity implements
		View.OnClickListener {

	int unreadCount;
	public static UIPersonalCenterActivity instance;

	private ApiClient client;
	private ObjectPreferences storage;
	private String userId;
	private User user;
	private LinearLayout accountLayout;
	private LinearLayout notificationLayout;
	private LinearLayout feedbackLayout;
	private LinearLayout aboutLayout;
	private Button logoutButton;
	TextView stateView;

	private void loadState() {
		client.fetchUserRecords(this, userId,
				getString(R.string.server_url) + "user/getstate/:userID",
				new UnreadCountCallback(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 0 is the one used for the notification screen; results from any other
		// request are ignored.
		if (requestCode == 0) {
			loadState();
		}
	}

	/**
	 * Read from the "biaoji" extra, with a default of 0. A value of 1 makes logout finish
	 * SimpleActivity.instance instead of HomePageActivity.instance.
	 */
	private int flag;

	@SuppressLint("ResourceAsColor")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.logout_button:
			// Logout finishes the home instance that flag chooses, then
			// SelectModActivity.instance, then this screen. Each of those static instances must
			// already be set.
			new HomePageActivity();
			if (flag == 1) {
				SimpleActivity.instance.finish();
			} else {
				HomePageActivity.instance.finish();
			}
			SelectModActivity.instance.finish();
			finish();
			break;
		case R.id.account_security_layout:
			Intent accountIntent = new Intent(this, AccountAndSecurityActivity.class);
			startActivity(accountIntent);
			break;
		case R.id.message_notification:
			Intent notificationIntent = new Intent(this, MessageNotificationActivity.class);
			startActivityForResult(notificationIntent, 0);
			break;
		case R.id.feedback:
			Intent feedbackIntent = new Intent(this, FeedbackActivity.class);
			startActivity(feedbackIntent);
			break;
		case R.id.about_tksm:
			Intent aboutIntent = new Intent(this, GuanYuActivity.class);
			startActivity(aboutIntent);
			break;

		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_personal_center);
		instance = this;

		Intent intent = getIntent();
		flag = intent.getIntExtra("biaoji", 0);

		logoutButton = (Button) findViewById(R.id.logout_button);
		accountLayout = (LinearLayout) findViewById(R.id.account_security_layout);
		notificationLayout = (LinearLayout) findViewById(R.id.message_notification);
		feedbackLayout = (LinearLayout) findViewById(R.id.feedback);
		aboutLayout = (LinearLayout) findViewById(R.id.about_tksm);

		stateView = (TextView) findViewById(R.id.state);

		accountLayout.setOnClickListener(this);
		notificationLayout.setOnClickListener(this);
		feedbackLayout.setOnClickListener(this);
		aboutLayout.setOnClickListener(this);
		logoutButton.setOnClickListener(this);

		storage = new ObjectPreferences(this, Constants.userType);
		// Requires a User stored under Constants.userType; its id is what loadState sends.
		user = storage.getObject(Constants.userType, User.class);
		userId = user.getId();

		client = new ApiClient(this);

		loadState();
	}

}
