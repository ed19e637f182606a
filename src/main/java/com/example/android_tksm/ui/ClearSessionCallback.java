package com.example.android_tksm.ui;

import android.content.SharedPreferences;

import com.example.android_tksm.network.ErrorPairCallback;
import com.example.android_tksm.network.ToastUtil;

/**
 * 清除会话的请求回调
 */
class ClearSessionCallback implements ErrorPairCallback {
    final ExamSubmitDialogListener owner;

    ClearSessionCallback(ExamSubmitDialogListener examSubmitDialogListener) {
        this.owner = examSubmitDialogListener;
    }

    @Override
    public void onFailure(String str) {
        ToastUtil.showToast(this.owner.activity, str, 0);
        SharedPreferences.Editor edit = this.owner.activity.answerPrefs.edit();
        SharedPreferences.Editor edit2 = this.owner.activity.renshuPrefs.edit();
        edit.clear().commit();
        edit2.clear().commit();
        this.owner.activity.finish();
    }

    @Override
    public void onSuccess(String str, String str2) {
        SharedPreferences.Editor edit = this.owner.activity.answerPrefs.edit();
        SharedPreferences.Editor edit2 = this.owner.activity.renshuPrefs.edit();
        edit.clear().commit();
        edit2.clear().commit();
        ToastUtil.showToast(this.owner.activity, str, 1);
        this.owner.activity.finish();
        if (TitleCardActivity.instance != null) {
            TitleCardActivity.instance.finish();
        }
    }
}
