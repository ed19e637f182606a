/*
 * Cancel listener for a dialog of UserApi; its one field points back to that UserApi and is
 * package-visible, so classes in this package can read it.
 */
package com.example.android_tksm.network;

import android.content.DialogInterface;

/**
 * Closing the dialog runs no code here.
 */
class CheckCodeCancelListener implements DialogInterface.OnCancelListener {
    final UserApi owner;

    /**
     * The owner is only stored; onCancel does not read it.
     */
    CheckCodeCancelListener(UserApi userApi) {
        this.owner = userApi;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
