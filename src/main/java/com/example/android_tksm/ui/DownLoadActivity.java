/*
 * Shows the download screen and registers this activity as the click listener for its tv_dwld_dwld
 * text view; onClick switches on the clicked view's id.
 */
package com.example.android_tksm.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;

public class DownLoadActivity extends BaseActivity implements View.OnClickListener {

	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		initViews();
	}

	private void initViews() {

		((TextView) findViewById(R.id.tv_dwld_dwld)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tv_dwld_dwld:
		}
	}
}
