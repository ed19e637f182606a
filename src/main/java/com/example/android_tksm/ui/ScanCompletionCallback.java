/*
 * When the scan view reports completion, opens UIScancompletion with the scanned-card count, test
 * name and test id, then closes the scanStudentAnswer screen.
 */
package com.example.android_tksm.ui;

import android.content.Intent;

import com.example.android_tksm.view.OnCompleteListener;

/**
 * 扫描完成的回调
 */
class ScanCompletionCallback implements OnCompleteListener {
    final scanStudentAnswer owner;

    ScanCompletionCallback(scanStudentAnswer activity) {
        this.owner = activity;
    }

    @Override
    public void openScanCompletion() {
        Intent intent = new Intent(this.owner, UIScancompletion.class);
        // userCount is the size of scannedCards at this moment.
        intent.putExtra("userCount", this.owner.scannedCards.size());
        intent.putExtra("testName", this.owner.testName);
        intent.putExtra("testID", this.owner.testCard.getTestID());
        this.owner.startActivity(intent);
        this.owner.finish();
    }
}
