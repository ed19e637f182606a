/*
 * Runs the resend countdown on the password-recovery screen: each what=1 message, posted once a
 * second by the timer task, shows the remaining seconds on the send-code button and decrements the
 * activity's countdown. When it reaches zero the timer work stops, the button becomes clickable
 * again, resetEnabled turns true and the counter is reset for the next request.
 */
package com.example.android_tksm.ui;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.widget.LinearLayout;

class FindPasswordCountdownHandler extends Handler
{
	final UIFindPassword activity;
	FindPasswordCountdownHandler(final UIFindPassword activity)
	{
		super();
		this.activity = activity;
	}

    @SuppressLint("NewApi")
	@Override
    public void handleMessage(Message msg) {   
         switch (msg.what) {    
             case 1:    
            	 LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.sendCodeButton.getWidth(), activity.sendCodeButton.getHeight());
            	 activity.sendCodeButton.setLayoutParams(params);
            	 activity.sendCodeButton.setPadding(activity.sendCodeButton.getPaddingLeft(), activity.sendCodeButton.getPaddingTop(), activity.sendCodeButton.getPaddingRight(), activity.sendCodeButton.getPaddingBottom());
            	 activity.sendCodeButton.setLeft(activity.sendCodeButton.getLeft());
                 // Post-decrement shows the value before subtracting, so starting from 60 the
                 // button reads 60 down to 1, and the reset happens right after showing 1.
                 activity.sendCodeButton.setText(Integer.toString(activity.countdown--) + "秒后重新获取");
                 if (activity.countdown == 0) { 
                	if(activity.countdownTask != null)
                	{
                		activity.countdownTask.cancel();
                	}
                	else if(activity.timer != null)
                	{
                		activity.timer.cancel();
                	}
                     activity.sendCodeButton.setText("获取验证码");
                     activity.sendCodeButton.setClickable(true);//设置可点击  
                     activity.resetEnabled = true;
                     activity.countdown = 60;
                 }
                 break;  
         }
         super.handleMessage(msg);
     }
}
