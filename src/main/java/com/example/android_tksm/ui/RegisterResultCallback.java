/*
 * Handles the sign-up reply: it always shows the server message, and on status 200 closes the old
 * login screen, opens a new one and closes registration.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.widget.Toast;

import com.example.android_tksm.network.StatusResultCallback;
import com.example.android_tksm.network.ToastUtil;

class RegisterResultCallback implements StatusResultCallback
{
	final RegisterCallback parent;

	RegisterResultCallback(final RegisterCallback parent)
	{
		this.parent = parent;
	}

	@Override
	public void onError(String error)
	{
		ToastUtil.showToast(parent.activity, error, Toast.LENGTH_SHORT);
	}

	@Override
	public void onSuccess(final String data, final String msg,
			final String status)
	{
		ToastUtil.showToast(parent.activity, msg, Toast.LENGTH_SHORT);
		if ("200".equals(status))
		{
			// Relies on UILoginActivity.instance having been set by the login screen; a null
			// instance would throw here.
			UILoginActivity.instance.finish();
			Intent intent = new Intent(parent.activity, UILoginActivity.class);
			parent.activity.startActivity(intent);
			parent.activity.finish();
		}
	}
}
