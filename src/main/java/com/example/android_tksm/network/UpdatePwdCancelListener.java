/*
 * Listener attached to the loading dialog of updatePassword; onCancel is empty, so cancelling
 * triggers no further action.
 */
package com.example.android_tksm.network;

import android.content.DialogInterface;

class UpdatePwdCancelListener implements DialogInterface.OnCancelListener{

    final UserApi owner;

    UpdatePwdCancelListener(UserApi owner) {
        this.owner=owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
