/*
 * Adapter that shows one student's answers beside the answer key, both taken from the first test
 * card of each Card. The row count is capped by the key's question number and by the length of the
 * student's answer list. A row click starts ChageAnwserActivity from UITKdetails with request code
 * 1, passing the score, the row count, the chosen value and the row position.
 */
package com.example.android_tksm.ui.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.ui.ChageAnwserActivity;
import com.example.android_tksm.ui.UITKdetails;

import java.util.ArrayList;

/**
 * 一个学生的答题详情：每道评分的题一行（题号、学生答案、正确答案、得分、对错）。
 * 点击一行打开ChageAnwserActivity修改该题，结果回到UITKdetails。
 */
public class ErrorDetailAdapter extends BaseAdapter {
	private UITKdetails activity;
	private ArrayList<Answer> answers;
	private ArrayList<Answer> keys;
	/**
	 * Question count from the key Card; getCount uses it as an upper bound.
	 */
	private int number;

	public ErrorDetailAdapter(UITKdetails activity, Card student, Card key) {
		this.activity = activity;
		// Only element 0 of getTestCard is read for both student and key, so an empty list throws
		// here.
		this.answers = student.getTestCard().get(0).getAnswer();
		this.keys = key.getTestCard().get(0).getAnswer();
		this.number = key.getNumber();
	}

	@Override
	public int getCount() {
		// E.g. number 20 with 18 answers shows 18 rows; keys is indexed by the same position, so
		// it needs at least that many entries.
		return Math.min(number, answers.size());
	}

	@Override
	public Object getItem(int position) {
		return answers.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_error_detail, parent, false);
		}
		// A null score shows as "0", and the result column shows 对 unless isError is non-null and
		// non-zero.
		final Answer answer = answers.get(position);
		((TextView) convertView.findViewById(R.id.item_detail_index)).setText(answer.getTestindex());
		((TextView) convertView.findViewById(R.id.item_detail_answer)).setText(answer.getValue());
		((TextView) convertView.findViewById(R.id.item_detail_key)).setText(keys.get(position).getValue());
		((TextView) convertView.findViewById(R.id.item_detail_score)).setText(answer.getScore() == null ? "0" : answer.getScore());
		((TextView) convertView.findViewById(R.id.item_detail_result))
				.setText(answer.getIsError() != null && answer.getIsError() != 0 ? "错" : "对");
		// The listener is replaced on every bind, so a recycled row opens the answer at its
		// current position.
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(activity, ChageAnwserActivity.class);
				intent.putExtra("Score", answer.getScore());
				// totle carries getCount(), the visible row count, not number.
				intent.putExtra("totle", getCount());
				intent.putExtra("chioce", answer.getValue());
				intent.putExtra("index", position);
				activity.startActivityForResult(intent, 1);
			}
		});
		return convertView;
	}
}
