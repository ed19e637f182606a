/*
 * Package-private cancel listener that records its UserApi in a final field; the field is set once
 * in the constructor and never read in this class.
 */
package com.example.android_tksm.network;

import android.content.DialogInterface;

/**
 * The cancel callback is empty, so closing the dialog does not reach the owner.
 */
class CheckUserNameCancelListener implements DialogInterface.OnCancelListener {
    final UserApi owner;

    CheckUserNameCancelListener(UserApi userApi) {
        this.owner = userApi;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
