package com.example.android_tksm.ui;

import android.widget.Toast;

import com.example.android_tksm.network.DataPairCallback;

class MessageDeleteCallback implements DataPairCallback {
    final MessageDeleteConfirmListener owner;

    MessageDeleteCallback(MessageDeleteConfirmListener messageDeleteConfirmListener) {
        this.owner = messageDeleteConfirmListener;
    }

    @Override
    public void onSuccess(String str, String str2) {
        Toast.makeText(this.owner.owner.owner.getApplicationContext(), str, 0).show();
    }

    @Override
    public void onFailure(String str) {
    }
}
