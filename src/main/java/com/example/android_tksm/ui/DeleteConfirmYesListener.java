/*
 * Handler for the "是" button of the delete confirmation. It reaches UITKdetails through the
 * enclosing listener, returns result code 400 with the student's sdIndex, and closes that screen.
 */
package com.example.android_tksm.ui;

import android.content.DialogInterface;
import android.content.Intent;

class DeleteConfirmYesListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener owner;

    DeleteConfirmYesListener(DeleteConfirmClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.putExtra("sdIndex", this.owner.owner.index);
        this.owner.owner.setResult(400, intent);
        this.owner.owner.finish();
    }
}
