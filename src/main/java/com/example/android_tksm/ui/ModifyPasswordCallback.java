/*
 * UserCallback for the password-change request made from ModifyPasswordClickListener. It shows the
 * server message as a Toast and, on success, finishes the screens reachable through static
 * instance fields, ending with the listener's own activity.
 */
package com.example.android_tksm.ui;

import android.widget.Toast;

import com.example.android_tksm.network.UserCallback;
import com.example.android_tksm.simple.activity.SimpleActivity;

/**
 * Handles the password-change response. Only code "200" closes the screens; any other code just
 * shows the message and leaves every screen open.
 */
class ModifyPasswordCallback implements UserCallback {
    /**
     * Gives access to owner, the activity used both for the Toast context and as the last screen
     * finished.
     */
    final ModifyPasswordClickListener listener;

    /**
     * A failed request produces no message and no navigation.
     */
    @Override
    public void onError(String error)
    {
    }

    @Override
    public void onSuccess(String response, String message, String code)
    {
        if (!code.equals("200"))
        {
            Toast.makeText(listener.owner.getApplicationContext(), message, 2000).show();
            return;
        } else
        {
            // The application context stays valid after the activities below are finished.
            Toast.makeText(listener.owner.getApplicationContext(), message, 2000).show();
            // Close the screens still open behind this one
            if (SimpleActivity.instance != null)
            {
                SimpleActivity.instance.finish();
            }
            if (HomePageActivity.instance != null)
            {
                HomePageActivity.instance.finish();
            }
            AccountAndSecurityActivity.instance.finish();
            UIPersonalCenterActivity.instance.finish();
            SelectModActivity.instance.finish();
            // The screen that owns the listener is finished last, after the screens behind it.
            listener.owner.finish();
            return;
        }
    }

    ModifyPasswordCallback(ModifyPasswordClickListener listener)
    {
        this.listener = listener;
    }
}
