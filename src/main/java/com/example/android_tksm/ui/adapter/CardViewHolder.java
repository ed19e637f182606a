/*
 * Caches the four text views and the checkbox of one card row.
 */
package com.example.android_tksm.ui.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

class CardViewHolder{
	TextView indexView,idView,scoreView,rateView;
	CheckBox checkBox;
	}
