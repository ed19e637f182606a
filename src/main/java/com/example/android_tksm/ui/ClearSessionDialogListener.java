/*
 * Dialog handler that empties a UIScancompletion screen's answer and renshu stores, closes it, and
 * closes TitleCardActivity when an instance is still registered.
 */
package com.example.android_tksm.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 清除保存的数据并关闭页面
 */
class ClearSessionDialogListener implements DialogInterface.OnClickListener {
    final UIScancompletion owner;

    ClearSessionDialogListener(UIScancompletion activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        SharedPreferences.Editor answerEditor = this.owner.answerPrefs.edit();
        SharedPreferences.Editor renshuEditor = this.owner.renshuPrefs.edit();
        // commit() runs before finish(), so the data is gone when the screen closes.
        answerEditor.clear().commit();
        renshuEditor.clear().commit();
        this.owner.finish();
        if (TitleCardActivity.instance != null) {
            TitleCardActivity.instance.finish();
        }
    }
}
