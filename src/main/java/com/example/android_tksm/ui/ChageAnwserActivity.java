/*
 * Lets the user pick answer options A to H for one question and returns them. The intent supplies
 * the current choice string, score, question index and total, and boxes whose letter appears in
 * the choice start checked. Confirm joins the checked boxes' texts into one string, records a flag
 * in the "answer" shared preferences and returns the string with the index as RESULT_OK; cancel
 * returns RESULT_CANCELED.
 */
package com.example.android_tksm.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.example.android_tksm.R;

public class ChageAnwserActivity extends Activity implements View.OnClickListener {
	private CheckBox optionA;
	private CheckBox optionB;
	private CheckBox optionC;
	private CheckBox optionD;
	private CheckBox optionE;
	private CheckBox optionF;
	private CheckBox optionG;
	private CheckBox optionH;
	private Button cancelButton;
	private Button confirmButton;
	private TextView scoreView;
	private TextView indexView;
	private String score;
	private String choice;
	private int total;
	private int index;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_answer_xuigai);
		// The window fills the screen width but is only as tall as its content.
		getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		readIntent();
		initViews();
	}
	
	private void readIntent() {
		
		Intent intent = getIntent();
		score = intent.getStringExtra("Score");
		// The extra keys "totle" and "chioce" are spelled as written and must match the caller's
		// keys; AnswerActivity reads "chioce" back under the same spelling.
		total = intent.getIntExtra("totle", 0);
		index = intent.getIntExtra("index", 0);
		choice = intent.getStringExtra("chioce");
	}
	
	private void initViews() {
		
		scoreView = (TextView) findViewById(R.id.tv_answer_score);
		indexView = (TextView) findViewById(R.id.tv_answer_index);
		cancelButton = (Button) findViewById(R.id.btn_answer_qx);
		confirmButton = (Button) findViewById(R.id.btn_answer_wc);
		optionA=(CheckBox)findViewById(R.id.cb_answer_optionA);
		optionB=(CheckBox)findViewById(R.id.cb_answer_optionB);
		optionC=(CheckBox)findViewById(R.id.cb_answer_optionC);
		optionD=(CheckBox)findViewById(R.id.cb_answer_optionD);
		optionE=(CheckBox)findViewById(R.id.cb_answer_optionE);
		optionF=(CheckBox)findViewById(R.id.cb_answer_optionF);
		optionG=(CheckBox)findViewById(R.id.cb_answer_optionG);
		optionH=(CheckBox)findViewById(R.id.cb_answer_optionH);
		
		// Each box is checked when its letter appears anywhere in the choice, so order does not
		// matter: "CA" and "AC" both check A and C.
		if (!TextUtils.isEmpty(choice)) {
			if (choice.indexOf('A')!=-1) {
				optionA.setChecked(true);
			}
			if (choice.indexOf('B')!=-1) {
				optionB.setChecked(true);
			}
			if (choice.indexOf('C')!=-1) {
				optionC.setChecked(true);
			}
			if (choice.indexOf('D')!=-1) {
				optionD.setChecked(true);
			}
			if (choice.indexOf('E')!=-1) {
				optionE.setChecked(true);
			}
			if (choice.indexOf('F')!=-1) {
				optionF.setChecked(true);
			}
			if (choice.indexOf('G')!=-1) {
				optionG.setChecked(true);
			}
			if (choice.indexOf('H')!=-1) {
				optionH.setChecked(true);
			}
		}
		if (score==null) {
			scoreView.setText("分数："+"0");
		}else {
			scoreView.setText("分数："+score);
		}
		// index is 0-based, so index 2 with a total of 10 shows "3/10".
		indexView.setText((index+1)+"/"+total);
		
		cancelButton.setOnClickListener(this);
		confirmButton.setOnClickListener(this);
		// Listeners are attached after the pre-checks above, so those initial setChecked calls do
		// not reach checkListener.
		optionA.setOnCheckedChangeListener(checkListener);
		optionB.setOnCheckedChangeListener(checkListener);
		optionC.setOnCheckedChangeListener(checkListener);
		optionD.setOnCheckedChangeListener(checkListener);
		optionE.setOnCheckedChangeListener(checkListener);
		optionF.setOnCheckedChangeListener(checkListener);
		optionG.setOnCheckedChangeListener(checkListener);
		optionH.setOnCheckedChangeListener(checkListener);
	}
	
	/**
	 * The field initialiser runs before onCreate, so the listener exists by the time initViews
	 * attaches it; it is built with this activity.
	 */
	CompoundButton.OnCheckedChangeListener checkListener = new CheckedColorChangeListener(this);
	
	/**
	 * Builds the answer by appending each checked box's text in A-to-H order, whatever order they
	 * were ticked in; with none checked it returns an empty string.
	 */
	private String collectChoice() {
		StringBuffer choice=new StringBuffer();
		
		if (optionA.isChecked()) {
			choice.append(optionA.getText());
		}
		if (optionB.isChecked()) {
			choice.append(optionB.getText());
		}
		if (optionC.isChecked()) {
			choice.append(optionC.getText());
		}
		if (optionD.isChecked()) {
			choice.append(optionD.getText());
		}
		if (optionE.isChecked()) {
			choice.append(optionE.getText());
		}
		if (optionF.isChecked()) {
			choice.append(optionF.getText());
		}
		if (optionG.isChecked()) {
			choice.append(optionG.getText());
		}
		if (optionH.isChecked()) {
			choice.append(optionH.getText());
		}
		
		return choice.toString();
	}
	@Override
	public void onClick(View v) {
		
		switch (v.getId()) {
		case R.id.btn_answer_qx:
			
			setResult(RESULT_CANCELED, new Intent());
			finish();
			break;
		case R.id.btn_answer_wc:
			
			// commit writes the flag synchronously, before the result is set and the activity
			// finishes.
			SharedPreferences prefs = getSharedPreferences("answer", Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = prefs.edit();
			editor.putInt("sanswer", 1);
			editor.commit();
			
			Intent intent=new Intent();
			choice = collectChoice();
			intent.putExtra("chioce", choice);
			intent.putExtra("index", index);
			setResult(RESULT_OK, intent);
			finish();
			break;
		}
	}
}
