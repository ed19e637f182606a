/*
 * Implements the dialog cancel hook for ApiClient; apart from the owner reference set once in the
 * constructor, it has no state.
 */
package com.example.android_tksm.network;

import android.content.DialogInterface;

/**
 * 空取消监听器
 */
class FetchTestCancelListener implements DialogInterface.OnCancelListener {
    final ApiClient owner;

    FetchTestCancelListener(ApiClient owner) {
        this.owner = owner;
    }

    /**
     * Cancelling the dialog triggers nothing beyond its own dismissal.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
