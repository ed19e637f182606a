/*
 * Lists the user's messages. onCreate finds the list and empty-state view, reads the stored User's
 * id, builds an ApiClient, then requests the messages with a MessageListCallback and attaches item
 * click and long-click listeners. The adapter and messages fields are package-private and are not
 * filled in this class; onActivityResult only refreshes the adapter.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.Message;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.network.ApiClient;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.ui.adapter.MessageAdapter;

import java.util.ArrayList;

public class MessageNotificationActivity extends BaseActivity {

	private ObjectPreferences userStorage;
	private User user;
	private String userId;
	ApiClient uploader;
	ListView messageList;
	MessageAdapter adapter;
	TextView emptyView;
	ArrayList<Message> messages = new ArrayList<Message>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personalcenter_messagenotification);
		messageList = (ListView) findViewById(R.id.lv_messagenitification_list);
		emptyView = (TextView) findViewById(R.id.etxt_messagenotification_emty);
		// initData must run first, since loadMessages needs userId and uploader.
		initData();
		loadMessages();
	}

	private void initData() {

		userStorage = new ObjectPreferences(this, Constants.userType);
		user = userStorage.getObject(Constants.userType, User.class);
		// A User must be stored under Constants.userType, since its id is read directly.
		userId = user.getId();
		uploader = new ApiClient(this);
	}

	private void loadMessages() {

		uploader.fetchMessages(MessageNotificationActivity.this, userId,
				getString(R.string.server_url) + "user/getmessage/:userID",
				new MessageListCallback(MessageNotificationActivity.this));
		messageList
				.setOnItemClickListener(new MessageItemClickListener(MessageNotificationActivity.this));
		messageList
				.setOnItemLongClickListener(new MessageLongClickListener(MessageNotificationActivity.this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only a cancelled result for request code 0 triggers a refresh, and adapter must have
		// been set by then because it is dereferenced.
		if (requestCode == 0 && resultCode == RESULT_CANCELED) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// A first, non-repeated press of the break key returns RESULT_OK and finishes; the event
		// still reaches the superclass.
		if (keyCode == KeyEvent.KEYCODE_BREAK && event.getRepeatCount() == 0) {

			setResult(RESULT_OK, new Intent());
			finish();
		}

		return super.onKeyDown(keyCode, event);
	}
}
