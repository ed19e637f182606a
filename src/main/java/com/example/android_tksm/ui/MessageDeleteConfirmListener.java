/*
 * "确定" handler of the delete-message dialog: asks the server's user/deletemessage endpoint to
 * delete the message at the captured position, then removes it locally and refreshes the list.
 */
package com.example.android_tksm.ui;

import com.example.android_tksm.R;
import android.content.DialogInterface;

class MessageDeleteConfirmListener implements DialogInterface.OnClickListener {
    final MessageLongClickListener owner;
    private final int position;

    MessageDeleteConfirmListener(MessageLongClickListener listener, int position) {
        this.owner = listener;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The id is read before remove(), and the local removal does not wait for the server
        // reply.
        this.owner.owner.uploader.deleteMessage(this.owner.owner, this.owner.owner.messages.get(this.position).getMessageID(), this.owner.owner.getString(R.string.server_url) + "user/deletemessage", new MessageDeleteCallback(this));
        this.owner.owner.messages.remove(this.position);
        this.owner.owner.adapter.notifyDataSetChanged();
    }
}
