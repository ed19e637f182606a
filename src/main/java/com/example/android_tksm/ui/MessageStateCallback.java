package com.example.android_tksm.ui;

import com.example.android_tksm.network.ResultPairCallback;

class MessageStateCallback implements ResultPairCallback {
    final MessageItemClickListener owner;

    MessageStateCallback(MessageItemClickListener messageItemClickListener) {
        this.owner = messageItemClickListener;
    }

    @Override
    public void onFailure(String str) {
    }

    @Override
    public void onSuccess(String str, String str2) {
    }
}
