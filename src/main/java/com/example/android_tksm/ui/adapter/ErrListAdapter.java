/*
 * Shows ErrList entries as rows of index, error message and value. Each getView call inflates a
 * new item_list_answer view instead of reusing convertView. The three text views are held in
 * fields that matter only during that call.
 */
package com.example.android_tksm.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.bean.ErrList;

import java.util.ArrayList;

public class ErrListAdapter extends BaseAdapter{
	private ArrayList<ErrList> errors;
	private Activity activity;
	/**
	 * Scratch references that every getView call overwrites; they carry nothing from one row to
	 * the next.
	 */
	private TextView indexView,msgView,valueView;
	public ErrListAdapter(Activity activity,ArrayList<ErrList> errors) {
		this.activity = activity;
		this.errors=errors;
	}
	@Override
	public int getCount() {
		return errors.size();
	}

	@Override
	public Object getItem(int position) {
		return errors.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Because a fresh view is inflated every time, no view holder or tag is needed.
		convertView=LayoutInflater.from(activity).inflate(R.layout.item_list_answer, null);
		indexView=(TextView)convertView.findViewById(R.id.textview_err_index);
		msgView=(TextView)convertView.findViewById(R.id.textview_errMsg);
		valueView=(TextView)convertView.findViewById(R.id.textview_err_value);
		indexView.setText(errors.get(position).getIndex());	
		msgView.setText(errors.get(position).getErrMsg());
		valueView.setText(errors.get(position).getValue());
		return convertView;
	}

}
