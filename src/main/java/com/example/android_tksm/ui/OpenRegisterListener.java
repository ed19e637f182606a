/*
 * Click handler on the login screen that starts the phone registration activity without finishing
 * the login screen.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.view.View;

class OpenRegisterListener implements View.OnClickListener
{
	final UILoginActivity activity;

	OpenRegisterListener(final UILoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		Intent intent = new Intent(activity, UIRegisterPhone1.class);
		activity.startActivity(intent);
	}
}
