/*
 * Package-private OnCancelListener that keeps its UserApi in a final field; neither that field nor
 * the dialog argument is used when a cancel arrives.
 */
package com.example.android_tksm.network;

import android.content.DialogInterface;

/**
 * @description cancel的回调
 */
class SignUpCancelListener implements DialogInterface.OnCancelListener {
    final UserApi owner;

    /**
     * Cancelling the dialog runs nothing here, so this listener leaves the request and its
     * callback alone.
     */
    SignUpCancelListener(UserApi userApi) {
        this.owner = userApi;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
