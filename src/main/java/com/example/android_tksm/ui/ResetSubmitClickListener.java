/*
 * Final password-reset button: when the two new passwords match it sends the reset, clears the
 * saved user, closes the login, recovery and current screens and opens a fresh login screen.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ObjectPreferences;

class ResetSubmitClickListener implements View.OnClickListener
{
    final UIFindPhone activity;
    
    ResetSubmitClickListener(final UIFindPhone activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onClick(final View v)
    {
        if (activity.passwordsMatch)
        {
            final String password = activity.passwordEdit.getText().toString();
            activity.client.resetPassword(activity, activity.phone, password, activity.code, new ResetSubmitCallback(this));
            // These steps run right after the request is sent, without waiting for its result,
            // which only arrives as a toast; both static instances must be set.
            new ObjectPreferences(activity.getBaseContext(), Constants.userType).clear();
            UILoginActivity.instance.finish();
            UIFindPassword.instance.finish();
            activity.finish();
            Intent intent = new Intent(activity, UILoginActivity.class);
            activity.startActivity(intent);
        }
        else
        {
            Toast.makeText(activity.getApplicationContext(), "请按照提示重置密码", 2000).show();
        }
    }
}
