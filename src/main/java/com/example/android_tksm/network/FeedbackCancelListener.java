/*
 * Listener attached to the loading dialog of submitFeedback; onCancel is empty, so cancelling the
 * dialog triggers no further action.
 */
package com.example.android_tksm.network;

import android.content.DialogInterface;

class FeedbackCancelListener implements DialogInterface.OnCancelListener{

    final UserApi owner;

    FeedbackCancelListener(UserApi owner) {
        this.owner=owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
