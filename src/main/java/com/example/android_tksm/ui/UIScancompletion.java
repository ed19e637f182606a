/*
 * Menu screen for one loaded test, offering student scores, an error list, further scanning and
 * deletion of the test. Each onResume reloads the score cards and the answer card from the shared
 * ObjectPreferences store and rebinds the views, so changes that other screens save there are
 * picked up. Leaving by the title button or the back key compares the stored score count with the
 * current card count, and checks the answer flag, to choose between a save prompt and closing.
 */
package com.example.android_tksm.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ApiClient;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class UIScancompletion extends BaseActivity implements View.OnClickListener
{
	private LinearLayout studentAchButton;
	private LinearLayout errorListButton;
	private LinearLayout scanButton;
	private LinearLayout deleteButton;
	private ImageView backButton;
	private TextView titleView;
	private Card card;
	int testId;
	int testIndex;
	private String testName;
	ArrayList<Card> cards;
	/**
	 * Number of score cards loaded on the last resume; zero when none are stored, which blocks the
	 * score and error list buttons.
	 */
	int cardCount;
	private int mode;

	ApiClient apiClient;
	ObjectPreferences dataStore;
	SharedPreferences renshuPrefs;
	SharedPreferences answerPrefs;

	private boolean ready = true;

	private void loadIntentData()
	{
		// A missing list leaves cardCount at 0 instead of failing.
		cards = (ArrayList<Card>) dataStore.getObject(Constants.studentCardType, List.class);
		cardCount = 0;
		if (cards != null)
		{
			cardCount = cards.size();
		}
		card = dataStore.getObject(Constants.answerCardType, Card.class);
		testName = getIntent().getStringExtra("testName");
		// The name passed by the launching screen is used first; otherwise the name stored on the
		// answer card is used, which requires that card to be present.
		if (TextUtils.isEmpty(testName))
		{
			testName = card.getTestName();
		}

		testId = getIntent().getIntExtra("testID", -1);
		testId = card.getTestID();
		testIndex = getIntent().getIntExtra("testIndex", -1);
		mode = getIntent().getIntExtra("mode", 0);
	}

	private void bindViews()
	{
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(testName);

		apiClient = new ApiClient(this);

		studentAchButton = (LinearLayout) findViewById(R.id.lay_stuachievement);
		errorListButton = (LinearLayout) findViewById(R.id.lay_errorList);
		scanButton = (LinearLayout) findViewById(R.id.lay_breakdown);
		deleteButton = (LinearLayout) findViewById(R.id.lay_removeexam);

		studentAchButton.setOnClickListener(this);
		errorListButton.setOnClickListener(this);
		scanButton.setOnClickListener(this);
		deleteButton.setOnClickListener(this);

		backButton = (ImageView) findViewById(R.id.tv_print);
		backButton.setOnClickListener(this);
	}

	private void showSaveDialog()
	{
		// Both choices go to listeners defined outside this class; "yes" sits in the negative
		// button slot and "no" in the neutral slot.
		AlertDialog dialog = new AlertDialog.Builder(this).setTitle("保存提示")
				.setMessage("是否保存考试信息?")
				.setNegativeButton("是", new ExamSubmitDialogListener(this))
				.setNeutralButton("否", new ClearSessionDialogListener(this)).create();
		dialog.show();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Result 300 from a request-100 screen carries a replacement score list, which is saved
		// back to the store so the next onResume loads it.
		if (requestCode == 100 && resultCode == 300)
		{
			cards = (ArrayList<Card>) data.getSerializableExtra("stuCards");
			dataStore.putObject(Constants.studentCardType, cards);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.lay_stuachievement:
		{
			if (cardCount == 0)
			{
				ToastUtil.showToast(this, "该考试暂时没有考生成绩,无法查看", Toast.LENGTH_SHORT);
				return;
			}
			Intent intent = new Intent(this, UIStudentAch.class);
			intent.putExtra("testName", testName);
			startActivityForResult(intent, 100);
			break;
		}
		case R.id.lay_errorList:
		{
			if (cardCount == 0)
			{
				ToastUtil.showToast(this, "该考试暂时没有考生成绩,无法查看", Toast.LENGTH_SHORT);
				return;
			}
			Intent intent = new Intent(this, UIErrorList.class);
			intent.putExtra("testid", testId);
			intent.putExtra("testName", testName);
			startActivity(intent);
			break;
		}
		case R.id.lay_breakdown:
		{
			Intent intent = new Intent(this, scanStudentAnswer.class);
			intent.putExtra("testId", testId);
			intent.putExtra("testName", testName);
			intent.putExtra("mode", 1);
			startActivity(intent);
			// finish closes this menu, so it is no longer on the back stack while scanning goes
			// on.
			finish();
			break;
		}
		case R.id.lay_removeexam:
		{
			AlertDialog dialog = new AlertDialog.Builder(this).setTitle("删除提示")
					.setMessage("是否删除当前考试？")
					.setNegativeButton("是", new RemoveExamClickListener(this))
					.setNeutralButton("否", new DismissDialogListener(this)).create();
			dialog.show();
			break;
		}
		case R.id.tv_print:
		{
			// Example: if 30 score cards were saved under number when the test was opened and one
			// has been deleted since, 29 differs from 30 and the save prompt appears; a sanswer
			// value of 1 prompts even when the counts match.
			int number = renshuPrefs.getInt("number", 0);
			int sanswer = answerPrefs.getInt("sanswer", 0);
			if (number != cardCount || sanswer == 1)
			{
				showSaveDialog();
			}
			else
			{
				finish();
				// TitleCardActivity is closed as well when a live instance of it exists.
				if (TitleCardActivity.instance != null)
				{
					TitleCardActivity.instance.finish();
				}
			}
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_completion);
		// The stores are opened here, before the first onResume, which needs them to load data.
		dataStore = new ObjectPreferences(this, Constants.cardType);
		renshuPrefs = getSharedPreferences("renshu", MODE_PRIVATE);
		answerPrefs = getSharedPreferences("answer", MODE_PRIVATE);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			// Uses the same decision as the tv_print case in onClick, so the back key and the
			// title button behave alike.
			int number = renshuPrefs.getInt("number", 0);
			int sanswer = answerPrefs.getInt("sanswer", 0);
			if (number != cardCount || sanswer == 1)
			{
				showSaveDialog();
			}
			else
			{
				finish();
				if (TitleCardActivity.instance != null)
				{
					TitleCardActivity.instance.finish();
				}
			}
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Loading must come before binding, because bindViews shows testName, which loadIntentData
		// sets.
		loadIntentData();
		bindViews();
	}
}
