/*
 * Receives the unread count for the personal center, stores it on the activity and shows it in the
 * badge view, hiding the badge when the count is zero.
 */
package com.example.android_tksm.ui;

import android.view.View;

import com.example.android_tksm.network.IntStringCallback;

class UnreadCountCallback implements IntStringCallback
{
	final UIPersonalCenterActivity activity;

	UnreadCountCallback(final UIPersonalCenterActivity activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void onSuccess(int unread, String msg)
	{
		activity.unreadCount = unread;
		if (unread != 0)
		{
			activity.stateView.setVisibility(View.VISIBLE);
			activity.stateView.setText(Integer.toString(unread));
		}
		else
		{
			activity.stateView.setVisibility(View.GONE);
		}
	}

	/**
	 * Failures leave the stored count and the badge as they were.
	 */
	@Override
	public void onFailure(String msg)
	{
	}
}
