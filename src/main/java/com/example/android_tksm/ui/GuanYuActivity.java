/*
 * Shows the about screen, filling its version text view with the name returned by
 * PrefUtils.getVersionName for this context.
 */
package com.example.android_tksm.ui;

import android.os.Bundle;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.network.PrefUtils;

public class GuanYuActivity extends BaseActivity {

	private TextView versionView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guanyu);

		versionView = (TextView) findViewById(R.id.etxt_personalcenter_version);
		versionView.setText(PrefUtils.getVersionName(this));
	}
}
