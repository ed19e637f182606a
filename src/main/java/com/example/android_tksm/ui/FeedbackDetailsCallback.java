/*
 * Fills FeedbackActivity's title and content views from a fetched feedback record; failures are
 * ignored.
 */
package com.example.android_tksm.ui;

import com.example.android_tksm.network.FourFieldCallback;

class FeedbackDetailsCallback implements FourFieldCallback {
    final FeedbackActivity owner;

    FeedbackDetailsCallback(FeedbackActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onSuccess(String userFeed, String createTime, String msg, String status) {
        // Each "T" becomes "-" and only the first 19 characters are kept; a createTime shorter
        // than 19 throws.
        this.owner.titleView.setText(createTime.replace("T", "-").substring(0, 19));
        this.owner.contentView.setText(userFeed);
    }

    @Override
    public void onFailure(String msg) {
    }
}
