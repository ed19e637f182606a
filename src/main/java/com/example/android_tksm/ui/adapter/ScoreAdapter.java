/*
 * Drives an editable list of score ranges, each ScoreItem holding a start question index, an end
 * index and a score. The last element of items is always drawn as the add-button row, so items
 * ends with a placeholder entry. StartIndexWatcher, EndIndexWatcher and ScoreTextWatcher write row
 * edits back into items, and the index watchers check values with isIndexValid against maxIndex.
 * AddRowListener calls validateItems before appending a row. The checked list runs parallel to
 * items and is toggled or pruned by ScoreToggleListener and ScoreDeleteListener.
 */
package com.example.android_tksm.ui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.android_tksm.R;
import com.example.android_tksm.network.ToastUtil;
import com.example.android_tksm.bean.ScoreItem;

import java.util.ArrayList;

public class ScoreAdapter extends BaseAdapter {

	// 数据
	ArrayList<ScoreItem> items;
	private LayoutInflater inflater;
	private Activity activity;
	private ScoreItem currentItem;
	/**
	 * Holder of the most recently bound score row; ScoreDeleteListener clears this holder's
	 * fields.
	 */
	ScoreViewHolder holder;
	private AddRowViewHolder addHolder;
	/**
	 * Highest question index that isIndexValid accepts; only larger values are rejected.
	 */
	private int maxIndex;
	ArrayList<Boolean> checked;
	private boolean editable;
	/**
	 * View type ids; getViewTypeCount returns 2 to cover both.
	 */
	private final int viewTypeItem = 0;
	private final int viewTypeAdd = 1;

	public ScoreAdapter(Activity activity, ArrayList<ScoreItem> items,
			int maxIndex,boolean editable) {
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
		this.items = items;
		this.maxIndex = maxIndex;
		this.editable = editable;
		this.checked = new ArrayList<Boolean>();
		for (int i = 0; i < this.items.size(); i++) {
			this.checked.add(false);
		}
	}

	void showToast(String text) {
		ToastUtil.showToast(activity, text, Toast.LENGTH_SHORT);
	}

	/**
	 * Rejects only indexes above maxIndex and shows a toast when it does; 0, which stands for an
	 * empty field, passes.
	 */
	boolean isIndexValid(int index) {
		if (index > maxIndex) {
			showToast("题目序号超出当前题量，请重新输入");
			return false;
		}
		return true;
	}

	/**
	 * Checks every row except the trailing placeholder (len = size - 1, i < len). Earlier rows
	 * need both indexes, a score, start <= end, and a start above the previous row's end. The last
	 * real row (i == len - 1) is checked only when its start is set, and then only for order. With
	 * rows 1-5 and 5-8, the second start 5 is not above 5, so it is reset to 0. The first failure
	 * shows a toast, redraws and returns false.
	 */
	final boolean validateItems() {
		int len = items.size() - 1;
		for (int i = 0; i < len; i++) {
			ScoreItem item = items.get(i);
			int start = item.getStartIndex();
			int end = item.getEndIndex();
			String score = item.getScore();
			if (i == len - 1) {
				if (start != 0) {
					if (start > end) {
						showToast("序号输入错误");
						// A reversed range clears the end index and resets the score to "1".
						item.setEndIndex(0);
						item.setScore("1");
						this.notifyDataSetChanged();
						return false;
					}
					// The previous row's end is compared only when a previous row exists.
					if (i >= 1) {
						if (start <= items.get(i - 1).getEndIndex()) {
							showToast("序号输入错误");
							item.setStartIndex(0);
							this.notifyDataSetChanged();
							return false;
						}
					}
				}
			} else {
				if (start == 0 || end == 0) {
					showToast("序号输入不能为空");
					return false;
				} else if (TextUtils.isEmpty(score)) {
					showToast("分数输入不能为空");
					return false;
				} else if (start > end) {
					showToast("序号输入错误");
					item.setEndIndex(0);
					item.setScore("1");
					this.notifyDataSetChanged();
					return false;
				} else if (i >= 1) {
					if (start <= items.get(i - 1).getEndIndex()) {
						showToast("序号输入错误");
						item.setStartIndex(0);
						this.notifyDataSetChanged();
						return false;
					}
				}

			}

		}
		return true;
	}

	public ArrayList<Boolean> getChecked() {
		return checked;
	}
	
	public void setChecked(ArrayList<Boolean> checked) {
		this.checked = checked;
	}
	/**
	 * The reset loop runs over items.size(), so checked must be at least as long as items.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
		if(!editable){
			for (int i = 0; i < items.size(); i++) {
				checked.set(i, false);
			}
		}
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// The last position is the add row; with 3 items, positions 0 and 1 are score rows and
		// position 2 is the add button.
		return (position == items.size() - 1) ? viewTypeAdd : viewTypeItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored and a new row is inflated each call, so the text watchers added
		// below never pile up on a reused EditText.
		int type = getItemViewType(position);
		switch (type) {
		case viewTypeItem:
			holder = new ScoreViewHolder();
			convertView = inflater.inflate(R.layout.list_item_score, null);
			holder.startEdit = (EditText) convertView
					.findViewById(R.id.start_index_edit);
			holder.endEdit = (EditText) convertView
					.findViewById(R.id.end_index_edit);
			holder.scoreEdit = (EditText) convertView
					.findViewById(R.id.score_edit);
			holder.deleteButton = (ImageView) convertView
					.findViewById(R.id.delete_btn);
			holder.checkButton = (ImageView) convertView
					.findViewById(R.id.check_btn);
			convertView.setTag(holder);

			// 控制check按钮
			currentItem = items.get(position);
			// Check icons appear only in edit mode; INVISIBLE keeps their space in the layout.
			if (editable) {
				holder.checkButton.setVisibility(View.VISIBLE);
				if (checked.get(position)) {
					holder.checkButton.setImageResource(R.drawable.singleselected);
				} else {
					holder.checkButton.setImageResource(R.drawable.singleunselected);
				}
			} else {
				holder.checkButton.setVisibility(View.INVISIBLE);
			}

			// 响应Button事件
			holder.checkButton.setOnClickListener(new ScoreToggleListener(this, position));
			holder.deleteButton.setOnClickListener(new ScoreDeleteListener(this, position));

			// 编辑事件
			if (currentItem.getStartIndex() != 0) {
				holder.startEdit.setText("" + currentItem.getStartIndex());
			} else {
				holder.startEdit.setText("");
			}
			// The score is shown only when the end index is set, so an item with end 0 shows an
			// empty score field.
			if (currentItem.getEndIndex() != 0) {
				holder.endEdit.setText("" + currentItem.getEndIndex());
				holder.scoreEdit.setText(currentItem.getScore());
			} else {
				holder.endEdit.setText("");
				holder.scoreEdit.setText("");
			}
			// Watchers are attached after the setText calls above, so filling the fields during
			// binding does not fire them.
			holder.startEdit.addTextChangedListener(new StartIndexWatcher(
					this, position));
			holder.scoreEdit.addTextChangedListener(new ScoreTextWatcher(this,
					position));
			holder.endEdit.addTextChangedListener(new EndIndexWatcher(this,
					position));

			break;
		case viewTypeAdd:
			addHolder = new AddRowViewHolder();
			convertView = inflater.inflate(R.layout.list_item_score_add, null);
			addHolder.addButton = (ImageView) convertView
					.findViewById(R.id.add_btn);
			convertView.setTag(addHolder);

			addHolder.addButton.setOnClickListener(new AddRowListener(this, position));
			break;
		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		// Must equal the number of distinct values getItemViewType returns.
		return 2;
	}
}
