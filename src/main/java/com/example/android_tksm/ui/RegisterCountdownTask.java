/*
 * Timer task that posts a what=1 message to the registration activity's handler each tick, so the
 * countdown runs on the handler's thread.
 */
package com.example.android_tksm.ui;

import android.os.Message;

import java.util.TimerTask;

class RegisterCountdownTask extends TimerTask
{
	final RegisterSendCallback parent;

	RegisterCountdownTask(final RegisterSendCallback parent)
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
