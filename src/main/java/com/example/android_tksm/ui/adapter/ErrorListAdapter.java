/*
 * Backs the list in UIErrorList directly with the ArrayList it is given, without copying it, so
 * later changes to that list show only after notifyDataSetChanged.
 */
package com.example.android_tksm.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.bean.ErrData;
import com.example.android_tksm.ui.UIErrorList;

import java.util.ArrayList;

/**
 * 错题列表：每题一行（题号、错误人数、错误率）。行本身不可获得焦点，点击由ListView的监听打开详情。
 */
public class ErrorListAdapter extends BaseAdapter {
	private UIErrorList activity;
	private ArrayList<ErrData> items;

	public ErrorListAdapter(UIErrorList activity, ArrayList<ErrData> items) {
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows are inflated once and then recycled; each bind overwrites all three texts, so no
		// value carries over from an earlier row.
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.item_error_list, parent, false);
		}
		// Values are joined as they are, e.g. errIndex 3, errSNum 5 and errRate 40 show 第3题, 5人
		// and 40%.
		ErrData item = items.get(position);
		((TextView) convertView.findViewById(R.id.item_error_index)).setText("第" + item.getErrIndex() + "题");
		((TextView) convertView.findViewById(R.id.item_error_count)).setText(item.getErrSNum() + "人");
		((TextView) convertView.findViewById(R.id.item_error_rate)).setText(item.getErrRate() + "%");
		return convertView;
	}
}
