/*
 * Binds Card beans to rows showing a 1-based index, the ID from the card's first test card, the
 * total score and a correct-answer rate. In editable mode each row reveals a checkbox whose state
 * lives in the parallel checked list. CardCheckListener toggles that state, and turning editing
 * off resets it. checked gets one false per card only in the constructor, and only setChecked
 * replaces it, so a new card list needs a matching checked list.
 */
package com.example.android_tksm.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.example.android_tksm.R;
import com.example.android_tksm.bean.Card;

import java.util.ArrayList;

public class CardAdapter extends BaseAdapter{
	private ArrayList<Card> cards;
	private LayoutInflater inflater;
	private Activity activity;
	private CardViewHolder holder;
	private boolean editable;
	ArrayList<Boolean> checked;
	
	public CardAdapter(Activity activity,ArrayList<Card> cards) {
		this.activity =activity;
		inflater=LayoutInflater.from(activity);
		this.cards=cards;
		this.editable = false;
		this.checked = new ArrayList<Boolean>();
		for (int i = 0; i < this.cards.size(); i++) {
			this.checked.add(false);
		}
	}
	public ArrayList<Card> getCards() {
		return cards;
	}
	public void setCards(ArrayList<Card> cards) {
		this.cards = cards;
	}
	/**
	 * Turning editing off clears every check state; turning it on keeps the existing states.
	 */
	public void setEditable(boolean editable) {
		this.editable = editable;
		if(!editable){
			for (int i = 0; i < checked.size(); i++) {
				checked.set(i, false);
			}
		}
	}
	
	public ArrayList<Boolean> getChecked() {
		return checked;
	}
	public void setChecked(ArrayList<Boolean> checked) {
		this.checked = checked;
	}
	/**
	 * A null card list counts as empty.
	 */
	public int getCount() {
		return (cards==null)?0:cards.size();
	}

	@Override
	public Object getItem(int position) {
		return (cards==null)?null:cards.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView==null)
		{
			holder=new CardViewHolder();	
			convertView=inflater.inflate(R.layout.item_list_card,null);
			holder.indexView=(TextView)convertView.findViewById(R.id.textview_index);
			holder.idView=(TextView)convertView.findViewById(R.id.textview_id);
			holder.scoreView=(TextView)convertView.findViewById(R.id.textview_total_score);
			holder.rateView = (TextView)convertView.findViewById(R.id.textview_rate);
			holder.checkBox = (CheckBox)convertView.findViewById(R.id.cb_item_card);
			convertView.setTag(holder);
		}else
		{
			holder=(CardViewHolder)convertView.getTag();
		}
		Card card=cards.get(position);
		holder.indexView.setText((position+1)+"");
		// Underscores and surrounding spaces are removed from the first test card's ID, so "12_34
		// " becomes "1234". An ID made only of underscores and spaces ends up empty and is
		// replaced by placeholder text.
		String cardId = card.getTestCard().get(0).getCardId().replace("_", "").trim();
		if(cardId.equals("")){
			cardId="没有学号信息";
		}
		holder.idView.setText(cardId);
		holder.scoreView.setText(card.getTotalScore());
		
		if (editable) {
			holder.checkBox.setVisibility(View.VISIBLE);
			// A reused checkbox is set from checked on each bind, so it does not keep another
			// position's state.
			holder.checkBox.setChecked(checked.get(position));
		} else {
			holder.checkBox.setVisibility(View.GONE);
		}
		
		// A new listener per bind ties the checkbox to the position it now shows.
		holder.checkBox.setOnClickListener(new CardCheckListener(this, position));
		
		// The rate is correct * 100 integer-divided by correct plus wrong, so it truncates; for
		// example, 7 correct and 2 wrong gives 700 / 9 = 77%.
		int correctTimes100=card.getCrrNumber()*100;
		int correct = card.getCrrNumber();
		int answered=card.getErrNumber()+correct;
		int rateInt=correctTimes100/answered;
			holder.rateView.setText(""+rateInt+"%");
		return convertView;
	}

}
