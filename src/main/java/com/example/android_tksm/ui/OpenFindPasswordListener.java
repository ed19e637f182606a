/*
 * Click handler on the login screen that starts the password-recovery activity without finishing
 * the login screen.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.view.View;

class OpenFindPasswordListener implements View.OnClickListener
{
	final UILoginActivity activity;

	OpenFindPasswordListener(final UILoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		Intent intent = new Intent(activity, UIFindPassword.class);
		activity.startActivity(intent);
	}
}
