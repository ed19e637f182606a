/*
 * Binds a list of Answer beans to item_listview_answers rows, reusing row views through an
 * AnswerViewHolder stored in each view's tag. Each row shows the answer's value, test index and
 * score. Its choice area gets an AnswerClickListener that starts ChageAnwserActivity for that
 * position. setAnswers swaps the whole list and refreshes the rows.
 */
package com.example.android_tksm.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.bean.Answer;

import java.util.List;

public class AnswerAdapter extends BaseAdapter{
	List<Answer> answers;

	Activity activity;
	private LayoutInflater inflater;

	public AnswerAdapter(Activity activity,List<Answer> answers)
	{
		this.answers=answers;
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
	}

	
	/**
	 * Replaces the backing list and triggers a redraw, so getCount and getView read the new list
	 * from then on.
	 */
	public void setAnswers(List<Answer> answers) {
		this.answers = answers;
		this.notifyDataSetChanged();
	}

	public int getCount() {
		return answers.size();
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
	public View getView(int position, View convertView, ViewGroup parent) {
		AnswerViewHolder holder;
		if(convertView==null)
		{
			holder=new AnswerViewHolder();
			convertView=inflater.inflate(R.layout.item_listview_answers, null);
			holder.indexView=(TextView)convertView.findViewById(R.id.textview_testindex);
			holder.valueView=(TextView)convertView.findViewById(R.id.textview_value);
			holder.choiceLayout = (LinearLayout)convertView.findViewById(R.id.layout_choice);
			holder.scoreView = (TextView)convertView.findViewById(R.id.textview_score);
			convertView.setTag(holder);
			//整个item的LinearLayout
			holder.itemLayout = (LinearLayout)convertView.findViewById(R.id.layout_answers_item);
		}else{
			holder=(AnswerViewHolder)convertView.getTag();
		}
			// Recycled rows are rebound on every call, so each text is set here whatever the row
			// showed before, and the click listener is replaced so it carries the current
			// position.
			holder.valueView.setText(answers.get(position).getValue());
			holder.indexView.setText(answers.get(position).getTestindex());
			// A null score is shown as "0" rather than passing null to setText.
			if(answers.get(position).getScore() == null){
				holder.scoreView.setText("0");
			}else{
				String score = answers.get(position).getScore();
				holder.scoreView.setText(score);
			}
			
			
			//点击事件
			holder.choiceLayout.setOnClickListener(new AnswerClickListener(this, position) );
		
		return convertView;

	}
}
