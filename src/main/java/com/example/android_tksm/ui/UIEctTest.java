/*
 * Lists the current user's exams. On every onResume it creates a new ApiClient and card store and
 * then calls loadTests, which reads the saved User, binds the list and status views, and asks the
 * server for the exam list, with TestListLoadCallback handling the reply. Taps on list items go to
 * TestItemClickListener. The fields are package-private, so other classes in the same package can
 * reach them.
 */
package com.example.android_tksm.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.bean.Test;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ApiClient;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.ui.adapter.TestAdapter;

import java.util.ArrayList;

public class UIEctTest extends BaseActivity {

	ArrayList<Test> tests;
	ApiClient requestClient;
	TestAdapter testAdapter;
	Card card;
	ObjectPreferences dataStore;
	SharedPreferences prefs;
	private User user;
	private ObjectPreferences dataStore_user;
	ListView listView;
	TextView statusText;
	ImageView statusIcon;
	/**
	 * onCreate only sets the layout; all data loading happens in onResume.
	 */
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_test_list);
	}
	/**
	 * requestClient must be set before this runs; onResume creates it first.
	 */
	private void loadTests(){
		dataStore_user = new ObjectPreferences(this, Constants.userType);
		user = dataStore_user.getObject(Constants.userType, User.class);
		listView=(ListView)findViewById(R.id.ListView01);
		statusIcon=(ImageView)findViewById(R.id.iv_select);
		statusText=(TextView)findViewById(R.id.tv_select);
		// The request path has the %userID and %token placeholders; the user object goes in with
		// it, and the flag is passed as true.
		requestClient.fetchUserData(this, user, true, getString(R.string.server_url) + "exam/list1/%userID?%token", new TestListLoadCallback(this));
		listView.setOnItemClickListener(new TestItemClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new client and store are made on every resume, so the list is fetched again each time
		// the screen comes back.
		requestClient=new ApiClient(this);
		dataStore=new ObjectPreferences(this, Constants.cardType);
		loadTests();
	}
	
	
}
