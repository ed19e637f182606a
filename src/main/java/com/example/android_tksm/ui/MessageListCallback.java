/*
 * Receives the fetched notifications, stores them on MessageNotificationActivity and binds a new
 * MessageAdapter; failures are ignored.
 */
package com.example.android_tksm.ui;

import android.view.View;

import com.example.android_tksm.bean.Message;
import com.example.android_tksm.ui.adapter.MessageAdapter;

import java.util.ArrayList;

/**
 * 消息通知列表的回调
 */
class MessageListCallback implements com.example.android_tksm.network.MessageListCallback {
    final MessageNotificationActivity owner;

    MessageListCallback(MessageNotificationActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onSuccess(ArrayList<Message> messages, String msg) {
        // An empty list shows emptyView and hides the list, but the adapter is still created and
        // set.
        if (messages.size() == 0) {
            this.owner.emptyView.setVisibility(View.VISIBLE);
            this.owner.messageList.setVisibility(View.GONE);
        }
        this.owner.messages = messages;
        this.owner.adapter = new MessageAdapter(this.owner, messages);
        this.owner.messageList.setAdapter(this.owner.adapter);
    }

    @Override
    public void onFailure(String msg) {
    }
}
