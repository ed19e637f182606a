package com.example.android_tksm.ui;

import android.content.Intent;
import android.util.Log;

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
        ToastUtil.showToast(this.owner.owner, error, 1);
    }

    @Override
    public void onResult(String msg, String status) {
        ToastUtil.showToast(this.owner.owner, msg, 0);
        Intent intent = new Intent();
        intent.putExtra("testIndex", this.owner.owner.testIndex);
        Log.i("met", "tindex=" + this.owner.owner.testIndex);
        this.owner.owner.setResult(200, intent);
        this.owner.owner.finish();
    }
}
