/*
 * Stores the trimmed feedback text in FeedbackActivity.remark, then shows a prompt if it is empty,
 * or else submits it through userApi with the user's id and name.
 */
package com.example.android_tksm.ui;

import android.text.TextUtils;
import android.view.View;

import com.example.android_tksm.network.ToastUtil;

class FeedbackSubmitClickListener implements View.OnClickListener {
    final FeedbackActivity owner;

    FeedbackSubmitClickListener(FeedbackActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Trimming first makes input of only spaces count as empty.
        this.owner.remark = this.owner.contentEdit.getText().toString().trim();
        if (TextUtils.isEmpty(this.owner.remark)) {
            ToastUtil.showToast(this.owner.getApplicationContext(), "请输入反馈内容", 2000);
        } else {
            this.owner.userApi.submitFeedback(this.owner, this.owner.userId, this.owner.username, this.owner.remark, new FeedbackSubmitCallback(this));
        }
    }
}
