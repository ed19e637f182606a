package com.example.android_tksm.ui;

import android.content.Intent;
import android.widget.Toast;

import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.CodeMessageCallback;
import com.example.android_tksm.network.ToastUtil;

class TestCreatedCallback implements CodeMessageCallback {
    final AnswerActivity activity;
    private final String testName;

    TestCreatedCallback(AnswerActivity answerActivity, String str) {
        this.activity = answerActivity;
        this.testName = str;
    }

    @Override
    public void onSuccess(int i, String str, String str2) {
        this.activity.card.setTestID(i);
        this.activity.card.setTestName(this.testName);
        this.activity.appStorage.putObject(Constants.answerCardType, this.activity.card);
        Toast.makeText(this.activity, str, 0).show();
        Intent intent = new Intent(this.activity, scanStudentAnswer.class);
        intent.putExtra("testName", this.testName);
        intent.putExtra("mode", 1);
        this.activity.startActivity(intent);
        this.activity.finish();
        Toast.makeText(this.activity.getApplicationContext(), "请扫描学生题卡", 2000).show();
    }

    @Override
    public void onFailure(String str) {
        ToastUtil.showToast(this.activity, str, 0);
    }
}
