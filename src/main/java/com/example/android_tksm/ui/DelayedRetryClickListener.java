/*
 * Retries a scan: one second after a click, a mode-1 DelayedNavigationTask restarts the
 * scanStudentAnswer screen.
 */
package com.example.android_tksm.ui;

import android.view.View;

/**
 * 延迟重扫
 */
class DelayedRetryClickListener implements View.OnClickListener {
    final scanStudentAnswer owner;

    DelayedRetryClickListener(scanStudentAnswer activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        this.owner.handler.postDelayed(new DelayedNavigationTask(owner, 1), 1000);
    }
}
