/*
 * Callback for the mark-as-read request from MessageItemClickListener; both outcomes are ignored,
 * since the state was already set locally.
 */
package com.example.android_tksm.ui;

import com.example.android_tksm.network.ResultPairCallback;

class MessageStateCallback implements ResultPairCallback {
    final MessageItemClickListener owner;

    MessageStateCallback(MessageItemClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onFailure(String msg) {
    }

    @Override
    public void onSuccess(String msg, String status) {
    }
}
