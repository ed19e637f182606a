/*
 * Opens the error detail screen for a tapped row of the error list, passing the answer key, the
 * student answers and that row's error index as extras.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ErrorListItemClickListener implements AdapterView.OnItemClickListener
{
	final UIErrorList list;

	ErrorListItemClickListener(final UIErrorList list)
	{
		this.list = list;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id)
	{
		Intent intent = new Intent(list, UIErrorDetail.class);
		intent.putExtra("answer", list.card);
		intent.putExtra("stuAnswer", list.cards);
		// The row position indexes errData directly, so the list rows must be in the same order as
		// errData.
		intent.putExtra("index", list.errData.get(position).getErrIndex());
		list.startActivity(intent);
	}
}
