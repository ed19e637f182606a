/*
 * Shows the account and security screen: it reads the stored User from ObjectPreferences under
 * Constants.userType, shows its username, and hands clicks on the account-password row to an
 * AccountPasswordListener built with this activity.
 */
package com.example.android_tksm.ui;

import android.os.Bundle;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.network.ObjectPreferences;

public class AccountAndSecurityActivity extends BaseActivity{

	/**
	 * Holds the most recently created instance, assigned in onCreate after the layout is set;
	 * nothing in this class clears it.
	 */
	public static AccountAndSecurityActivity instance;
	private RelativeLayout layout;
	private ObjectPreferences storage;
	private User user;
	private TextView usernameView;
	private String username;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personalcenter_accoutandsecurity);
		instance=this;
		initViews();
	}

	private void initViews() {
		layout=(RelativeLayout)findViewById(R.id.rl_personalcenter_accountpassword);
		usernameView=(TextView)findViewById(R.id.etxt_personalcenter_username);
		storage = new ObjectPreferences(this, Constants.userType);
		// A User must already be stored under Constants.userType, because its username is read
		// straight from the returned object.
		user = storage.getObject(Constants.userType, User.class);
		username = user.getUsername();
		// Appending "" turns a null username into the text "null" rather than passing null to
		// setText.
		usernameView.setText(username+"");
		layout.setOnClickListener(new AccountPasswordListener(AccountAndSecurityActivity.this));
	}
}
