/*
 * Handles the reply to removing an exam from UIScancompletion: an error is only toasted and the
 * screen stays; a result toasts the message, returns code 200 with testIndex and closes the
 * screen.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import com.example.android_tksm.network.ResponseCallback;
import com.example.android_tksm.network.ToastUtil;

/**
 * 移除试卷的请求回调
 */
class RemoveExamCallback implements ResponseCallback {
    final RemoveExamClickListener owner;

    RemoveExamCallback(RemoveExamClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onError(String error) {
        ToastUtil.showToast(this.owner.owner, error, Toast.LENGTH_LONG);
    }

    @Override
    public void onResult(String msg, String status) {
        // status is not checked, so every reply reaching onResult ends in result code 200.
        ToastUtil.showToast(this.owner.owner, msg, Toast.LENGTH_SHORT);
        Intent intent = new Intent();
        intent.putExtra("testIndex", this.owner.owner.testIndex);
        Log.i("met", "tindex=" + this.owner.owner.testIndex);
        this.owner.owner.setResult(200, intent);
        this.owner.owner.finish();
    }
}
