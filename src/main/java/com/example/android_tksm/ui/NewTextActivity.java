/*
 * Shows the new-test screen, whose import button opens ScannerActivity.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;

public class NewTextActivity extends BaseActivity implements View.OnClickListener {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_newtest);
		initViews();
	}

	private void initViews() {
	
		
		((Button) findViewById(R.id.btn_newtest_daoru)).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_newtest_daoru:

			Intent intent = new Intent(NewTextActivity.this,
					ScannerActivity.class);
			startActivity(intent);
			// Finishing right after startActivity takes this screen off the back stack, so going
			// back from the scanner skips it.
			finish();
			break;

		}
	}
}
