/*
 * Holds the ApiClient passed in at construction and implements OnCancelListener for its dialogs,
 * with no state beyond that reference.
 */
package com.example.android_tksm.network;

import android.content.DialogInterface;

/**
 * 空取消监听器
 */
class FetchFeedbackCancelListener implements DialogInterface.OnCancelListener {
    final ApiClient owner;

    FetchFeedbackCancelListener(ApiClient owner) {
        this.owner = owner;
    }

    /**
     * Cancelling the dialog triggers nothing beyond its own dismissal.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
