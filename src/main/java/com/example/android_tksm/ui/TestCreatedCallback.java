/*
 * Handles the reply to creating a test from AnswerActivity. Success records the new id and name on
 * the answer card, saves it and opens scanStudentAnswer in mode 1; failure only shows the message.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.widget.Toast;

import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.CodeMessageCallback;
import com.example.android_tksm.network.ToastUtil;

class TestCreatedCallback implements CodeMessageCallback {
    final AnswerActivity activity;
    private final String testName;

    TestCreatedCallback(AnswerActivity activity, String testName) {
        this.activity = activity;
        this.testName = testName;
    }

    @Override
    public void onSuccess(int testId, String message, String status) {
        // Both fields are set before putObject, so the saved card carries them.
        this.activity.card.setTestID(testId);
        this.activity.card.setTestName(this.testName);
        this.activity.appStorage.putObject(Constants.answerCardType, this.activity.card);
        Toast.makeText(this.activity, message, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(this.activity, scanStudentAnswer.class);
        intent.putExtra("testName", this.testName);
        intent.putExtra("mode", 1);
        this.activity.startActivity(intent);
        this.activity.finish();
        // Raised after finish() through the application context, which outlives the closed
        // activity.
        Toast.makeText(this.activity.getApplicationContext(), "请扫描学生题卡", 2000).show();
    }

    @Override
    public void onFailure(String message) {
        ToastUtil.showToast(this.activity, message, Toast.LENGTH_SHORT);
    }
}
