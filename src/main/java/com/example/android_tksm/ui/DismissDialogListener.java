/*
 * Cancel handler for a UIScancompletion dialog; it does nothing, so the dialog closes and saved
 * data stays.
 */
package com.example.android_tksm.ui;

import android.content.DialogInterface;

/**
 * 取消按钮，不做处理
 */
class DismissDialogListener implements DialogInterface.OnClickListener {
    final UIScancompletion owner;

    DismissDialogListener(UIScancompletion activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
