package com.example.android_tksm.ui;

import android.content.DialogInterface;
import android.content.Intent;

class DeleteConfirmYesListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener owner;

    DeleteConfirmYesListener(DeleteConfirmClickListener deleteConfirmClickListener) {
        this.owner = deleteConfirmClickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent();
        intent.putExtra("sdIndex", this.owner.owner.index);
        this.owner.owner.setResult(400, intent);
        this.owner.owner.finish();
    }
}
