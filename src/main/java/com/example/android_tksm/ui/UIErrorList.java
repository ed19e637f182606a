/*
 * Builds the error list for one exam from cards saved locally. loadData reads the student cards
 * and the answer card from ObjectPreferences. countErrors tallies every non-zero getIsError value
 * across all student answers, and each tally becomes an ErrData holding a count and a percentage
 * of students. initViews then fills the header from the answer card, sorts the ErrData list and
 * shows either the list or an empty view. loadData must run first because initViews reads card,
 * examName, personNum and errData.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.bean.ErrData;
import com.example.android_tksm.network.ApiClient;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.ui.adapter.ErrorListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个考试的错题列表
 * 
 */
public class UIErrorList extends BaseActivity {

	ArrayList<Card> cards;

	private ListView listView;
	private ObjectPreferences storage;
	private ErrorListAdapter adapter;
	private TextView examNameView;
	private TextView scoreView;
	private TextView personCountView;
	private TextView questionCountView;
	private TextView emptyView;
	// 考试名称
	private String examName;
	private ApiClient client;
	// 学生人数, 题目数量
	private int personNum, questionNum;
	// 答案list
	private ArrayList<Answer> answers;
	// 存放个题目的错误人数
	private HashMap<Integer, Integer> errorCounts = new HashMap<Integer, Integer>();
	ArrayList<ErrData> errData;
	Card card;

	@SuppressWarnings("unchecked")
	private void countErrors(ArrayList<Card> cards, ArrayList<Answer> answers) {

		for (Card card : cards) {
			// Every student card is put into mode 0 as it is counted.
			card.setMode(0);

			for (Answer answer : card.getTestCard().get(0).getAnswer()) {
				Integer index = answer.getIsError();
				Integer value = errorCounts.get(index);
				// The first occurrence of a non-zero value stores 1 and later ones add 1; a value
				// of 0 fails both branches and is ignored.
				if (value == null && index != 0) {
					errorCounts.put(index, 1);
				} else if (index != 0)
					errorCounts.put(index, value + 1);
			}
		}
	}

	@SuppressWarnings("unchecked")
	private void loadData() {

		Intent intent = getIntent();
		storage = new ObjectPreferences(this, Constants.cardType);
		client = new ApiClient(this);

		// Both the student cards (Constants.studentCardType) and the answer card
		// (Constants.answerCardType) come from the store opened on Constants.cardType.
		cards = (ArrayList<Card>) storage.getObject(Constants.studentCardType, List.class);
		card = storage.getObject(Constants.answerCardType, Card.class);

		// The number of student cards is the denominator of every error rate below.
		personNum = cards.size();
		examName = intent.getStringExtra("testName");
		questionNum = card.getNumber();
		answers = card.getTestCard().get(0).getAnswer();
		countErrors(cards, answers);

		errData = new ArrayList<ErrData>();
		for (Map.Entry<Integer, Integer> entry : errorCounts.entrySet()) {
			System.out
					.println("Key = " + entry.getKey() + ", Value = " + entry.getValue());
			ErrData item = new ErrData();
			item.setErrIndex(entry.getKey());
			item.setErrSNum(entry.getValue());
			// Example: 3 errors among 40 students gives 3 / 40 * 100 = 7.5. With no cards
			// errorCounts stays empty, so this loop never runs with personNum at 0.
			float rate = (float) (entry.getValue()) / (float) personNum * 100;
			item.setErrRate(rate);
			errData.add(item);
		}

	}

	private void initViews() {
		listView = (ListView) findViewById(R.id.in_list_view);
		examNameView = (TextView) findViewById(R.id.exam_name);
		scoreView = (TextView) findViewById(R.id.score);
		personCountView = (TextView) findViewById(R.id.person_count);
		questionCountView = (TextView) findViewById(R.id.question_count);
		emptyView = (TextView) findViewById(R.id.empty_view);

		examNameView.setText("考试名称：" + examName);
		scoreView.setText("总分　" + card.getTotalScore());
		questionCountView.setText("题量　" + questionNum);
		personCountView.setText("人数　" + personNum);

		// The order comes from ErrData's own comparison.
		Collections.sort(errData);

		// With no errors the list is hidden and no adapter is ever set on it.
		if (errData.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		} else {
			adapter = new ErrorListAdapter(this, errData);
			listView.setAdapter(adapter);
		}
		// The item click listener is attached in both branches, even when the list is hidden.
		listView.setOnItemClickListener(new ErrorListItemClickListener(this));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.ui_error_list);

		loadData();
		initViews();
	}
}
