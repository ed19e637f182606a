package com.example.android_tksm.ui;

import android.content.DialogInterface;

class MessageDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MessageLongClickListener owner;
    private final int position;

    MessageDeleteConfirmListener(MessageLongClickListener messageLongClickListener, int i) {
        this.owner = messageLongClickListener;
        this.position = i;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.owner.uploader.deleteMessage(this.owner.owner, this.owner.owner.messages.get(this.position).getMessageID(), "http://203.0.113.10:8023/user/deletemessage", new MessageDeleteCallback(this));
        this.owner.owner.messages.remove(this.position);
        this.owner.owner.adapter.notifyDataSetChanged();
    }
}
