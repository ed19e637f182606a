/*
 * Shows the exam menu: one entry starts a new exam and the other scans student sheets for the
 * saved exam. onCreate loads the saved Card from the card store and the saved User. Starting a new
 * exam clears the card store, reports the advanced-version usage for the user and opens
 * NewTextActivity. Scanning is allowed only while a Card is stored.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.UserApi;

public class TitleCardActivity extends BaseActivity implements View.OnClickListener {

	private LinearLayout Button_Set;
	private LinearLayout Button_ScanSet;
	private ObjectPreferences dataStore_card;
	private Card card;
	private UserApi requestClient;
	private User user;
	private ObjectPreferences dataStore_user;
	public static TitleCardActivity instance;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance=this;
		setContentView(R.layout.activity_card);
		dataStore_card  = new ObjectPreferences(this,
				Constants.cardType);
		// The card store is opened under cardType, but the Card is read under the answerCardType
		// key.
		card=dataStore_card.getObject(Constants.answerCardType,Card.class);
		requestClient = new UserApi(this);
		dataStore_user = new ObjectPreferences(this, Constants.userType);
		user = dataStore_user.getObject(Constants.userType, User.class);

		findViews();
	}

	private void findViews() {
		Button_Set = (LinearLayout) findViewById(R.id.set4);
		Button_ScanSet = (LinearLayout) findViewById(R.id.setscan);
		Button_Set.setOnClickListener(this);
		Button_ScanSet.setOnClickListener(this);
	}

	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
			case R.id.set4: {
	
				// Clears the saved exam before the new one is created.
				dataStore_card.clear();
				// The statistics request is sent with the callback and the new screen is opened
				// straight away, without waiting for the reply.
				requestClient.versionStatistics(TitleCardActivity.this, user.getUsername(), "AdvancedEdition", new TitleCardNoOpCallback(this));
				intent = new Intent(TitleCardActivity.this,
						NewTextActivity.class);
				startActivity(intent);
				break;
			}
			case R.id.setscan: {
				// The Card is read again here rather than taken from onCreate, because the store
				// may have been cleared or filled since then.
				card=dataStore_card.getObject(Constants.answerCardType,Card.class);
				if (card!=null) {
					intent = new Intent(this,
							scanStudentAnswer.class);
					// mode 1 asks the scanner for live camera scanning.
					intent.putExtra("mode", 1);
					startActivity(intent);
					break;
				}
				else{					
					Toast.makeText(this, "没有考试信息",Toast.LENGTH_SHORT).show();
					break;
				}
			}		
		}
	}
}
