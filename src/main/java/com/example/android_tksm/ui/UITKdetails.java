/*
 * Shows one student's answer card against the stored answer key and lets single answers be
 * changed, rescoring the card after each change. Each changed choice arrives in onActivityResult
 * with its question index. The total, the answer's score and the correct and wrong counts are then
 * adjusted from the key's full and partial scores. Leaving with the back key hands the edited card
 * and its list index back with result 405.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.ScoreUtils;
import com.example.android_tksm.ui.adapter.ErrorDetailAdapter;

import java.util.ArrayList;

public class UITKdetails extends BaseActivity
{
	private TextView cardIdView;
	private ObjectPreferences dataStore;
	int index;
	private Card studentCard;
	private ErrorDetailAdapter answerAdapter;
	private ListView answerList;
	private TextView scoreView;
	private ArrayList<Answer> answers;
	private Card storedCard;
	private ArrayList<Answer> storedAnswers;
	private ImageView deleteButton;
	private ImageView saveButton;

	private void loadData()
	{
		// The card must be passed as sdAnswer; only the first entry of its test card list is used,
		// both for the student and for the stored key.
		studentCard = (Card) getIntent().getSerializableExtra("sdAnswer");
		index = getIntent().getIntExtra("sdIndex", -1);

		dataStore = new ObjectPreferences(this, Constants.cardType);
		storedCard = dataStore.getObject(Constants.answerCardType, Card.class);
		answers = studentCard.getTestCard().get(0).getAnswer();
		storedAnswers = storedCard.getTestCard().get(0).getAnswer();
	}

	private void bindViews()
	{
		deleteButton = (ImageView) findViewById(R.id.iv_right);
		deleteButton.setVisibility(View.VISIBLE);
		deleteButton.setOnClickListener(new DeleteConfirmClickListener(this));
		cardIdView = (TextView) findViewById(R.id.tv_EaxmID);
		// Underscores are removed from the card ID, and an empty result shows a placeholder text
		// instead.
		String cardId = studentCard.getTestCard().get(0).getCardId().replace("_", "").trim();
		if (cardId.equals(""))
		{
			cardId = "没有学号信息";
		}
		saveButton = (ImageView) findViewById(R.id.tv_print);
		saveButton.setOnClickListener(new DetailsActionClickListener(this));
		cardIdView.setText("准考证号：" + cardId);
		scoreView = (TextView) findViewById(R.id.tv_score);
		scoreView.setText("得分：" + studentCard.getTotalScore());
		answerList = (ListView) findViewById(R.id.list_errorDetail);
		answerAdapter = new ErrorDetailAdapter(this, studentCard, storedCard);
		answerList.setAdapter(answerAdapter);
	}

	private String choice;

	/**
	 * UIStudentAch uses result 405 with sdIndex and sdCard to replace the edited card; finish is
	 * called here too.
	 */
	final void returnResult()
	{
		Intent data = new Intent();
		data.putExtra("sdIndex", index);
		data.putExtra("sdCard", studentCard);
		setResult(405, data);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		switch (resultCode)
		{
		case RESULT_OK:
		{
			choice = data.getStringExtra("chioce");
			int i = data.getIntExtra("index", 0);
			String keyValue = storedAnswers.get(i).getValue();
			String oldValue = answers.get(i).getValue();
			answers.get(i).setValue(choice);

			float total = ScoreUtils.parseFloatOrZero(studentCard.getTotalScore());
			float pScore = ScoreUtils.parseFloatOrZero(storedAnswers.get(i).getScore());
			float qScore = ScoreUtils.parseFloatOrZero(answers.get(i).getScore());
			float lScore = ScoreUtils.parseFloatOrZero(storedAnswers.get(i).getlScore());
			// The code treats 0 as a full match, 1 as a partial match and 2 as wrong; level is for
			// the old answer and level2 for the new one.
			int level = ScoreUtils.matchLevel(keyValue, oldValue);
			int level2 = ScoreUtils.matchLevel(keyValue, choice);
			// as in grading, a partial match without a partial score is wrong
			if (level == 1 && lScore == 0)
			{
				level = 2;
			}

			// Example with pScore 5 and lScore 2: old full and new partial sets the answer to 2
			// and takes 3 off the total; old wrong and new full adds 5 and moves one count from
			// wrong to correct.
			switch (level2)
			{
			case 0:
				switch (level)
				{
				case 2:

					answers.get(i).setScore(pScore + "");
					answers.get(i).setIsError(0);
					answers.get(i).setIsReal(i + 1);
					total = total + pScore;
					studentCard.setCrrNumber(studentCard.getCrrNumber() + 1);
					studentCard.setErrNumber(studentCard.getErrNumber() - 1);
					break;
				// Old partial and new full: the answer gets the key's score, and the total gains
				// the gap between the full and partial scores.
				case 1:
					answers.get(i).setScore(storedAnswers.get(i).getScore());
					total = total + pScore - lScore;
				default:
					break;
				}
				break;
			case 1:
				if (lScore != 0)
				{
					switch (level)
					{
					case 2:
						answers.get(i).setScore(lScore + "");
						answers.get(i).setIsError(0);
						answers.get(i).setIsReal(i + 1);
						studentCard.setCrrNumber(studentCard.getCrrNumber() + 1);
						studentCard.setErrNumber(studentCard.getErrNumber() - 1);
						total = total + lScore;
						break;
					case 0:
						answers.get(i).setScore(lScore + "");
						total = total - (pScore - lScore);
						break;
					default:
						break;
					}
					break;
				}
				// without a partial score the answer counts as wrong
			case 2:
				answers.get(i).setScore("0");
				answers.get(i).setIsError(i + 1);
				answers.get(i).setIsReal(0);
				// Counts and total move only if the old answer scored; changing one wrong answer
				// to another leaves them as they were and only resets the answer's fields.
				if (level == 0)
				{
					total -= pScore;
					studentCard.setCrrNumber(studentCard.getCrrNumber() - 1);
					studentCard.setErrNumber(studentCard.getErrNumber() + 1);
				}
				else if (level == 1)
				{
					total = total - lScore;
					studentCard.setCrrNumber(studentCard.getCrrNumber() - 1);
					studentCard.setErrNumber(studentCard.getErrNumber() + 1);
				}
				break;
			default:
				break;
			}
			// The total goes through a string parse to normalise it before it is stored on the
			// card.
			total = ScoreUtils.parseFloatOrZero(total + "");
			studentCard.setTotalScore(total + "");
			scoreView.setText("得分：" + ScoreUtils.parseFloatOrZero(studentCard.getTotalScore()));
			answerAdapter.notifyDataSetChanged();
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
		setContentView(R.layout.activity_uitkdetails);
		loadData();
		bindViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// returnResult already finishes the screen before the default key handling runs.
			returnResult();
		}
		return super.onKeyDown(keyCode, event);
	}

}
