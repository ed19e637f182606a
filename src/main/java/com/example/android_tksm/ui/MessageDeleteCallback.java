/*
 * Handles the reply to a message delete: success toasts the server message through the activity
 * three owners up; failure is ignored.
 */
package com.example.android_tksm.ui;

import android.widget.Toast;

import com.example.android_tksm.network.DataPairCallback;

class MessageDeleteCallback implements DataPairCallback {
    final MessageDeleteConfirmListener owner;

    MessageDeleteCallback(MessageDeleteConfirmListener listener) {
        this.owner = listener;
    }

    @Override
    public void onSuccess(String msg, String status) {
        Toast.makeText(this.owner.owner.owner.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(String msg) {
    }
}
