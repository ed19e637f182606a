/*
 * Shows the user's feedback and submits new feedback. initViews reads the stored User, builds a
 * UserApi and an ApiClient, then at once requests existing feedback for that user id, with the
 * reply going to a FeedbackDetailsCallback; submit clicks go to a FeedbackSubmitClickListener.
 */
package com.example.android_tksm.ui;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.network.ApiClient;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.UserApi;

public class FeedbackActivity extends BaseActivity {
	
	/**
	 * Several fields are package-private, so other classes in this package can read them.
	 */
	EditText contentEdit;
	private Button submitButton;
	private ObjectPreferences userStorage;
	private User user;
	String username;
	String userId;
	String remark;
	private ApiClient uploader;
	UserApi userApi;
	TextView contentView;
	TextView titleView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feedback);
		initViews();
	}

	private void initViews() {
		
		contentEdit=(EditText)findViewById(R.id.edxt_feedback_content);
		submitButton=(Button)findViewById(R.id.btn_feedback_submit);
		titleView=(TextView)findViewById(R.id.etxt_personalcenter_title);
		contentView=(TextView)findViewById(R.id.etxt_personalcenter_content);
		userStorage = new ObjectPreferences(this, Constants.userType);
		// A User must be stored under Constants.userType, since its name and id are read directly.
		user = userStorage.getObject(Constants.userType, User.class);
		username=user.getUsername();
		userId=user.getId();
		userApi=new UserApi(this);
		uploader=new ApiClient(this);
		loadFeedback();
		submitButton.setOnClickListener(new FeedbackSubmitClickListener(FeedbackActivity.this));
	}
	
	/**
	 * The URL keeps its ":userID" segment as written, and the id is passed to fetchFeedback as a
	 * separate argument.
	 */
	final void loadFeedback() {
		uploader.fetchFeedback(FeedbackActivity.this, userId,
				getString(R.string.server_url) + "user/getfeedback/:userID", new FeedbackDetailsCallback(FeedbackActivity.this));
	}
	
	
}
