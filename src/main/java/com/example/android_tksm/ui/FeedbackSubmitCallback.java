package com.example.android_tksm.ui;

import android.widget.Toast;

import com.example.android_tksm.network.ListCallback;

class FeedbackSubmitCallback implements ListCallback {
    final FeedbackSubmitClickListener owner;

    FeedbackSubmitCallback(FeedbackSubmitClickListener feedbackSubmitClickListener) {
        this.owner = feedbackSubmitClickListener;
    }

    @Override
    public void onError(String str) {
    }

    @Override
    public void onSuccess(String str, String str2, String str3) {
        Toast.makeText(this.owner.owner.getApplicationContext(), str2, 2000).show();
        this.owner.owner.loadFeedback();
    }
}
