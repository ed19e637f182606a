/*
 * Each click flips the ScoreSetActivity's partial-score mode and swaps the toggle icon to match,
 * and the adapter's items are editable only while the mode is on.
 */
package com.example.android_tksm.ui;

import android.view.View;

import com.example.android_tksm.R;

class ScoreSetToggleListener implements android.view.View.OnClickListener {
    final ScoreSetActivity activity;

    @Override
    public void onClick(View view)
    {
        activity.isLessBoolean = !activity.isLessBoolean;
        // Switch between the "on" and "off" icons
        if (activity.isLessBoolean)
        {
            activity.layout_lessscore.setImageResource(R.drawable.open);
        } else
        {
            activity.layout_lessscore.setImageResource(R.drawable.turnbtn);
        }
        // The redraw lets the rows pick up the new editable state.
        activity.adapter.setEditable(activity.isLessBoolean);
        activity.adapter.notifyDataSetChanged();
    }

    ScoreSetToggleListener(ScoreSetActivity activity)
    {
        this.activity = activity;
    }
}
