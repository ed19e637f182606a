/*
 * One second after a click, posts a mode-0 DelayedNavigationTask, which opens the UIStudentAch
 * results screen and closes the scanner.
 */
package com.example.android_tksm.ui;

import android.view.View;

/**
 * 查看成绩
 */
class DelayedAchievementsClickListener implements View.OnClickListener {
    final scanStudentAnswer owner;

    DelayedAchievementsClickListener(scanStudentAnswer activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.handler.postDelayed(new DelayedNavigationTask(owner, 0), 1000);
    }
}
