/*
 * Serves as a menu screen whose four clickable layouts each open a different screen; the
 * answer-scanning entry also reports a usage call through UserApi for the stored user. onCreate
 * inflates the layout, publishes itself in the static instance field, wires the listeners, then
 * builds the API client and loads the User from ObjectPreferences under Constants.userType, so
 * onClick relies on fields that onCreate has already filled.
 */
package com.example.android_tksm.simple.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.network.UserApi;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.ui.UIDownload;
import com.example.android_tksm.ui.UIPersonalCenterActivity;

public class SimpleActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout scanAnswerButton;

	private LinearLayout scanStudentButton;

	private LinearLayout downloadButton;

	private LinearLayout personalCenterButton;

	/**
	 * Set in onCreate to the most recently created instance of this activity; nothing here clears
	 * it.
	 */
	public static SimpleActivity instance;

	private UserApi apiClient;

	private ObjectPreferences preferences;

	private User user;

	private void initData() {

	}

	private void initViews() {
		scanAnswerButton = (LinearLayout) findViewById(R.id.scanAnswerButton);

		scanStudentButton = (LinearLayout) findViewById(R.id.scanStudentButton);

		downloadButton = (LinearLayout) findViewById(R.id.downloadButton);

		personalCenterButton = (LinearLayout) findViewById(R.id.personalCenterButton);

		scanAnswerButton.setOnClickListener(this);

		scanStudentButton.setOnClickListener(this);

		downloadButton.setOnClickListener(this);

		personalCenterButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		Intent intent = null;
		switch (v.getId()) {
		case R.id.scanAnswerButton:
			intent = new Intent(this, UISimpleScannerAnswer.class);
			// Sends the user's name with the fixed tag LiteVersion, with the reply going to a
			// SimpleActivityCallback bound to this activity; startActivity runs as soon as this
			// call returns.
			apiClient.versionStatistics(this, user.getUsername(),
					"LiteVersion", new SimpleActivityCallback(this));
			startActivity(intent);
			break;

		case R.id.scanStudentButton:
			intent = new Intent(this, UISimpleScanStudentAnswer.class);
			startActivity(intent);
			break;

		case R.id.downloadButton:
			intent = new Intent(this, UIDownload.class);
			startActivity(intent);
			break;

		case R.id.personalCenterButton:
			intent = new Intent(this, UIPersonalCenterActivity.class);
			// The personal center screen receives the extra biaoji with value 1.
			intent.putExtra("biaoji", 1);
			startActivity(intent);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple);
		instance = this;
		initData();
		initViews();

		apiClient = new UserApi(this);
		preferences = new ObjectPreferences(getApplicationContext(),
				Constants.userType);
		user = preferences.getObject(Constants.userType, User.class);
	}
}
