/*
 * "取消" handler of the delete-message dialog; it does nothing, so the message stays in the list.
 */
package com.example.android_tksm.ui;

import android.content.DialogInterface;

class MessageDeleteCancelListener implements DialogInterface.OnClickListener {
    final MessageLongClickListener owner;

    MessageDeleteCancelListener(MessageLongClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
