package com.example.android_tksm.ui;

import android.widget.CompoundButton;

import com.example.android_tksm.R;

/**
 * 改变选项的颜色
 */
class CheckedColorChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ChageAnwserActivity owner;

    CheckedColorChangeListener(ChageAnwserActivity changeAnwserActivity) {
        this.owner = changeAnwserActivity;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        if (z) {
            compoundButton.setTextColor(this.owner.getResources().getColor(R.color.bluesa));
        } else {
            compoundButton.setTextColor(this.owner.getResources().getColor(R.color.gray));
        }
    }
}
