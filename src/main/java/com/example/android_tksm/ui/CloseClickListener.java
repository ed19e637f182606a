/*
 * Click handler that finishes the phone registration activity it was built with whenever the view
 * is clicked.
 */
package com.example.android_tksm.ui;

import android.view.View;

class CloseClickListener implements View.OnClickListener
{
	final UIRegisterPhone1 activity;

	CloseClickListener(final UIRegisterPhone1 activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(final View v)
	{
		activity.finish();
	}
}
