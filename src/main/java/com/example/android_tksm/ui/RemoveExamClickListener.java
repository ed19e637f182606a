package com.example.android_tksm.ui;

import android.content.DialogInterface;

/**
 * 确认删除试卷点击
 */
class RemoveExamClickListener implements DialogInterface.OnClickListener {
    final UIScancompletion owner;

    RemoveExamClickListener(UIScancompletion uIScancompletion) {
        this.owner = uIScancompletion;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        this.owner.contextHelper.removeExam(this.owner, this.owner.testId, "http://203.0.113.10:8023/exam/remove", new RemoveExamCallback(this));
    }
}
