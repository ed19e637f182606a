/*
 * Handler for the "否" button of the delete confirmation; it does nothing, so the dialog closes and
 * nothing is deleted.
 */
package com.example.android_tksm.ui;

import android.content.DialogInterface;

class DeleteConfirmNoListener implements DialogInterface.OnClickListener {
    final DeleteConfirmClickListener owner;

    DeleteConfirmNoListener(DeleteConfirmClickListener listener) {
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
