/*
 * Holds the ScannerActivity it was built with; its onClick is empty, so a click has no effect.
 */
package com.example.android_tksm.ui;

import android.view.View;

class ScannerClickListener implements android.view.View.OnClickListener {
    final ScannerActivity activity;

    @Override
    public void onClick(View view)
    {
    }

    ScannerClickListener(ScannerActivity activity)
    {
        this.activity = activity;
    }
}
