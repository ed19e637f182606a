package com.example.android_tksm.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

/**
 * 清除保存的数据并关闭页面
 */
class ClearSessionDialogListener implements DialogInterface.OnClickListener {
    final UIScancompletion owner;

    ClearSessionDialogListener(UIScancompletion uIScancompletion) {
        this.owner = uIScancompletion;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        SharedPreferences.Editor edit = this.owner.answerPrefs.edit();
        SharedPreferences.Editor edit2 = this.owner.renshuPrefs.edit();
        edit.clear().commit();
        edit2.clear().commit();
        this.owner.finish();
        if (TitleCardActivity.instance != null) {
            TitleCardActivity.instance.finish();
        }
    }
}
