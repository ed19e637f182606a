/*
 * Edits the answer key of a test card and uploads it. onCreate reads the Card and question count
 * from the intent, cuts the first test's answers to that count, gives every answered question a
 * default score of "1" and totals the scores for display. Three result paths keep answers, card
 * and total in step: score ranges from ScoreSetActivity (result 200), a replaced card from
 * UIXuiGaiActivity (result 300) and a single changed choice (RESULT_OK). submit serialises the
 * card with Gson and sends it to the server's shared/setData endpoint.
 */
package com.example.android_tksm.ui;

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
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.bean.ScoreItem;
import com.example.android_tksm.bean.User;
import com.example.android_tksm.network.ApiClient;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.ScoreUtils;
import com.example.android_tksm.network.ToastUtil;
import com.example.android_tksm.ui.adapter.AnswerAdapter;
import com.google.gson.Gson;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AnswerActivity extends BaseActivity implements View.OnClickListener {

	private ListView answerList;
	private LinearLayout editLayout;
	private LinearLayout scoreSetLayout;
	private TextView totalCountView;
	private TextView scoreView;
	private AnswerAdapter adapter;
	private List<Answer> answers;
	private Button submitButton;
	private EditText nameEdit;
	private Bundle extras;
	private int count;
	Card card;
	private float totalScore;// 总分数
	private ObjectPreferences userStorage;
	ObjectPreferences appStorage;
	private ApiClient uploader;
	/**
	 * Score ranges exchanged with ScoreSetActivity; starts as two empty ScoreItem objects and is
	 * replaced by whatever that screen returns.
	 */
	private ArrayList<ScoreItem> scoreItems;
	/**
	 * The lScore value and per-range flags last returned by ScoreSetActivity; both stay null until
	 * that screen first reports result 200.
	 */
	private String lessScore;
	private ArrayList<Boolean> lessFlags;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer);
		initData();
		initViews();
	}

	private void initData() {

		userStorage = new ObjectPreferences(this, Constants.userType);
		appStorage = new ObjectPreferences(this, Constants.cardType);
		uploader = new ApiClient(this);
		extras = getIntent().getExtras();
		// A missing "Card" extra leaves card null, and the setNumber call below then fails, so
		// callers must pass a Card.
		Serializable serializable = extras.getSerializable("Card");
		count = extras.getInt("number");
		if (serializable instanceof Card) {
			card = (Card) serializable;
		}
		card.setNumber(count);
		answers = card.getTestCard().get(0).getAnswer();
		// subList is a view over the card's own answer list, so changes made through answers also
		// reach the card; a count larger than the list size makes subList throw
		// IndexOutOfBoundsException.
		answers = answers.subList(0, count);
		for (Answer answer : answers) {
			// Only questions that already have a value get the default score; unanswered ones keep
			// whatever score they had.
			if (!TextUtils.isEmpty(answer.getValue())) {
				answer.setScore("1");
			}
		}
		scoreItems = new ArrayList<ScoreItem>();
		scoreItems.add(new ScoreItem());
		scoreItems.add(new ScoreItem());
		totalScore = ScoreUtils.sumScores(answers);
	}

	private void initViews() {

		answerList = (ListView) findViewById(R.id.lv_answer_list);
		editLayout = (LinearLayout) findViewById(R.id.ll_answer_xuigai);
		scoreSetLayout = (LinearLayout) findViewById(R.id.ll_answer_set);
		totalCountView = (TextView) findViewById(R.id.tv_tjdc_count);
		scoreView = (TextView) findViewById(R.id.tv_tjdc_score);
		submitButton = (Button) findViewById(R.id.btn_tjdc_submit);
		nameEdit = (EditText) findViewById(R.id.edt_tjdc_input);
		scoreView.setText("总分：" + totalScore + "分");
		totalCountView.setText("总题数：" + count + "题");
		editLayout.setOnClickListener(this);
		scoreSetLayout.setOnClickListener(this);
		submitButton.setOnClickListener(this);
		adapter = new AnswerAdapter(AnswerActivity.this, answers);
		answerList.setAdapter(adapter);
		nameEdit.addTextChangedListener(new AnswerTextWatcher(AnswerActivity.this));
	}
	
	private void submit() {
		// The total is stored as text on the card before serialisation, so the uploaded JSON
		// carries the current total.
		card.setTotalScore(totalScore + "");
		String name = nameEdit.getText().toString();
		User user = userStorage.getObject(Constants.userType, User.class);
		// Upload happens only with a non-empty test name; otherwise a toast asks for one and
		// nothing is sent.
		if (!TextUtils.isEmpty(name)) {
			Gson gson = new Gson();
			String json = gson.toJson(card);
			// The trimmed name and the answer count go to saveTestRecord with the card JSON; the
			// callback receives the name as typed.
			uploader.saveTestRecord(AnswerActivity.this, user, nameEdit
					.getText().toString().trim(), answers.size(), json,
					getString(R.string.server_url) + "shared/setData",
					new TestCreatedCallback(AnswerActivity.this, name));
		} else {
			ToastUtil.showToast(this, "请输入考试名称", Toast.LENGTH_SHORT);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_tjdc_submit:
			submit();
			break;
		case R.id.ll_answer_xuigai:
			Intent intent = new Intent(AnswerActivity.this,
					UIXuiGaiActivity.class);
			intent.putExtra("number", count);
			intent.putExtra("Card", card);
			// Both child screens use request code 100; onActivityResult tells them apart by result
			// code, 300 for the edited card.
			startActivityForResult(intent, 100);
			break;
		case R.id.ll_answer_set:
			Intent scoreIntent = new Intent(AnswerActivity.this,
					ScoreSetActivity.class);
			scoreIntent.putExtra("Scores", scoreItems);
			scoreIntent.putExtra("count", count);

			// Earlier lScore settings are forwarded only after ScoreSetActivity has returned a
			// non-empty lessScore, so that screen can show them again.
			if (!TextUtils.isEmpty(lessScore)) {
				scoreIntent.putExtra("lessScore", lessScore);
				scoreIntent.putExtra("isLess", lessFlags);
			}
			startActivityForResult(scoreIntent, 100);
		    break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {

		super.onActivityResult(requestCode, resultCode, data);

		// Result 200 applies score ranges: each ScoreItem's start and end are 1-based inclusive
		// question numbers, clamped to the answer count. Example: with 4 answers and an item from
		// 3 to 5 at score 2, end becomes 4 and answers at indices 2 and 3 get score "2".
		if (requestCode == 100 && resultCode == 200) {

			scoreItems = (ArrayList<ScoreItem>) data
					.getSerializableExtra("Scores");
			lessScore = data.getStringExtra("lessScore");
			lessFlags = (ArrayList<Boolean>) data
					.getSerializableExtra("isLess");

			for (int i = 0; i < scoreItems.size() - 1; i++) {

				ScoreItem item = scoreItems.get(i);

				int start = item.getStartIndex();

				if (start > answers.size()) {
					start = answers.size();
				}
				int end = item.getEndIndex();
				if (end > answers.size()) {
					end = answers.size();
				}

				// A start or end of 0 or less means the range is not set, and the item is skipped.
				if (start > 0 && end > 0) {
					for (int j = start - 1; j < end; j++) {
						answers.get(j).setScore((item.getScore()) + "");
						// lScore is set only for ranges flagged in lessFlags; other answers in the
						// range have lScore cleared to null.
						if (lessScore != null && lessFlags.get(i)) {
							answers.get(j).setlScore(lessScore);
						} else {
							answers.get(j).setlScore(null);
						}
					}
				}
			}

			// The card's answer list is replaced by a fresh copy holding just the first count
			// answers, so answers past count are dropped from the card that gets uploaded.
			ArrayList<Answer> list = new ArrayList<Answer>();
			for (Answer answer : answers) {

				list.add(answer);

			}
			adapter.notifyDataSetChanged();
			card.getTestCard().get(0).setAnswer(list);
			totalScore = ScoreUtils.sumScores(answers);
			scoreView.setText("总分：" + totalScore + "分");
			ToastUtil.showToast(AnswerActivity.this, "设置分数完成",
					Toast.LENGTH_SHORT);
		}
		// Result 300 brings back a whole Card; answers is re-sliced from it and handed to the
		// adapter, so later edits act on the new card.
		if (requestCode == 100 && resultCode == 300) {

			card = (Card) data.getSerializableExtra("card");
			answers = card.getTestCard().get(0).getAnswer().subList(0, count);
			adapter.setAnswers(answers);
			totalScore = ScoreUtils.sumScores(answers);
			scoreView.setText("总分：" + totalScore + "分");
		}

		// This switch checks only the result code, so a RESULT_OK from any request is read as a
		// single-question change carrying "chioce" and "index", the keys ChageAnwserActivity
		// returns.
		switch (resultCode) {

		case RESULT_OK:
			String choice = data.getStringExtra("chioce");
			int index = data.getIntExtra("index", 0);
			answers.get(index).setValue(choice);
			// A newly answered question with no score yet gets the default "1" so it counts toward
			// the total.
			if (TextUtils.isEmpty(answers.get(index).getScore())) {
				answers.get(index).setScore("1");
			}
			adapter.setAnswers(answers);
			totalScore = ScoreUtils.sumScores(answers);
			scoreView.setText("总分：" + totalScore + "分");
			break;
		}
	}
}
