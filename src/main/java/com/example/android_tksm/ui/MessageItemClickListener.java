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

    MessageItemClickListener(MessageNotificationActivity messageNotificationActivity) {
        this.owner = messageNotificationActivity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        if (this.owner.messages.get(i).getState() == 0) {
            this.owner.uploader.markMessageRead(this.owner, this.owner.messages.get(i).getMessageID(), this.owner.getString(R.string.server_url) + "user/setstate", new MessageStateCallback(this));
        }
        Intent intent = new Intent(this.owner, MessageActivity.class);
        Bundle bundle = new Bundle();
        this.owner.messages.get(i).setState(1);
        bundle.putString("title", this.owner.messages.get(i).getReplyTitle());
        bundle.putString("message", this.owner.messages.get(i).getMessage());
        intent.putExtras(bundle);
        this.owner.startActivityForResult(intent, 0);
    }
}
