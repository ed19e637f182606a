/*
 * On success, toasts the server message and reloads the list with FeedbackActivity.loadFeedback();
 * errors are ignored.
 */
package com.example.android_tksm.ui;

import android.widget.Toast;

import com.example.android_tksm.network.FeedbackResultCallback;

class FeedbackSubmitCallback implements FeedbackResultCallback {
    final FeedbackSubmitClickListener owner;

    FeedbackSubmitCallback(FeedbackSubmitClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onError(String error) {
    }

    @Override
    public void onSuccess(String data, String msg, String status) {
        // owner.owner is the FeedbackActivity, reached through the FeedbackSubmitClickListener
        // that built this callback.
        Toast.makeText(this.owner.owner.getApplicationContext(), msg, 2000).show();
        this.owner.owner.loadFeedback();
    }
}
