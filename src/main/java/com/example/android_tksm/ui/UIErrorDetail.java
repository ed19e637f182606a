/*
 * Shows, for one question of an exam, how often each wrong option was picked across the students'
 * answer cards. onCreate inflates the layout, then readIntent takes the answer card, the student
 * cards and the 1-based question number from the intent and runs computeStats. Only after that
 * does initViews bind the resulting rows and answer text to the list and header. computeStats
 * fills answer, counts and items as shared state that initViews reads, so this order must hold.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.bean.Card;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * 查看错题详细情况
 * 
 */
public class UIErrorDetail extends BaseActivity {

	private TextView titleView;

	private TextView answerView;

	private ListView listView;

	private Card card;

	ArrayList<Card> stuCards;

	private int index;

	private ArrayList<ErrorDetailHolder> items;

	/**
	 * Keys are single letters a student picked that are not in the correct answer, plus "null" for
	 * a blank answer. Values are how many times each was picked.
	 */
	private HashMap<String, Integer> counts;

	private String answer;

	private void computeStats(Card card, ArrayList<Card> stuCards) {

		counts = new HashMap<String, Integer>();
		answer = card.getTestCard().get(0).getAnswer().get(index - 1)
				.getValue();

		for (Card s : stuCards) {
			String value = s.getTestCard().get(0).getAnswer().get(index - 1)
					.getValue();
			ArrayList<String> selects = new ArrayList<String>();
			// Each character of the student's answer becomes its own one-letter string, so "BB"
			// yields two "B" entries and adds 2 to B.
			for (int i = 0; i < value.length(); i++) {

				char letter = value.charAt(i);
				selects.add("" + letter);
			}

			// A blank answer is tallied under "null"; its selects list is empty, so the letter
			// loop below adds nothing for it.
			if (TextUtils.isEmpty(value)) {
				Integer count = counts.get("null");
				if (count != null) {
					counts.put("null", count + 1);
				} else {
					counts.put("null", 1);
				}
			}

			// Example: correct answer "AC" and student answer "ABD". A is skipped, and B and D
			// each gain 1.
			for (String letter : selects) {
				Integer count = counts.get(letter);
				// A letter of the answer is skipped. Every other letter adds to its own count.
				if (answer.contains(letter)) {
					continue;
				}
				if (count != null) {
					counts.put(letter, count + 1);
				} else {
					counts.put(letter, 1);
				}

			}

		}

		items = new ArrayList<ErrorDetailHolder>();
		// HashMap iteration order is unspecified, so the rows appear in no fixed order.
		Iterator<String> keys = counts.keySet().iterator();
		while (keys.hasNext()) {
			ErrorDetailHolder item = new ErrorDetailHolder(this);
			String key = keys.next();
			item.setContent(counts.get(key) + "");
			item.setTitle(key);
			items.add(item);
		}

	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.list_view);
		listView.setAdapter(new ErrorStatAdapter(this, items));

		answerView = (TextView) findViewById(R.id.stat_answer);
		titleView = (TextView) findViewById(R.id.title);
		answerView.setText("答案：" + answer);
		titleView.setText("第" + index + "题答题情况");
	}

	private void readIntent() {

		Intent intent = getIntent();
		Serializable extra = intent.getSerializableExtra("answer");
		// The "answer" extra is kept only when it is a Card; otherwise card stays null.
		if (extra instanceof Card) {
			card = (Card) extra;

		}

		extra = intent.getSerializableExtra("stuAnswer");
		stuCards = (ArrayList<Card>) extra;
		// The index defaults to 0 when the extra is absent, but computeStats reads position index
		// - 1, so the caller must pass a 1-based question number.
		index = intent.getIntExtra("index", 0);

		computeStats(card, stuCards);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_error_detail);
		readIntent();
		initViews();
	}
}
