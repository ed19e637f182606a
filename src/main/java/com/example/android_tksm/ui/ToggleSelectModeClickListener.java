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
        if (this.owner.sortedByScore) {
            this.owner.sortLayout.setVisibility(View.GONE);
            this.owner.sortedByScore = false;
            this.owner.adapter.setEditable(this.owner.sortedByScore);
            this.owner.adapter.notifyDataSetChanged();
            return;
        }
        this.owner.sortLayout.setVisibility(View.VISIBLE);
        this.owner.sortedByScore = true;
        this.owner.adapter.setEditable(this.owner.sortedByScore);
        this.owner.adapter.notifyDataSetChanged();
    }
}
