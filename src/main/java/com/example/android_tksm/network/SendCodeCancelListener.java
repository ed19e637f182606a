/*
 * Listener attached to the loading dialog of sendMsgCode; onCancel is empty, so cancelling
 * triggers no further action.
 */
package com.example.android_tksm.network;

import android.content.DialogInterface;

class SendCodeCancelListener implements DialogInterface.OnCancelListener{

    final UserApi owner;

    SendCodeCancelListener(UserApi owner) {
        this.owner=owner;
    }

    @Override
    public void onCancel(DialogInterface dialog) {

    }
}
