/*
 * Lists Test beans with their name, participant count and entry time, reusing rows through a
 * TestViewHolder tag. Before display, the count string becomes 0 when it is the literal "null" or
 * empty, and otherwise is parsed as an int.
 */
package com.example.android_tksm.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.bean.Test;

import java.util.ArrayList;

public class TestAdapter extends BaseAdapter {
	private ArrayList<Test> tests;
	private LayoutInflater inflater;
	private Activity activity;
	private TestViewHolder holder;
	public TestAdapter(Activity activity,ArrayList<Test> tests) {
		this.activity =activity;
		inflater=LayoutInflater.from(activity);
		this.tests=tests;
	}

	public int getCount() {
		return (tests==null)?0:tests.size();
	}

	@Override
	public Object getItem(int position) {
		// A null list returns the Integer 0, matching the empty case in getCount.
		return (tests==null)?0:tests.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null)
		{
			holder=new TestViewHolder();			
			convertView=inflater.inflate(R.layout.item_list_test,null);
			holder.nameView=(TextView)convertView.findViewById(R.id.textview_name);
			holder.countView=(TextView)convertView.findViewById(R.id.textview_count);
			holder.timeView=(TextView)convertView.findViewById(R.id.textview_time);
			convertView.setTag(holder);
		}else
		{
			holder=(TestViewHolder)convertView.getTag();
		}
		Test t=tests.get(position);
		
		holder.nameView.setText(t.getTestName());
		
		
		// These texts are overwritten below once the count has been normalised.
		holder.countView.setText("考试人数：" + t.getUserCount() );
		holder.timeView.setText("录入时间：" + t.getTestTime());
		
		String countTemp = t.getUserCount();
		// "null" and "" both show a count of 0, and "12" shows 12; a non-numeric string makes
		// Integer.parseInt throw NumberFormatException.
		if(countTemp.equals("null") || countTemp.isEmpty()){
			countTemp = "0";
		}
		int count = Integer.parseInt(countTemp);
		holder.countView.setText("考试人数：" + count );
		holder.timeView.setText("录入时间：" + t.getTestTime());
		
		return convertView;
	}

}
