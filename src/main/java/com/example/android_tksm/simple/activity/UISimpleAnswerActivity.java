/*
 * Shows the key answers of a Card passed in by intent, lets the user edit them or assign scores by
 * question range, and saves the card. initData slices the answers to the requested count and seeds
 * default scores, and initViews binds them to an AnswerAdapter. Both child screens start with
 * request code 100, so onActivityResult tells them apart by result code: 200 for score ranges, 300
 * for an edited card, RESULT_OK for one changed choice. Each change recomputes totalScore through
 * ScoreUtils.sumScores and refreshes the total label.
 */
package com.example.android_tksm.simple.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.network.ScoreUtils;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.ToastUtil;
import com.example.android_tksm.network.ApiClient;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.bean.ScoreItem;
import com.example.android_tksm.bean.TestCard;
import com.example.android_tksm.ui.ScoreSetActivity;
import com.example.android_tksm.ui.UIXuiGaiActivity;
import com.example.android_tksm.ui.adapter.AnswerAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 答案录入与分数设置
 */
public class UISimpleAnswerActivity extends BaseActivity implements
		View.OnClickListener {

	private LinearLayout editButton;

	private LinearLayout scoreSetButton;

	private ListView answerList;

	private TextView totalCountText;

	private TextView totalScoreText;

	private Button saveButton;

	private EditText lessScoreInput;

	private View lessScoreView;

	private LinearLayout lessScoreContainer;

	private ApiClient apiClient;

	private ObjectPreferences userStore;

	private ObjectPreferences cardStore;

	private List<Answer> answers;

	private int questionCount;

	private float totalScore;

	/**
	 * Partial-credit score returned by ScoreSetActivity; it is null until that screen returns.
	 */
	private String lessScore;

	private AnswerAdapter answerAdapter;

	private ArrayList<Boolean> isLessFlags;

	private Card card;

	/**
	 * Score ranges handed to and returned from ScoreSetActivity; the last entry is not applied to
	 * answers in onActivityResult.
	 */
	private ArrayList<ScoreItem> scoreItems;

	private Bundle extras;

	private void initData() {
		userStore = new ObjectPreferences(this, Constants.userType);
		cardStore = new ObjectPreferences(this, Constants.cardType);
		apiClient = new ApiClient(this);

		extras = this.getIntent().getExtras();
		Serializable serializable = extras
				.getSerializable("Card");
		questionCount = extras.getInt("number");
		if (serializable instanceof Card) {
			card = (Card) serializable;
		}
		// Precondition: the intent must carry a Card under Card and the question count under
		// number.
		card.setNumber(questionCount);

		answers = card.getTestCard().get(0).getAnswer();
		// subList gives a view backed by the card's list that keeps only the first questionCount
		// answers; for example, 50 stored answers with number 20 leave indexes 0 to 19.
		answers = answers.subList(0, questionCount);

		// Each answer that already has a value starts with score 1; empty answers keep whatever
		// score they had.
		for (Answer answer : answers) {
			if (!TextUtils.isEmpty(answer.getValue())) {
				answer.setScore("1");
			}
		}
		scoreItems = new ArrayList<ScoreItem>();
		ScoreItem item = new ScoreItem();
		scoreItems.add(item);
		ScoreItem lessItem = new ScoreItem();
		scoreItems.add(lessItem);
		totalScore = ScoreUtils.sumScores(answers);
	}

	private void initViews() {
		answerList = (ListView) findViewById(R.id.answerList);
		editButton = (LinearLayout) findViewById(R.id.editButton);
		scoreSetButton = (LinearLayout) findViewById(R.id.scoreSetButton);
		totalCountText = (TextView) findViewById(R.id.totalCountText);
		totalScoreText = (TextView) findViewById(R.id.totalScoreText);

		saveButton = (Button) findViewById(R.id.saveButton);

		lessScoreInput = (EditText) findViewById(R.id.lessScoreInput);
		lessScoreContainer = (LinearLayout) findViewById(R.id.lessScoreContainer);
		lessScoreView = findViewById(R.id.lessScoreView);
		lessScoreContainer.setVisibility(View.GONE);
		lessScoreView.setVisibility(View.GONE);
		lessScoreInput.setVisibility(View.GONE);
		// totalScore is a float, so the label reads like 总分：20.0分.
		totalScoreText.setText("总分：" + totalScore + "分");
		totalCountText.setText("总题数：" + questionCount + "题");

		editButton.setOnClickListener(this);
		scoreSetButton.setOnClickListener(this);
		saveButton.setOnClickListener(this);

		answerAdapter = new AnswerAdapter(this, answers);
		answerList.setAdapter(answerAdapter);
	}

	private void saveCard() {
		card.setTotalScore(totalScore + "");
		lessScoreInput.getText().toString();
		// The card, with its total as a string, is stored under Constants.jjbCardType in the store
		// opened for Constants.cardType, and then the screen closes.
		cardStore.putObject(Constants.jjbCardType, card);

		Toast.makeText(getApplicationContext(), "保存成功", Toast.LENGTH_LONG)
				.show();
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && resultCode == 200) {
			scoreItems = (ArrayList<ScoreItem>) data
					.getSerializableExtra("Scores");
			lessScore = data.getStringExtra("lessScore");
			isLessFlags = (ArrayList<Boolean>) data
					.getSerializableExtra("isLess");

			// Applies every range except the last. Start and end are 1-based and inclusive, are
			// clamped to the answer count, and a zero bound marks an unset range. For example,
			// start 3 and end 25 with 20 answers clamps end to 20 and scores indexes 2 to 19.
			for (int index = 0; index < scoreItems.size() - 1; index++) {
				ScoreItem item = scoreItems.get(index);
				int start = item.getStartIndex();
				if (start > answers.size()) {
					start = answers.size();
				}

				int end = item.getEndIndex();
				if (end > answers.size()) {
					end = answers.size();
				}

				if (start == 0 || end == 0) {
					continue;
				}

				for (int i = start - 1; i < end; i++) {
					answers.get(i).setScore(item.getScore() + "");
					// A range flagged in isLessFlags gets lessScore as its partial score; every
					// other answer in the range has it cleared.
					if (lessScore != null && isLessFlags.get(index)) {
						answers.get(i).setlScore(lessScore);
					} else {
						answers.get(i).setlScore(null);
					}
				}

			}

			// Replaces the card's answer list with a plain copy of the truncated answers, so a
			// saved card holds only questionCount answers.
			ArrayList<Answer> answersList = new ArrayList<Answer>();
			for (Answer answer : answers) {
				answersList.add(answer);
			}
			answerAdapter.notifyDataSetChanged();

			card.getTestCard().get(0).setAnswer(answersList);

			totalScore = ScoreUtils.sumScores(answers);
			// 设置总分
			totalScoreText.setText("总分：" + totalScore + "分");

			ToastUtil.showToast(this, "设置分数完成", Toast.LENGTH_SHORT);
		}
		// Result 300 comes from the edit screen with a whole new card; the answers are re-sliced
		// from it and handed to the adapter.
		if (requestCode == 100 && resultCode == 300) {
			card = (Card) data.getSerializableExtra("card");
			answers = card.getTestCard().get(0).getAnswer().subList(0, questionCount);
			answerAdapter.setAnswers(answers);
			totalScore = ScoreUtils.sumScores(answers);
			totalScoreText.setText("总分：" + totalScore + "分");
		}

		// Runs after the checks above whatever the request code; RESULT_OK carries one choice
		// under the key chioce and its position under index, which defaults to 0.
		switch (resultCode) {
		case Activity.RESULT_OK:
			String choice = data.getStringExtra("chioce");
			int index = data.getIntExtra("index", 0);
			answers.get(index).setValue(choice);
			if (TextUtils.isEmpty(answers.get(index).getScore())) {
				answers.get(index).setScore("1");
			}
			answerAdapter.setAnswers(answers);
			totalScore = ScoreUtils.sumScores(answers);
			totalScoreText.setText("总分：" + totalScore + "分");
			break;
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.editButton:
			Intent intent = new Intent(this, UIXuiGaiActivity.class);
			intent.putExtra("number", questionCount);
			intent.putExtra("Card", card);
			this.startActivityForResult(intent, 100);
			break;

		case R.id.scoreSetButton:
			intent = new Intent(this, ScoreSetActivity.class);
			intent.putExtra("Scores", scoreItems);
			intent.putExtra("count", questionCount);
			// Partial-score settings go back to ScoreSetActivity only after it has returned a
			// non-empty lessScore.
			if (!TextUtils.isEmpty(lessScore)) {
				intent.putExtra("lessScore", lessScore);
				intent.putExtra("isLess", isLessFlags);
			}
			this.startActivityForResult(intent, 100);
			break;

		case R.id.saveButton:
			saveCard();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_simple_ui);
		// initData must run first, because initViews reads totalScore, questionCount and answers
		// to fill the labels and the adapter.
		initData();
		initViews();
	}

}
