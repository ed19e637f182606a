/*
 * Handles the login reply: it always shows the server message, and on status 200 stores the user
 * id and token on the same User built from the form, saves it under Constants.userType and opens
 * the mode selection screen.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.widget.Toast;

import com.example.android_tksm.bean.User;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.FieldsCallback;

class LoginCallback implements FieldsCallback
{
	final LoginClickListener parent;
	private final User user;

	LoginCallback(final LoginClickListener parent, final User user)
	{
		this.parent = parent;
		this.user = user;
	}

	@Override
	public void onFailure(String error)
	{
		// Any failure is reported as a network problem, whatever the error text says.
		Toast.makeText(parent.activity.getApplicationContext(),
				"登陆失败，请检查网络状态", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(final String token, final String userId,
			final String code, final String msg, final String status)
	{
		Toast.makeText(parent.activity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		if ("200".equals(status))
		{
			user.setId(userId);
			user.setToken(token);
			parent.activity.storage.putObject(Constants.userType, user);
			Intent intent = new Intent(parent.activity,
					SelectModActivity.class);
			parent.activity.startActivity(intent);
		}
	}
}
