/*
 * Caches the name, count and time views of one test row.
 */
package com.example.android_tksm.ui.adapter;

import android.widget.TextView;

class TestViewHolder{
	TextView nameView,countView,timeView;
}
