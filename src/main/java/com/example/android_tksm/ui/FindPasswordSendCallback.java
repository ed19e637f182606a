/*
 * Handles the reply to a password-recovery code request: it shows the server message when the
 * status is not 200, then starts the countdown and disables the send button.
 */
package com.example.android_tksm.ui;

import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.example.android_tksm.network.ParsedResultCallback;

import java.util.Timer;

class FindPasswordSendCallback implements ParsedResultCallback
{
	final FindPasswordSendClickListener parent;
	private final View view;
	FindPasswordSendCallback(final FindPasswordSendClickListener parent, final View view)
	{
		this.parent = parent;
		this.view = view;
	}
	
    @Override
	public void onError(String msg)
	{
	}

	@Override
	public void onSuccess(String data, String msg, String status)
	{
		Log.e("=============", data);
		if (!"200".equals(status))
		{
			Toast.makeText(parent.activity, msg, Toast.LENGTH_SHORT).show();
		}
		// The countdown starts whatever the status; the first tick comes after one second, then
		// one per second, and resetEnabled stays false until the handler reaches zero.
		parent.activity.countdownTask = new FindPasswordCountdownTask(this);
		parent.activity.timer = new Timer();
		parent.activity.timer.schedule(parent.activity.countdownTask, 1000, 1000);
		view.setClickable(false);
		parent.activity.resetEnabled = false;
	}
}
