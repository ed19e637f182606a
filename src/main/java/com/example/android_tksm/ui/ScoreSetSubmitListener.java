/*
 * Submits a ScoreSetActivity's score settings: once the activity's own validation passes, it may
 * check a partial score against the checked items, then returns the scores with result code 200
 * and closes the activity.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.example.android_tksm.network.ToastUtil;

class ScoreSetSubmitListener implements android.view.View.OnClickListener {
    final ScoreSetActivity activity;

    @Override
    public void onClick(View view)
    {
        // When validation fails, no result is set and the activity stays open.
        if (!activity.validateScores())
        {
            return;
        }
        String lessScore = activity.et_lessscore.getText().toString().trim();
        Intent intent = new Intent();
        // The partial score and the checked flags go into the result only while partial mode is on
        // and the trimmed field is not empty.
        if (activity.isLessBoolean && !TextUtils.isEmpty(lessScore))
        {
            activity.isLess = activity.adapter.getChecked();
            // The partial score must stay below the score of every checked item
            boolean valid = true;
            // The loop stops before the last entry of isLess. Example: lessScore "2" with a
            // checked item scored "1" gives 2 >= 1, so valid becomes false.
            for (int j = 0; j < activity.isLess.size() - 1; j++)
            {
                if (activity.isLess.get(j) && com.example.android_tksm.network.ScoreUtils.parseFloatOrZero(lessScore) >= com.example.android_tksm.network.ScoreUtils.parseFloatOrZero(activity.scores.get(j).getScore()))
                {
                    valid = false;
                }
            }

            if (!valid)
            {
                int i = 0;
                // Unchecks each flag whose item score is above lessScore, pushes the flags back to
                // the adapter and redraws; this path returns nothing to the caller.
                while (i < activity.isLess.size() - 1) 
                {
                    if (activity.isLess.get(i) && com.example.android_tksm.network.ScoreUtils.parseFloatOrZero(lessScore) < com.example.android_tksm.network.ScoreUtils.parseFloatOrZero(activity.scores.get(i).getScore()))
                    {
                        activity.isLess.set(i, false);
                    }
                    i++;
                }
                activity.adapter.setChecked(activity.isLess);
                ToastUtil.showToast(activity, "\u5c11\u9009\u5f97\u5206\u8d85\u51fa\u6807\u51c6\u7b54\u6848\u5f97\u5206\uff0c\u8bf7\u91cd\u65b0\u8f93\u5165", Toast.LENGTH_SHORT);
                activity.adapter.notifyDataSetChanged();
                return;
            }
            intent.putExtra("lessScore", lessScore);
            intent.putExtra("isLess", activity.isLess);
        }
        intent.putExtra("Scores", activity.scores);
        activity.setResult(200, intent);
        activity.finish();
    }

    ScoreSetSubmitListener(ScoreSetActivity activity)
    {
        this.activity = activity;
    }
}
