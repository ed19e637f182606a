/*
 * Caches the views of one answer row so recycled rows skip repeated findViewById lookups.
 */
package com.example.android_tksm.ui.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

class AnswerViewHolder{
	public TextView  indexView;
	public TextView  valueView ,scoreView;
	
	public LinearLayout itemLayout;
	public LinearLayout choiceLayout ;
}
