/*
 * Edits the answers of a card passed in as the Card extra, limited to the first number answers,
 * and returns the edited card with result 300 when the back key is pressed. Each changed choice
 * comes back through onActivityResult with its index and updates that answer in place.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.ui.adapter.AnswerAdapter;

import java.io.Serializable;
import java.util.List;

public class UIXuiGaiActivity extends BaseActivity
{
	private ListView listView;
	private Card card;
	private int number;
	private List<Answer> answers;
	private AnswerAdapter answerAdapter;

	private void bindViews()
	{
		listView = (ListView) findViewById(R.id.list_main);
		ImageView backButton = (ImageView) findViewById(R.id.tv_print);
		ImageView saveButton = (ImageView) findViewById(R.id.iv_save);
		backButton.setVisibility(View.GONE);
		saveButton.setVisibility(View.VISIBLE);
		saveButton.setOnClickListener(new SaveAndFinishClickListener(this));
		answerAdapter = new AnswerAdapter(this, answers);
		listView.setAdapter(answerAdapter);
	}

	private void loadData()
	{
		Intent intent = getIntent();
		Serializable extra = intent.getSerializableExtra("Card");
		// If the extra is missing or is not a Card, card stays null and the lines below fail.
		if (extra instanceof Card)
		{
			card = (Card) extra;
		}
		number = intent.getIntExtra("number", 0);
		answers = card.getTestCard().get(0).getAnswer();
		// subList needs number to be between 0 and the answer count. It is a view, so edits made
		// through it reach the card's own answer list.
		answers = answers.subList(0, number);
		card.setNumber(number);

	}

	final void returnResult()
	{
		Intent data = new Intent();
		data.putExtra("card", card);
		// setResult alone does not close the screen; onKeyDown calls finish after it.
		setResult(300, data);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (resultCode)
		{
		case RESULT_OK:
		{
			String choice = data.getStringExtra("chioce");
			int index = data.getIntExtra("index", 0);
			answers.get(index).setValue(choice);
			// A changed answer that has no score is given 1.
			if (TextUtils.isEmpty(answers.get(index).getScore()))
			{
				answers.get(index).setScore("1");
			}
			answerAdapter.setAnswers(answers);
			break;
		}
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_uixuigai);
		loadData();
		bindViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			returnResult();
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}
}
