package com.example.android_tksm.ui;

import android.view.View;

/**
 * 切换选择模式
 */
class ToggleSelectModeClickListener implements View.OnClickListener {

    final UIStudentAch owner;

    ToggleSelectModeClickListener(UIStudentAch uIStudentAch) {
        this.owner = uIStudentAch;
    }

    @Override
    public void onClick(View view) {
        if (this.owner.sortedByScore) {
            this.owner.sortLayout.setVisibility(8);
            this.owner.sortedByScore = false;
            this.owner.adapter.setEditable(this.owner.sortedByScore);
            this.owner.adapter.notifyDataSetChanged();
            return;
        }
        this.owner.sortLayout.setVisibility(0);
        this.owner.sortedByScore = true;
        this.owner.adapter.setEditable(this.owner.sortedByScore);
        this.owner.adapter.notifyDataSetChanged();
    }
}
