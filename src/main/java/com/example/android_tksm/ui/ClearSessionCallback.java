/*
 * Handles the reply to a clear-session request from an ExamSubmitDialogListener. Both outcomes
 * empty the activity's answer and renshu preference stores and close it; success also closes
 * TitleCardActivity.
 */
package com.example.android_tksm.ui;

import android.content.SharedPreferences;
import android.widget.Toast;

import com.example.android_tksm.network.ErrorPairCallback;
import com.example.android_tksm.network.ToastUtil;

/**
 * 清除会话的请求回调
 */
class ClearSessionCallback implements ErrorPairCallback {
    final ExamSubmitDialogListener owner;

    ClearSessionCallback(ExamSubmitDialogListener listener) {
        this.owner = listener;
    }

    @Override
    public void onFailure(String msg) {
        // On failure the message is still shown and local data is still cleared, so the exam
        // screen closes either way.
        ToastUtil.showToast(this.owner.activity, msg, Toast.LENGTH_SHORT);
        SharedPreferences.Editor answerEditor = this.owner.activity.answerPrefs.edit();
        SharedPreferences.Editor renshuEditor = this.owner.activity.renshuPrefs.edit();
        answerEditor.clear().commit();
        renshuEditor.clear().commit();
        this.owner.activity.finish();
    }

    @Override
    public void onSuccess(String msg, String status) {
        SharedPreferences.Editor answerEditor = this.owner.activity.answerPrefs.edit();
        SharedPreferences.Editor renshuEditor = this.owner.activity.renshuPrefs.edit();
        // commit() writes synchronously, so both stores are empty before finish(); the null check
        // covers a TitleCardActivity already gone.
        answerEditor.clear().commit();
        renshuEditor.clear().commit();
        ToastUtil.showToast(this.owner.activity, msg, Toast.LENGTH_LONG);
        this.owner.activity.finish();
        if (TitleCardActivity.instance != null) {
            TitleCardActivity.instance.finish();
        }
    }
}
