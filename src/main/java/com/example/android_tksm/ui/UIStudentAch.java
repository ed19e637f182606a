/*
 * Shows the score cards of the current test as a list, with a count, the test's total score, and
 * sort and selection controls whose listeners are defined outside this class. Data is read from
 * the shared ObjectPreferences store at creation. Results from the detail screen either remove or
 * replace one card and are written straight back to the store. When opened with mode 1, leaving
 * also starts scanStudentAnswer again.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.ToastUtil;
import com.example.android_tksm.ui.adapter.CardAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UIStudentAch extends BaseActivity
{

	CardAdapter adapter;
	private TextView titleView;
	private ListView achievementList;
	private TextView deleteButton;
	private TextView cancelButton;
	TextView countView;
	TextView sortButton;
	private TextView totalScoreView;
	private ImageView menuButton;
	private String[] sortOptions = { "成绩排序", "学号排序" };
	boolean selectMode = false;
	TextView scoreSortOption;
	TextView numberSortOption;
	PopupWindow sortPopup;
	LinearLayout sortLayout;
	private int testId;
	private String testName;
	ObjectPreferences dataStore;
	ArrayList<Card> students;
	private int studentCount;
	private Card card;
	private int mode;
	/**
	 * Created during field initialization, so it exists before onCreate runs.
	 */
	View.OnClickListener sortOptionClickListener = new SortOptionsClickListener(this);

	private void loadData()
	{
		dataStore = new ObjectPreferences(this, Constants.cardType);
		students = (ArrayList<Card>) dataStore.getObject(Constants.studentCardType, List.class);
		card = dataStore.getObject(Constants.answerCardType, Card.class);
		studentCount = students.size();
		testId = card.getTestID();
		testName = card.getTestName();
		mode = getIntent().getIntExtra("mode", 0);
		// Each card's mode is set before sorting, because the two passes sort the same list first
		// under mode 1 and then under mode 0. Collections.sort is stable, so the second pass keeps
		// the first pass's order among cards that compare equal under mode 0.
		if (students != null)
		{
			for (int i = 0; i < students.size(); i++)
			{
				Card student = students.get(i);
				student.setMode(1);
				students.set(i, student);
			}
			Collections.sort(students);
			for (int i = 0; i < students.size(); i++)
			{
				Card student = students.get(i);
				student.setMode(0);
				students.set(i, student);
			}
			// Cards are left with mode 0 after loading.
			Collections.sort(students);
		}
		else
		{
			ToastUtil.showToast(this, "该考试没有学生成绩", Toast.LENGTH_SHORT);
		}
	}

	private void bindViews()
	{
		titleView = (TextView) findViewById(R.id.title);
		titleView.setText(testName);
		sortButton = (TextView) findViewById(R.id.tv_selectSort);
		totalScoreView = (TextView) findViewById(R.id.tv_totalscore);
		countView = (TextView) findViewById(R.id.tv_count);
		// The count label uses the live list size and is refreshed after a removal in
		// onActivityResult.
		countView.setText("人数：" + students.size());
		totalScoreView.setText("总分：" + card.getTotalScore());

		sortLayout = (LinearLayout) findViewById(R.id.lay_sort);
		deleteButton = (TextView) findViewById(R.id.tv_sortscore);
		deleteButton.setOnClickListener(new DeleteSelectedClickListener(this));
		cancelButton = (TextView) findViewById(R.id.tv_sortnumber);
		cancelButton.setOnClickListener(new ExitSelectModeClickListener(this));
		achievementList = (ListView) findViewById(R.id.lv_stuach);
		// The adapter shares the students list, so changes made to the list show after
		// notifyDataSetChanged.
		adapter = new CardAdapter(this, students);
		achievementList.setAdapter(adapter);
		sortButton.setOnClickListener(new ShowSortPopupClickListener(this));

		menuButton = (ImageView) findViewById(R.id.iv_right);
		menuButton.setVisibility(View.VISIBLE);
		menuButton.setOnClickListener(new ToggleSelectModeClickListener(this));
		achievementList.setOnItemClickListener(new StudentItemClickListener(this));
	}

	@Override
	public void doBack(View view)
	{
		super.doBack(view);
		if (mode == 1)
		{
			Intent intent = new Intent(this, scanStudentAnswer.class);
			intent.putExtra("mode", mode);
			startActivity(intent);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only request 100 with data is handled; sdIndex then selects the list position.
		if (requestCode != 100 || data == null)
		{
			return;
		}
		int index = data.getIntExtra("sdIndex", -1);
		switch (resultCode)
		{
		// Result 400 drops the card at the index; the index must be a valid list position, or
		// remove throws.
		case 400:
			students.remove(index);
			dataStore.putObject(Constants.studentCardType, students);
			adapter.notifyDataSetChanged();
			countView.setText("人数：" + students.size());
			break;
		// Result 405, which UITKdetails returns, replaces the card at the index with the edited
		// copy; the count does not change, so the label is not refreshed.
		case 405:
			Card stuCard = (Card) data.getSerializableExtra("sdCard");
			students.set(index, stuCard);
			dataStore.putObject(Constants.studentCardType, students);
			adapter.notifyDataSetChanged();
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ui_studentach);
		loadData();
		bindViews();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			onBackPressed();
			// As in doBack, mode 1 reopens scanStudentAnswer after the screen goes back.
			if (mode == 1)
			{
				Intent intent = new Intent(this, scanStudentAnswer.class);
				intent.putExtra("mode", mode);
				startActivity(intent);
			}
		}
		return false;
	}

}
