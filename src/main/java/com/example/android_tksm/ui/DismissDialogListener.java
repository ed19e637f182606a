package com.example.android_tksm.ui;

import android.content.DialogInterface;

/**
 * 取消按钮，不做处理
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final UIScancompletion owner;

    DismissDialogListener(UIScancompletion uIScancompletion) {
        this.owner = uIScancompletion;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
