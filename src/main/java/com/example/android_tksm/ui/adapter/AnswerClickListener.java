/*
 * Starts ChageAnwserActivity for one answer row with request code 1, so the owning activity
 * receives the result. The extras are the row's score, its choice value, its list position and the
 * total answer count, under the keys Score, chioce, index and totle.
 */
package com.example.android_tksm.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.example.android_tksm.ui.ChageAnwserActivity;

class AnswerClickListener implements View.OnClickListener{
private final int position;
		
		final AnswerAdapter owner;

		AnswerClickListener(AnswerAdapter owner, int position) {
			this.owner = owner;
			this.position = position;
		}
		
		@Override
		public void onClick(View arg0) {
			//触发事件
			Intent intent = new Intent(owner.activity, ChageAnwserActivity.class);
			intent.putExtra("Score", owner.answers.get(position).getScore());
			intent.putExtra("totle",owner.answers.size());
			intent.putExtra("chioce", owner.answers.get(position).getValue());
			intent.putExtra("index", position);
			owner.activity.startActivityForResult(intent, 1);			
		}
}
