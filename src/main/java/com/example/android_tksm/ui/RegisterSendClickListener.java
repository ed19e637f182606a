/*
 * Send-code button handler for registration: it requires a non-empty phone that the availability
 * check marked free, then requests an SMS code.
 */
package com.example.android_tksm.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

class RegisterSendClickListener implements View.OnClickListener
{
    final UIRegisterPhone1 activity;
    
    RegisterSendClickListener(final UIRegisterPhone1 activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v)
    {
        final String phone = activity.phoneEdit.getText().toString();
        if (TextUtils.isEmpty(phone))
        {
            Toast.makeText(activity, "手机号不能为空", Toast.LENGTH_SHORT).show();
            return;
        }
        if (!activity.phoneAvailable)
        {
            Toast.makeText(activity, "手机号已经注册", Toast.LENGTH_SHORT).show();
            return;
        }
        // sending is true only when no countdown is running, so clicks during a countdown are
        // ignored silently; the code tick stays hidden until the new code passes the check.
        if (activity.sending)
        {
            activity.codeIcon.setVisibility(View.GONE);
            activity.client.sendMsgCode(activity, phone, new RegisterSendCallback(this, v));
        }
        
    }
}
