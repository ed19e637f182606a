/*
 * Edits the score settings: each row of the list covers a run of question numbers (or a single
 * one) with one score, and there is an option for deducting marks on incomplete answers. initViews
 * runs on every onResume and rebuilds the ScoreAdapter from the intent extras "count", "Scores",
 * "lessScore" and "isLess". validateScores checks the rows before they are saved, and when a row
 * is wrong it shows a toast and resets that row in the shared scores list.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.bean.ScoreItem;
import com.example.android_tksm.network.ToastUtil;
import com.example.android_tksm.ui.adapter.ScoreAdapter;

import java.util.ArrayList;

/*
 * 分数的设置
 * 
 *  ListView      每行扫描题号(序号区间)            分数  
 * 学生单独的分数的序号区间及区间内每体的分数  
 * 
 * 扫描题号有序号区间 如 1～5 题  (区间内所有题同一分数)   和单独题号如6题   两种方式
 * 
 * */
public class ScoreSetActivity extends BaseActivity {

	private Button btn_writescore;
	ImageView layout_lessscore;
	EditText et_lessscore;
	ScoreAdapter adapter;
	private ListView listview;
	/**
	 * True when a non-empty lessScore was passed in; the adapter is then built in
	 * incomplete-answer deduction mode.
	 */
	boolean isLessBoolean;
	private int count;
	ArrayList<ScoreItem> scores; 
	/**
	 * Per-row check states; read only when lessScore is present and otherwise left null.
	 */
	ArrayList<Boolean> isLess;		
//	点击“保存”按钮时  错误提示
	private void showToast(String msg) {

		ToastUtil.showToast(ScoreSetActivity.this,msg, Toast.LENGTH_SHORT);
	}

	private void findViews() {
		listview = (ListView) findViewById(R.id.w_score_listview);
		btn_writescore = (Button) findViewById(R.id.btn_write_score);
		layout_lessscore = (ImageView) findViewById(R.id.layout_less_score);
		et_lessscore = (EditText) findViewById(R.id.et_LessScore);
	}

	@SuppressWarnings("unchecked")
	private void initViews() {
		findViews();
//		显示列表的数量
	    count = getIntent().getIntExtra("count",0);
//	    取出从上一个列表传过来的“分数”集合	
		scores = (ArrayList<ScoreItem>) getIntent().getSerializableExtra("Scores");
	
		
		/*
		 * 传入的lessScore值不为空 初始化界面为选择不完整扣分 
		 * 如果为空  初始化界面为选择完整扣分 
		 * */
		String lessScore = getIntent().getStringExtra("lessScore");
		// A non-empty lessScore selects the deduction mode and restores its value and the per-row
		// check states; otherwise the toggle starts in the other state.
		if (!TextUtils.isEmpty(lessScore)){
			Log.e("lessScore", lessScore);
			isLess = (ArrayList<Boolean>) getIntent().getSerializableExtra("isLess");
			isLessBoolean = true;			
			layout_lessscore.setImageResource(R.drawable.open);
			et_lessscore.setText(lessScore);
		}else{
			layout_lessscore.setImageResource(R.drawable.turnbtn);
			isLessBoolean = false;		
		}
		/*
		 * 构造给listView 分数设置的内容
		 * 参数 activity  分数集合  listview行数 是否选择不完整扣分
		 * */
		adapter = new ScoreAdapter(ScoreSetActivity.this, scores, count,isLessBoolean);
		// Check states are applied only if they came in with lessScore.
		if(isLess!=null){
			adapter.setChecked(isLess);
		}
		listview.setAdapter(adapter);

     // 完整扣分不完整扣分切换的点击事件
		layout_lessscore.setOnClickListener(new ScoreSetToggleListener(this));
		// 保存按钮（设置分数界面）的点击事件
		btn_writescore.setOnClickListener(new ScoreSetSubmitListener(this));
	}

//	对于序号的验证	如果错误返回false   如果没问题 则判断下一行 （分数）	
	final boolean validateScores() {

		// The last item in the list is never checked, and an empty or one-item list passes.
		for (int i = 0; i < scores.size()-1; i++) {
			ScoreItem scoreInf = scores.get(i);
			int startIndex = scoreInf.getStartIndex();	//起始序号
			int endIndex = scoreInf.getEndIndex();//结束序号
			String scoreValue = scoreInf.getScore(); //分数值
//			只要有一行的起始序号比结束序号大就会提示错误  将结束序号设为“0”
			if (startIndex > endIndex) {
				showToast("序号输入错误");		
				scoreInf.setEndIndex(0);
				scoreInf.setScore("1");
				adapter.notifyDataSetChanged();
				return false;
			}
			//每一行的各个值的判断
			if (i == scores.size()-2) {
				if (startIndex != 0 && i >=1) {   //起始序号不为“0”时，必须大于上一行的结束序号
					if (startIndex <=(scores.get(i-1).getEndIndex())) {
						showToast("序号输入错误");
						scoreInf.setStartIndex(0);
						scoreInf.setEndIndex(0);
						scoreInf.setScore("1");
						adapter.notifyDataSetChanged();			//重置为初始值
						return false;
					}
				}
			} else {
				// Every other checked row needs both numbers and a score.
				if (startIndex == 0 || endIndex == 0) {
					showToast("序号输入不能为空");
					return false;
				}
				if (TextUtils.isEmpty(scoreValue)) {
					showToast("分数输入不能为空");
					return false;
				}
				// Ranges must rise strictly: with a previous row of 1 to 5, a row starting at 5 or
				// lower is reset to 0, 0 and "1".
				if (i >= 1) {
					int previousEndIndex = (scores.get(i-1).getEndIndex());
					if (startIndex <= previousEndIndex) {
						showToast("序号输入错误");
						scoreInf.setStartIndex(0);
						scoreInf.setEndIndex(0);
						scoreInf.setScore("1");
						adapter.notifyDataSetChanged();
						return false;
					}
				}

			}
		}

		return true;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_setscore);
	}

	@Override
	protected void onResume() {
		// Because views are rebuilt here, any edits that are not saved are lost each time the
		// screen comes back to the front.
		super.onResume();
//信息初始化
		initViews();
	
	}
	
}
