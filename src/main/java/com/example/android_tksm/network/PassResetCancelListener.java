/*
 * A DialogInterface.OnCancelListener owned by a UserApi; both the class and its constructor are
 * package-private, so it is reachable only inside this package.
 */
package com.example.android_tksm.network;

import android.content.DialogInterface;

class PassResetCancelListener implements DialogInterface.OnCancelListener {
    final UserApi owner;

    /**
     * The owner is kept, but onCancel below runs no code.
     */
    PassResetCancelListener(UserApi userApi) {
        this.owner = userApi;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
    }
}
