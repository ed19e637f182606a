/*
 * Runnable posted on scanStudentAnswer's handler that leaves the scanner screen; its mode picks
 * the destination, and a value other than 0 or 1 does nothing.
 */
package com.example.android_tksm.ui;

import android.content.Intent;

/**
 * 延迟跳转
 */
class DelayedNavigationTask implements Runnable {
    final scanStudentAnswer owner;
    /**
     * 1 restarts scanStudentAnswer with the same testName and mode; 0 opens UIStudentAch passing
     * only the mode.
     */
    private int mode;

    public DelayedNavigationTask(scanStudentAnswer activity, int mode) {
        this.owner = activity;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (this.mode == 1) {
            this.owner.logMemoryUsage();
            Intent intent = new Intent();
            // Suppresses the transition when the scanner restarts itself.
            intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            intent.setClass(this.owner, scanStudentAnswer.class);
            intent.putExtra("testName", this.owner.testName);
            intent.putExtra("mode", this.owner.mode);
            this.owner.startActivity(intent);
            this.owner.finish();
        } else if (this.mode == 0) {
            Intent intent = new Intent(this.owner, UIStudentAch.class);
            intent.putExtra("mode", this.owner.mode);
            this.owner.startActivity(intent);
            this.owner.finish();
        }
    }
}
