/*
 * Caches the title, time and state views of one message row.
 */
package com.example.android_tksm.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class MessageViewHolder{
	TextView titleView,timeView;
	ImageView stateView;
	
	}
