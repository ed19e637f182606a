package com.example.android_tksm.ui;

import android.view.View;

class ScoreSetToggleListener implements android.view.View.OnClickListener {
    final ScoreSetActivity activity;

    @Override
    public void onClick(View view)
    {
        // Each click flips partial-score mode. The icon and the adapter's editability then follow
        // the new flag, so they stay in step with it.
        activity.isLessBoolean = !activity.isLessBoolean;
        // Switch between the "on" and "off" icons
        if (activity.isLessBoolean)
        {
            activity.layout_lessscore.setImageResource(2130837559);
        } else
        {
            activity.layout_lessscore.setImageResource(2130837549);
        }
        activity.adapter.setEditable(activity.isLessBoolean);
        activity.adapter.notifyDataSetChanged();
    }

    ScoreSetToggleListener(ScoreSetActivity scoresetactivity)
    {
        activity = scoresetactivity;
    }
}
