/*
 * Recolors a compound button's text whenever its checked state changes, reading the colors from
 * the owning ChageAnwserActivity's resources.
 */
package com.example.android_tksm.ui;

import android.widget.CompoundButton;

import com.example.android_tksm.R;

/**
 * 改变选项的颜色
 */
class CheckedColorChangeListener implements CompoundButton.OnCheckedChangeListener {
    final ChageAnwserActivity owner;

    CheckedColorChangeListener(ChageAnwserActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Checked buttons get R.color.bluesa and unchecked ones R.color.gray, so unchecking in
        // code also restores the color.
        if (isChecked) {
            button.setTextColor(this.owner.getResources().getColor(R.color.bluesa));
        } else {
            button.setTextColor(this.owner.getResources().getColor(R.color.gray));
        }
    }
}
