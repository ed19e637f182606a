/*
 * Lists Message beans with a numbered title, a publish-time line and a read or unread icon. Row
 * views are reused through a MessageViewHolder kept in each view's tag. A null message list counts
 * as empty, and getItem then returns the Integer 0 instead of a Message.
 */
package com.example.android_tksm.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.bean.Message;

import java.util.ArrayList;

public class MessageAdapter extends BaseAdapter {
	private ArrayList<Message> messages;
	private LayoutInflater inflater;
	private Activity activity;
	/**
	 * Shared holder field that each getView call reassigns, so it refers only to the row currently
	 * being bound.
	 */
	private MessageViewHolder holder;
	public MessageAdapter(Activity activity,ArrayList<Message> messages) {
		this.activity =activity;
		inflater=LayoutInflater.from(activity);
		this.messages=messages;
	}

	public int getCount() {
		return (messages==null)?0:messages.size();
	}

	@Override
	public Object getItem(int position) {
		return (messages==null)?0:messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if(convertView==null)
		{
			holder=new MessageViewHolder();			
			convertView=inflater.inflate(R.layout.item_list_message,null);
			holder.titleView=(TextView)convertView.findViewById(R.id.textview_title);
			holder.stateView=(ImageView)convertView.findViewById(R.id.imageview_state);
			holder.timeView=(TextView)convertView.findViewById(R.id.textview_time1);
			convertView.setTag(holder);
		}else
		{
			holder=(MessageViewHolder)convertView.getTag();
		}
		Message m=messages.get(position);
		
		// Titles are numbered from 1; position 0 with title "A" shows "1、A".
		holder.titleView.setText((position+1)+"、"+m.getReplyTitle());
		holder.timeView.setText("发布时间："+m.getCreateTime());
		
		// State 0 selects the unread icon, and any other value shows the read icon.
		if(m.getState()==0)
		{
			holder.stateView.setImageResource(R.drawable.noread);
		}
		else
		{
			holder.stateView.setImageResource(R.drawable.read);
		}
		
		return convertView;
	}

}
