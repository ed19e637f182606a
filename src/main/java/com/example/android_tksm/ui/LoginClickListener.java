/*
 * Login button handler that checks the trimmed username and password are non-empty, showing a
 * toast for the first missing one, then sends them to the server's user/login endpoint.
 */
package com.example.android_tksm.ui;

import com.example.android_tksm.R;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.android_tksm.bean.User;

class LoginClickListener implements View.OnClickListener
{
	final UILoginActivity activity;

	LoginClickListener(final UILoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		if (TextUtils.isEmpty(activity.usernameEdit.getText().toString().trim()))
		{
			Toast.makeText(activity, "帐号不能为空", Toast.LENGTH_SHORT).show();
		}
		else if (TextUtils
				.isEmpty(activity.passwordEdit.getText().toString().trim()))
		{
			Toast.makeText(activity.getApplicationContext(), "密码不能为空", Toast.LENGTH_SHORT).show();
		}
		else
		{
			/* 保存用户输入信息 */
			final User user = new User();
			user.setUsername(activity.usernameEdit.getText().toString().trim());
			user.setPassword(activity.passwordEdit.getText().toString().trim());
			activity.client.login(activity, user,
					activity.getString(R.string.server_url) + "user/login", new LoginCallback(
							this, user));
		}
	}
}
