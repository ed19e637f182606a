/*
 * Opens a tapped notification in MessageActivity, first asking the server to mark it read when its
 * state is 0.
 */
package com.example.android_tksm.ui;

import com.example.android_tksm.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

/**
 * 消息点击事件
 */
class MessageItemClickListener implements AdapterView.OnItemClickListener {
    final MessageNotificationActivity owner;

    MessageItemClickListener(MessageNotificationActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Only state 0 sends the user/setstate request.
        if (this.owner.messages.get(position).getState() == 0) {
            this.owner.uploader.markMessageRead(this.owner, this.owner.messages.get(position).getMessageID(), this.owner.getString(R.string.server_url) + "user/setstate", new MessageStateCallback(this));
        }
        Intent intent = new Intent(this.owner, MessageActivity.class);
        Bundle bundle = new Bundle();
        // State becomes 1 locally right away, whatever the server replies, so later taps send no
        // request.
        this.owner.messages.get(position).setState(1);
        bundle.putString("title", this.owner.messages.get(position).getReplyTitle());
        bundle.putString("message", this.owner.messages.get(position).getMessage());
        intent.putExtras(bundle);
        // Title and body travel as Bundle extras "title" and "message", and request code 0 routes
        // the return back here.
        this.owner.startActivityForResult(intent, 0);
    }
}
