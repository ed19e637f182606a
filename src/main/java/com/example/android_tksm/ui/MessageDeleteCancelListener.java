package com.example.android_tksm.ui;

import android.content.DialogInterface;

class MessageDeleteCancelListener implements DialogInterface.OnClickListener {
    final MessageLongClickListener owner;

    MessageDeleteCancelListener(MessageLongClickListener messageLongClickListener) {
        this.owner = messageLongClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
