/*
 * Toggles the remember-password option on the login screen, switching the checkbox image and
 * saving the new value under SAVEPASS on every click.
 */
package com.example.android_tksm.ui;

import android.view.View;

import com.example.android_tksm.R;
import com.example.android_tksm.network.PrefUtils;

class SavePasswordToggleListener implements View.OnClickListener
{
	final UILoginActivity activity;

	SavePasswordToggleListener(final UILoginActivity activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		if (!activity.rememberPassword)
		{
			activity.rememberIcon.setImageResource(R.drawable.item_checked);
			activity.rememberPassword = true;
		}
		else
		{
			activity.rememberIcon.setImageResource(R.drawable.item_unchecked);
			activity.rememberPassword = false;
		}
		// Persisted at once, so the choice is kept even if login is never attempted.
		PrefUtils.put("SAVEPASS", activity, activity.rememberPassword);
	}
}
