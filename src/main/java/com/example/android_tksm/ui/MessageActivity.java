/*
 * Shows one message whose title and body come from the "title" and "message" extras of the
 * starting intent; a first press of the break key sets RESULT_OK and finishes.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;

public class MessageActivity extends BaseActivity{

	private TextView titleView;
	private TextView messageView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_messagedetails);
		initViews();
		
	}
	private void initViews() {
		titleView=(TextView)findViewById(R.id.etxt_messagedetails_title);
		messageView=(TextView)findViewById(R.id.etxt_messagedetails_message);
		Intent intent=this.getIntent();
		// The intent must carry extras, since getString is called on the bundle without a null
		// check; a missing key leaves the text view empty.
		Bundle bundle=intent.getExtras();
		String title=bundle.getString("title");
		String message=bundle.getString("message");
		titleView.setText(title);
		messageView.setText(message);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A repeat count of 0 limits this to the first key-down, not auto-repeats; the event still
		// goes on to the superclass afterwards.
		if (keyCode == KeyEvent.KEYCODE_BREAK && event.getRepeatCount() == 0) {

			setResult(RESULT_OK, new Intent());
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
