/*
 * Closes UIStudentAch's sort popup when its content view is touched, and clears the shared
 * sortPopup reference.
 */
package com.example.android_tksm.ui;

import android.view.MotionEvent;
import android.view.View;

/**
 * 触摸弹出框时将其关闭
 */
class PopupDismissTouchListener implements View.OnTouchListener {
    final ShowSortPopupClickListener owner;

    PopupDismissTouchListener(ShowSortPopupClickListener listener) {
        this.owner = listener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (this.owner.owner.sortPopup != null && this.owner.owner.sortPopup.isShowing()) {
            this.owner.owner.sortPopup.dismiss();
            this.owner.owner.sortPopup = null;
        }
        // Returning false leaves the touch unconsumed, so normal touch handling continues.
        return false;
    }
}
