/*
 * Opens the UIStudentAch results screen with the current mode and test name and closes the
 * scanner, once at least one card has been scanned.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.example.android_tksm.network.ToastUtil;

/**
 * 查看成绩点击事件
 */
class ViewAchievementsClickListener implements View.OnClickListener {
    final scanStudentAnswer owner;

    ViewAchievementsClickListener(scanStudentAnswer activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // A null or empty scannedCards only prompts the user to scan a student card and stays on
        // this screen.
        if (this.owner.scannedCards == null || this.owner.scannedCards.size() == 0) {
            ToastUtil.showToast(this.owner, "学生信息为空，请扫描学生题卡", Toast.LENGTH_SHORT);
            return;
        }
        Intent intent = new Intent(this.owner, UIStudentAch.class);
        intent.putExtra("mode", this.owner.mode);
        intent.putExtra("testName", this.owner.testName);
        this.owner.startActivity(intent);
        this.owner.finish();
    }
}
