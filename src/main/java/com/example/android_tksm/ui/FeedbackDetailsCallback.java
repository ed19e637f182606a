package com.example.android_tksm.ui;

import com.example.android_tksm.network.FourFieldCallback;

class FeedbackDetailsCallback implements FourFieldCallback {
    final FeedbackActivity owner;

    FeedbackDetailsCallback(FeedbackActivity feedbackActivity) {
        this.owner = feedbackActivity;
    }

    @Override
    public void onSuccess(String str, String str2, String str3, String str4) {
        this.owner.titleView.setText(str2.replace("T", "-").substring(0, 19));
        this.owner.contentView.setText(str);
    }

    @Override
    public void onFailure(String str) {
    }
}
