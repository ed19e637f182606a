/*
 * Handles the reply to a registration code request: a non-200 status shows the server message, but
 * the one-second countdown starts in every case and the send button is disabled.
 */
package com.example.android_tksm.ui;

import android.view.View;
import android.widget.Toast;

import com.example.android_tksm.network.ParsedResultCallback;

import java.util.Timer;

class RegisterSendCallback implements ParsedResultCallback
{
    final RegisterSendClickListener parent;
    private final View view;
    
    RegisterSendCallback(final RegisterSendClickListener parent, final View view)
    {
        this.parent = parent;
        this.view = view;
    }
    
    @Override
    public void onError(String error)
    {
        // Transport errors only show the error text; no countdown starts and sending stays true,
        // so the user can try again.
        Toast.makeText(parent.activity, error, Toast.LENGTH_SHORT).show();
    }
    
    @Override
    public void onSuccess(final String data, final String msg, final String status)
    {
        if (!"200".equals(status))
        {
            Toast.makeText(parent.activity, msg, Toast.LENGTH_SHORT).show();
        }
        parent.activity.countdownTask = new RegisterCountdownTask(this);
        parent.activity.timer = new Timer();
        parent.activity.timer.schedule(parent.activity.countdownTask, 1000, 1000);
        view.setClickable(false);
        parent.activity.sending = false;
    }
}
