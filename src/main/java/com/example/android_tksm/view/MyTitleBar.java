/*
 * Compound view that inflates view_title_bar into itself and wires two buttons: back calls doBack
 * on the hosting activity, and done calls whichever OnCompleteListener was set last.
 */
package com.example.android_tksm.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;

/**
 * 扫描界面的标题栏：返回箭头交给界面的doBack，“完成”交给OnCompleteListener
 */
public class MyTitleBar extends LinearLayout {
	private OnCompleteListener listener;

	public MyTitleBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		LayoutInflater.from(context).inflate(R.layout.view_title_bar, this);
		findViewById(R.id.title_bar_back).setOnClickListener(new OnClickListener() {
			// The hosting context must be a BaseActivity, or the cast throws on click.
			@Override
			public void onClick(View v) {
				((BaseActivity) getContext()).doBack(v);
			}
		});
		findViewById(R.id.title_bar_done).setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no listener set, tapping done does nothing.
				if (listener != null) {
					listener.openScanCompletion();
				}
			}
		});
	}

	public void setOnCompleteListener(OnCompleteListener listener) {
		this.listener = listener;
	}
}
