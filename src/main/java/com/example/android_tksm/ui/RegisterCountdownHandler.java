/*
 * Runs the resend countdown on the registration screen: each what=1 message from the timer task
 * shows the remaining seconds on the send-code button and decrements the activity's countdown.
 */
package com.example.android_tksm.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

class RegisterCountdownHandler extends Handler
{
	final UIRegisterPhone1 activity;

	RegisterCountdownHandler(final UIRegisterPhone1 activity)
	{
		super();
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 1:
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
					activity.registerButton.getWidth(),
					activity.registerButton.getHeight());
			activity.registerButton.setLayoutParams(params);
			activity.registerButton.setPadding(
					activity.registerButton.getPaddingLeft(),
					activity.registerButton.getPaddingTop(),
					activity.registerButton.getPaddingRight(),
					activity.registerButton.getPaddingBottom());
			activity.registerButton.setText(Integer.toString(activity.countdown--)
					+ "秒后重新获取");
			// At zero the timer work stops, the button reads 获取验证码 again, and sending turns true,
			// which RegisterSendClickListener requires before sending another code; the counter
			// goes back to 60.
			if (activity.countdown == 0)
			{
				if (activity.countdownTask != null)
				{
					activity.countdownTask.cancel();
				}
				else if (activity.timer != null)
				{
					activity.timer.cancel();
				}
				activity.registerButton.setText("获取验证码");
				activity.registerButton.setClickable(true);// 设置可点击
				activity.sending = true;
				activity.countdown = 60;
			}
			break;
		}
		super.handleMessage(msg);
	}
}
