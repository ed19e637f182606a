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

    RemoveExamCallback(RemoveExamClickListener removeExamClickListener) {
        this.owner = removeExamClickListener;
    }

    @Override
    public void onError(String str) {
        ToastUtil.showToast(this.owner.owner, str, 1);
    }

    @Override
    public void onResult(String str, String str2) {
        ToastUtil.showToast(this.owner.owner, str, 0);
        Intent intent = new Intent();
        intent.putExtra("testIndex", this.owner.owner.testIndex);
        Log.i("met", "tindex=" + this.owner.owner.testIndex);
        this.owner.owner.setResult(200, intent);
        this.owner.owner.finish();
    }
}
