package com.example.android_tksm.ui;

import android.content.DialogInterface;

class DeleteConfirmNoListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener owner;

    DeleteConfirmNoListener(DeleteConfirmClickListener deleteConfirmClickListener) {
        this.owner = deleteConfirmClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
