/*
 * Serves as the home menu: four layout tiles share this activity as click listener, and onClick
 * starts TitleCardActivity, UIEctTest, UIDownload or UIPersonalCenterActivity according to the
 * tapped tile's id. No target finishes this screen, so going back returns here.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;

public class HomePageActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout titleCardLayout;
	private LinearLayout testLayout;
	private LinearLayout downloadLayout;
	private LinearLayout personalLayout;
	/**
	 * Holds the most recently created instance, assigned after the views are wired; nothing in
	 * this class clears it.
	 */
	public static HomePageActivity instance;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_homepage);
		initViews();
		instance=this;
	}

	private void initViews() {

		titleCardLayout = (LinearLayout) findViewById(R.id.ll_homepage_titlecard);
		testLayout = (LinearLayout) findViewById(R.id.ll_homepage_test);
		downloadLayout = (LinearLayout) findViewById(R.id.ll_homepage_download);
		personalLayout = (LinearLayout) findViewById(R.id.ll_homepage_personalcenter);
		testLayout.setOnClickListener(this);
		downloadLayout.setOnClickListener(this);
		titleCardLayout.setOnClickListener(this);
		personalLayout.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_homepage_titlecard:

			Intent titleCardIntent = new Intent(HomePageActivity.this,
					TitleCardActivity.class);
			startActivity(titleCardIntent);
			break;
		case R.id.ll_homepage_test:

			Intent testIntent = new Intent(HomePageActivity.this,
					UIEctTest.class);
			startActivity(testIntent);
			break;
		case R.id.ll_homepage_download:

			Intent downloadIntent = new Intent(HomePageActivity.this,
					UIDownload.class);
			startActivity(downloadIntent);
			break;
		case R.id.ll_homepage_personalcenter:

			Intent personalCenterIntent = new Intent(HomePageActivity.this,
					UIPersonalCenterActivity.class);
			startActivity(personalCenterIntent);
			break;

		}
	}

   
}
