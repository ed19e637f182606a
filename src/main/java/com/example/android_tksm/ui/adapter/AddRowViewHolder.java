/*
 * Holds the add button of the score list's trailing add row.
 */
package com.example.android_tksm.ui.adapter;

import android.widget.ImageView;

class AddRowViewHolder {
	ImageView addButton;
}
