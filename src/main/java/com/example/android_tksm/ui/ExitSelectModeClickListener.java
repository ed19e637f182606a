/*
 * Leaves delete-selection mode on UIStudentAch: clears selectMode, turns off editable rows,
 * redraws the list and hides sortLayout. Outside selection mode a click does nothing.
 */
package com.example.android_tksm.ui;

import android.view.View;

/**
 * 退出选择模式
 */
class ExitSelectModeClickListener implements View.OnClickListener {
    final UIStudentAch owner;

    ExitSelectModeClickListener(UIStudentAch activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.selectMode) {
            this.owner.selectMode = false;
            this.owner.adapter.setEditable(this.owner.selectMode);
            this.owner.adapter.notifyDataSetChanged();
            this.owner.sortLayout.setVisibility(View.GONE);
        }
    }
}
