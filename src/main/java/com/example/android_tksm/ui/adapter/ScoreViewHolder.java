/*
 * Holds the three edit fields and the two icons of one score row.
 */
package com.example.android_tksm.ui.adapter;

import android.widget.EditText;
import android.widget.ImageView;

class ScoreViewHolder {
	EditText startEdit, endEdit, scoreEdit;
	ImageView deleteButton, checkButton;
}
