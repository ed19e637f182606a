/*
 * Handles the phone lookup on the password-recovery screen and sets accountMissing, which the
 * send-code button checks before requesting a code.
 */
package com.example.android_tksm.ui;

import android.text.Html;
import android.text.Spanned;
import android.view.View;

import com.example.android_tksm.network.ErrorResultCallback;

class PhoneCheckCallback implements ErrorResultCallback
{
    final UIFindPassword activity;
    
    PhoneCheckCallback(final UIFindPassword activity)
    {
        this.activity = activity;
    }
    
    @Override
    public void onError(String error)
    {
    }
    
    @Override
    public void onSuccess(final String data, final String msg, final String status)
    {
        // Status 200 is treated as the number having no account, and the server message is shown
        // in red on the phone field; errors leave the flag unchanged.
        if ("200".equals(status))
        {
            activity.phoneIcon.setVisibility(View.GONE);
            Spanned span = Html.fromHtml("<font color='red'>" + msg + "</font>");
            activity.phoneEdit.setError(span);
            activity.accountMissing = true;
        }
        else
        {
            activity.phoneIcon.setVisibility(View.VISIBLE);
            activity.accountMissing = false;
        }
    }
}
