/*
 * List adapter for the error detail screen that shows, for each answer option, the option text,
 * how many students chose it and that count as a percentage of all student cards. Each row is
 * inflated fresh from item_error_group.
 */
package com.example.android_tksm.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.android_tksm.R;

import java.util.ArrayList;

class ErrorStatAdapter extends BaseAdapter
{
	private ArrayList<ErrorDetailHolder> items;
	final UIErrorDetail detail;
	public ErrorStatAdapter(UIErrorDetail detail, ArrayList<ErrorDetailHolder> items)
	{
		super();
		this.detail = detail;
		this.items = items;
	}

	@Override
	public int getCount()
	{
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position)
	{
		return items == null ? 0 : items.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return items == null ? 0 : position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		view = LayoutInflater.from(detail).inflate(R.layout.item_error_group,
				null);
		TextView content = (TextView) view
				.findViewById(R.id.error_group_content);
		TextView peopleCount = (TextView) view
				.findViewById(R.id.error_group_people_count);
		TextView per = (TextView) view.findViewById(R.id.error_group_per);
		String contentTemp = items.get(position).getTitle();
		String peopleCountTemp = items.get(position).getContent();
		// The literal string "null" marks students who gave no answer and is shown as 未答.
		if ("null".equals(contentTemp))
		{
			contentTemp = "未答";
		}
		content.setText(contentTemp);

		peopleCount.setText(peopleCountTemp);
		// The content must be an integer string; for example 3 of 12 cards gives 3 / 12 * 100 =
		// 25.0%.
		float percent = (float) Integer.parseInt(items.get(position).getContent()) / detail.stuCards.size() * 100f;
		
		per.setText(percent + "%");
		return view;
	}

}
