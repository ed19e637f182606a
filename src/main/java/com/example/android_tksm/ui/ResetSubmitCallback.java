/*
 * Reports the password reset reply as a toast, showing either the error text or the server
 * message.
 */
package com.example.android_tksm.ui;

import android.widget.Toast;

import com.example.android_tksm.network.DataCallback;

class ResetSubmitCallback implements DataCallback
{
    final ResetSubmitClickListener parent;
    
    ResetSubmitCallback(final ResetSubmitClickListener parent)
    {
        this.parent = parent;
    }
    
    @Override
    public void onError(String error)
    {
        // The application context is used, so the toast can show after the screens have already
        // been closed.
        Toast.makeText(parent.activity.getApplicationContext(), error, 2000).show();
    }
    
    @Override
    public void onSuccess(final String data, final String msg, final String status)
    {
        Toast.makeText(parent.activity.getApplicationContext(), msg, 2000).show();
    }
}
