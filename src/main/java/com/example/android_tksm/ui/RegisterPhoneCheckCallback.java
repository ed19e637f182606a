/*
 * Handles the phone availability check during registration and sets phoneAvailable, which the
 * send-code button requires before requesting a code.
 */
package com.example.android_tksm.ui;

import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Toast;

import com.example.android_tksm.network.ErrorResultCallback;

class RegisterPhoneCheckCallback implements ErrorResultCallback
{
	final UIRegisterPhone1 activity;

	RegisterPhoneCheckCallback(final UIRegisterPhone1 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onError(String error)
	{
		activity.phoneIcon.setVisibility(View.GONE);
		Toast.makeText(activity, "网络异常", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(final String data, final String msg,
			final String status)
	{
		// Status 200 means the number is free and shows the tick; anything else marks it as
		// already registered. A network error hides the tick but leaves the flag as it was.
		if ("200".equals(status))
		{
			activity.phoneIcon.setVisibility(View.VISIBLE);
			activity.phoneAvailable = true;
		}
		else
		{
			activity.phoneIcon.setVisibility(View.GONE);
			final Spanned span = Html
					.fromHtml("<font color='red'>手机号已注册</font>");
			activity.phoneEdit.setError(span);
			activity.phoneAvailable = false;
		}
	}
}
