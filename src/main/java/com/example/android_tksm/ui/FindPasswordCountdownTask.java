/*
 * Timer task that posts a what=1 message to the password-recovery activity's handler each tick, so
 * the countdown runs on the handler's thread, not the timer's.
 */
package com.example.android_tksm.ui;

import android.os.Message;

import java.util.TimerTask;

class FindPasswordCountdownTask extends TimerTask
{
	final FindPasswordSendCallback parent;

	FindPasswordCountdownTask(final FindPasswordSendCallback parent)
	{
		super();
		this.parent = parent;

	}

	@Override
	public void run()
	{
		Message message = new Message();
		message.what = 1;
		parent.parent.activity.handler.sendMessage(message);
	}
}
