/*
 * Handles the code check on the password-recovery screen: on status 200 it opens the new-password
 * screen, passing the phone and code stored on the click listener in a Bundle under Phone and
 * Code; otherwise it shows the server message.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import com.example.android_tksm.network.ResultCallback;

class ResetPasswordCallback implements ResultCallback
{
    final ResetPasswordClickListener parent;
    
    ResetPasswordCallback(final ResetPasswordClickListener parent)
    {
        this.parent = parent;
    }
    
    /**
     * Errors are ignored, so nothing changes on screen.
     */
    @Override
    public void onError(String error)
    {
    }
    
    @Override
    public void onSuccess(final String data, final String msg, final String status)
    {
        if ("200".equals(status))
        {
            Bundle bundle = new Bundle();
            bundle.putString("Phone", parent.phone);
            bundle.putString("Code", parent.code);
            Intent intent = new Intent(parent.activity, UIFindPhone.class);
            intent.putExtras(bundle);
            parent.activity.startActivity(intent);
        }
        else
        {
            Toast.makeText(parent.activity.getApplicationContext(), msg, 2000).show();
        }
    }
}
