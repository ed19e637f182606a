/*
 * On click, the scanStudentAnswer screen computes the total score and saves the card record, then
 * after one second a mode-1 DelayedNavigationTask reopens the scanner for the next card.
 */
package com.example.android_tksm.ui;

import android.view.View;

/**
 * 确认答案并跳转
 */
class ConfirmAnswerClickListener implements View.OnClickListener {
    final scanStudentAnswer owner;

    ConfirmAnswerClickListener(scanStudentAnswer activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.testCard.getTestCard().get(0).getAnswer().subList(0, this.owner.totalCount);
        this.owner.formatTotalScore();
        this.owner.saveCardRecord();
        this.owner.handler.postDelayed(new DelayedNavigationTask(owner, 1), 1000);
    }
}
