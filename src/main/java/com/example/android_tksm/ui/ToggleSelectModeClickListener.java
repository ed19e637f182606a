/*
 * Switches UIStudentAch between normal and delete-selection mode: sortLayout shows only while
 * selecting, and the adapter is told whether rows are editable, then redrawn.
 */
package com.example.android_tksm.ui;

import android.view.View;

/**
 * 切换选择模式
 */
class ToggleSelectModeClickListener implements View.OnClickListener {

    final UIStudentAch owner;

    ToggleSelectModeClickListener(UIStudentAch activity) {
        this.owner = activity;
    }

    @Override
    public void onClick(View view) {
        // Leaving selection mode keeps the checked flags.
        if (this.owner.selectMode) {
            this.owner.sortLayout.setVisibility(View.GONE);
            this.owner.selectMode = false;
            this.owner.adapter.setEditable(this.owner.selectMode);
            this.owner.adapter.notifyDataSetChanged();
            return;
        }
        this.owner.sortLayout.setVisibility(View.VISIBLE);
        this.owner.selectMode = true;
        this.owner.adapter.setEditable(this.owner.selectMode);
        this.owner.adapter.notifyDataSetChanged();
    }
}
