/*
 * Dialog confirm handler that asks apiClient to remove UIScancompletion's exam by testId at the
 * server's exam/remove endpoint; RemoveExamCallback handles the reply.
 */
package com.example.android_tksm.ui;

import com.example.android_tksm.R;
import android.content.DialogInterface;

/**
 * 确认删除试卷点击
 */
class RemoveExamClickListener implements DialogInterface.OnClickListener {
    final UIScancompletion owner;

    RemoveExamClickListener(UIScancompletion activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.apiClient.removeTest(this.owner, this.owner.testId, this.owner.getString(R.string.server_url) + "exam/remove", new RemoveExamCallback(this));
    }
}
