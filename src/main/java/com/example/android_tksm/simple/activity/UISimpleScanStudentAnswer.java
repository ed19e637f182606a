/*
 * Scans a student's answer sheet, either live from camera preview frames (scanMode 1) or from a
 * photo taken with the system camera capture intent, and scores it against an answer-key card
 * loaded from preferences. onCreate loads the key card, starts the ScanController and, in live
 * mode, waits for the surface callbacks to open the camera, which then feeds each preview frame to
 * the scanner. A final onResult stops the scanner and frees the camera, then handleScanResult
 * parses the result JSON into a Card and runs trimAnswers, collectErrors, scoreAnswers,
 * formatTotalScore and applyResults in that order. These helpers share the fields scanAnswers,
 * totalScore, correctCount and studentId, so each relies on the ones before it having run.
 * onScanningClick reopens the camera and restarts the scanner for the next sheet.
 */
package com.example.android_tksm.simple.activity;

import android.app.ActivityManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.bean.ErrList;
import com.example.android_tksm.bean.TestCard;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.ScoreUtils;
import com.example.android_tksm.ui.adapter.ErrListAdapter;
import com.google.gson.Gson;
import renreno.examsheetscanner.camera.CameraManager;
import renreno.examsheetscanner.natives.ScanResult;
import renreno.examsheetscanner.utils.CallbackHandler;
import renreno.examsheetscanner.utils.FileNamePacket;
import renreno.examsheetscanner.utils.ResultsPacket;
import renreno.examsheetscanner.utils.ScanController;
import renreno.examsheetscanner.utils.ScanListener;
import renreno.examsheetscanner.utils.TickListener;
import renreno.examsheetscanner.utils.TimerHandler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/***
 * 学生答题卡扫描
 */

public class UISimpleScanStudentAnswer extends BaseActivity implements
		Camera.PreviewCallback, SurfaceHolder.Callback,  ScanListener,
		TickListener {

	/**
	 * Recognition engine; it is given a CallbackHandler built on this activity in onCreate and is
	 * fed either preview frames or photo file names.
	 */
	protected ScanController scanner = new ScanController();
	/**
	 * True between scanner.start() and scanner.stop(); onResult, onDestroy and onScanningClick
	 * check it so start and stop are not repeated.
	 */
	protected boolean scannerStarted = false;
	protected CameraManager camera;
	/**
	 * Value 1 means live preview scanning; any other value takes the photo-capture path through
	 * launchCameraCapture and onActivityResult.
	 */
	protected int scanMode = 1;
	/**
	 * In live mode this is replaced by the screen height, and onTick wraps the scan line back to
	 * the top once it passes this value.
	 */
	protected int previewHeight = 720;
	protected String savePath = null;
	/**
	 * Static fallback path of the captured photo, used by onActivityResult when imageUri is null.
	 */
	protected  static String imagePath="";
	/**
	 * handleScanResult only evaluates a sheet while this is true.
	 */
	private boolean firstLoad=true;
	//正确数量
	private int correctCount=0;
	

	/**
	 * Set when a captured photo file is handed to the scanner.
	 */
	protected boolean scanRequested = false;
	protected boolean lightOn = false;

	/**
	 * Passed with every preview frame to offerBitmap; toggled by onResultsClick and set back to
	 * true on each rescan.
	 */
	protected boolean showResults = true;
	/**
	 * Source and binary images of the last final result, written to disk by the two save click
	 * handlers.
	 */
	protected ScanResult sourceBitmap = null;
	protected ResultsPacket lastResult;
	protected ScanResult resultBitmap = null;

	/**
	 * Set to null in onStop and recreated in onRestart; trimAnswers posts its delayed restart to
	 * it.
	 */
	Handler handler = new Handler();
	/**
	 * Set after a successful result so onPreviewFrame drops further frames; onScanningClick clears
	 * it.
	 */
	protected boolean paused = false;

	// 扫描线偏移
	private int scanLineOffset = 0;

	/**
	 * Timer built on this activity in surfaceCreated and stopped in surfaceDestroyed, live mode
	 * only.
	 */
	protected TimerHandler surfaceController;

	/**
	 * 拍照图片的保存路径
	 */
	protected Uri imageUri;
	
	//学生答案
	private List<Answer> scanAnswers;
	//学号
	private String studentId;
	//总分
	private float totalScore;
	//试卷名字
	private String testName;
	//Intent传入的模式
	int intentMode;
	//是不是签字的
	private boolean signed;
	//学生信息布局
	private RelativeLayout infoLayout;
	//学生得分布局
	private LinearLayout scoreLayout;
	//考号
	private TextView studentNoText;
	//分数
	private TextView scoreText;
	//考试科目
	private TextView subjectText;
	private TextView statusText;
	//学号
	private TextView errorNoText;
	//分数
	private TextView errorScoreText;
	//确定按钮
	private Button confirmButton;
	//错误列表
	private ListView errorList;
	//错误面板
	private RelativeLayout errorPanel;
	
	private Button extraButton;
	private LinearLayout resultsButtonLayout;
	private Button hideButton;
	//提示布局
	private LinearLayout hintLayout;

	private SurfaceView surfaceView;
	private ImageView scanLineView;

	/**
	 * Preferences store opened in loadIntentData and read there for the key card; nulled in
	 * onStop.
	 */
	private ObjectPreferences cardStore;
	/**
	 * Answer key; when it is missing, loadIntentData finishes the activity.
	 */
	private Card savedCard;
	/**
	 * Card parsed from the scanner's JSON; scoring writes the correct and error counts and the
	 * total score into it.
	 */
	private Card scannedCard;
	//题目数量
	private int answerCount;
	/**
	 * Questions not counted as correct, worked out in applyResults.
	 */
	private int errorCount;

	/**
	 * Frees the camera whenever the activity leaves the screen; onScanningClick or surfaceChanged
	 * reopens it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (cardStore != null) {
			cardStore = null;
		}
		if (handler != null) {
			handler = null;
		}
		releaseCamera();
	}

	/**
	 * Binds all views; hideButton, extraButton and the hint layout start hidden, and tapping the
	 * results button layout goes to a RestartClickListener.
	 */
	protected void initViews() {

		hideButton = (Button) findViewById(R.id.hideButton);
		hideButton.setVisibility(View.GONE);
		confirmButton = (Button) findViewById(R.id.confirm_button);
		statusText = (TextView) findViewById(R.id.txt_status);

		surfaceView = (SurfaceView) findViewById(R.id.preview_view);
		scanLineView = (ImageView) findViewById(R.id.scan_line);

		scoreText = (TextView) findViewById(R.id.student_score);
		subjectText = (TextView) findViewById(R.id.subject_name);
		studentNoText = (TextView) findViewById(R.id.student_no);
		// 学生信息布局
		infoLayout = (RelativeLayout) findViewById(R.id.student_info);
		// 学生分数布局
		scoreLayout = (LinearLayout) findViewById(R.id.student_score_layout);

		extraButton = (Button) findViewById(R.id.resultsButton);
		extraButton.setVisibility(View.GONE);
		errorPanel = (RelativeLayout) findViewById(R.id.student_error_info);
		errorList = (ListView) findViewById(R.id.error_list);
		resultsButtonLayout = (LinearLayout) findViewById(R.id.layout_results_button);
		hintLayout = (LinearLayout) findViewById(R.id.layout_hint);
		errorNoText = (TextView) findViewById(R.id.student_error_no);
		errorScoreText = (TextView) findViewById(R.id.student_error_score);

		resultsButtonLayout.setOnClickListener(new RestartClickListener(this));
		// 隐藏提示
		hintLayout.setVisibility(View.GONE);
	}

	/**
	 * Both modes show the scanner's message in the status text.
	 */
	@Override
	public void onError(String message) {
		if (scanMode == 1)
			statusText.setText(message);
		else
			statusText.setText(message);
	}

	/**
	 * Null results are ignored. In live mode a success, or a result that does not ask for
	 * reconfiguration, is final: the scanner stops, the camera is freed and the scan line hidden
	 * before the sheet is evaluated. Any other result only updates the status and scanning goes
	 * on. Photo mode leaves the scanner and camera as they are.
	 */
	@Override
	public void onResult(boolean success, boolean shouldReconfig,
			ResultsPacket result) {
		lastResult = result;
		if (result != null) {
			if (scanMode == 1) {
				if ((success) || (!shouldReconfig)) {
					if (scannerStarted)
						scanner.stop();
					scannerStarted = false;

					releaseCamera();
					scanLineView.setVisibility(View.GONE);

					handleScanResult( success,result);
				} else {
					// pass status message to main thread
					statusText.setText(result.message);
				}
			} else {
				if ((success) || (!shouldReconfig)) {
					handleScanResult(success, result);
				}
			}
		}
	}

	
	//处理扫描结果
	private void handleScanResult(boolean success, ResultsPacket result) {
		//获取结果图片
		resultBitmap = result.binaryImage;
		//获取扫描图片
		sourceBitmap = result.scanImage;
		// Stops new preview frames from reaching the scanner until the next rescan.
		if (success) {
			paused = true;
		}
		//Case字符串转实体类
		scannedCard = new Gson().fromJson(result.toJson().trim(),
				Card.class);
		// The key card's number is the question count; the key answers are cut to that many, e.g.
		// number 20 keeps positions 0 to 19, so number must not exceed the key list's size.
		if(savedCard!=null&&firstLoad){
			//题目数量
			answerCount=savedCard.getNumber();
			List<Answer> saveAnswers=savedCard.getTestCard().get(0).getAnswer().subList(0, answerCount);
			//设置答案
			scanAnswers=scannedCard.getTestCard().get(0).getAnswer();
			// trimAnswers also shortens scanAnswers to answerCount entries, so later steps compare
			// the same positions in both lists.
			boolean matched=trimAnswers(answerCount, scanAnswers);
			// 答题卡不匹配时界面将重开，学号尚未解析
			if(!matched){
				return;
			}
			// Error collection runs before scoring and does not stop it; a sheet with errors still
			// gets a score.
			ArrayList<ErrList> errors=collectErrors();
			if(matched){
				// scoreAnswers sets studentId and totalScore, which formatTotalScore and both
				// display branches below read, so it must run first.
				scoreAnswers(saveAnswers, scannedCard);
				//格式化
				formatTotalScore();
				applyResults();
			}
			// With no errors the student number is shown with underscores removed, e.g. "12_3"
			// shows as "123", and the confirm button gets a RetryClickListener.
			if(errors.size()==0){
				studentNoText.setText("学号：" + studentId.replace("_", ""));
				scoreText.setText("分数：" + totalScore);
				
				//扫描完成显示学号和分数
				scoreLayout.setVisibility(View.VISIBLE);
				Toast.makeText(this, "学卡扫描完成", Toast.LENGTH_SHORT).show();
				confirmButton.setOnClickListener(new RetryClickListener(this));
			}else{
				// With errors the same score and student number go into the error panel together
				// with the per-question error list.
				Toast.makeText(this, "学生题卡有误", Toast.LENGTH_SHORT).show();
				errorPanel.setVisibility(View.VISIBLE);
				ErrListAdapter adapter=new ErrListAdapter(this, errors);
				errorList.setAdapter(adapter);
				errorScoreText.setVisibility(View.VISIBLE);
				errorNoText.setVisibility(View.VISIBLE);
				errorScoreText.setText("分数：" + totalScore);
				errorNoText.setText("学号：" + studentId.replace("_", ""));
			}
			
		}
	}
	//收集错误详细信息
	private ArrayList<ErrList> collectErrors() {
		// The full key list is read while the loop walks the trimmed scanAnswers, so index i lines
		// up the two lists by position.
		ArrayList<Answer> savedAnswers=savedCard.getTestCard().get(0).getAnswer();
		ArrayList<ErrList> errors=new ArrayList<ErrList>();
		int i=0;
		// There are two error kinds: a blank answer, and an answer with more marked letters than
		// the key. For example, key "AB" and scanned "ABC" give "填涂选项数超出1个". Only lengths are
		// compared here; wrong letters are left to scoring.
		for(Answer answer :scanAnswers){
			//标准答案不为空
			if(!TextUtils.isEmpty(savedAnswers.get(i).getValue())){
				//答题卡答案
				if(TextUtils.isEmpty(answer.getValue())){
					ErrList error=new ErrList();
					error.setErrMsg("尚未填涂");
					error.setIndex(answer.getTestindex());
					error.setValue(savedAnswers.get(i).getValue());
					errors.add(error);
				}else if(!TextUtils.isEmpty(answer.getValue())&&answer.getValue().length()>savedAnswers.get(i).getValue().length()){
					ErrList error=new ErrList();
					error.setErrMsg("填涂选项数超出"+(answer.getValue().length()-savedAnswers.get(i).getValue().length())+"个");
					error.setIndex(answer.getTestindex());
					error.setValue(savedAnswers.get(i).getValue());
					errors.add(error);
				}
			}
			// i moves on for every scanned answer, including those whose key is empty, to keep the
			// positions aligned.
			i++;
		}
		return errors;
	}

	/**
	 * Splits the float's decimal text at the dot and checks the fraction digits. A whole total is
	 * stored without decimals, e.g. 12.0 gives "12"; otherwise the full text is kept, e.g. 12.5
	 * stays "12.5", and 12.05 also keeps its decimals because "05" parses to 5.
	 */
	private void formatTotalScore() {
		// 格式化分数
		String scores[] = (totalScore + "").split("[.]");
		String intScore = scores[0];
		int fraction = Integer.parseInt(scores[1]);
		String formattedScore = "";
		if (fraction == 0) {
			// Math.round does not change the value here because the fraction is zero.
			totalScore = Math.round(totalScore);

			formattedScore = intScore;
			scannedCard.setTotalScore(formattedScore);
		} else {
			scannedCard.setTotalScore(totalScore + "");
		}

	}

	/**
	 * Logs the heap limit, the heap already obtained and its unused part, each divided down to
	 * megabytes.
	 */
	final void logMemoryInfo() {
		((ActivityManager) getSystemService(ACTIVITY_SERVICE))
				.getMemoryInfo(new ActivityManager.MemoryInfo());
		int maxMemory = (int) Runtime.getRuntime().maxMemory() / 1024 / 1024;
		long totalMemory = (int) Runtime.getRuntime().totalMemory() / 1024 / 1024;
		long freeMemory = (int) Runtime.getRuntime().freeMemory() / 1024 / 1024;
		Log.i("----------应用程序最大可用内存 ---------",
				"应用程序最大可用内存 ：" + maxMemory);
		Log.i("--------应用程序已获得内存     ----------",
				"应用程序已获得内存:" + totalMemory);
		Log.i("----------应用程序已获得内存中未使用内存        ---------",
				"应用程序已获得内存中未使用内存" + freeMemory);
	}

	/**
	 * Every question not counted as correct counts as an error, including blank and unscored ones,
	 * e.g. 20 questions with 17 correct give 3 errors.
	 */
	private void applyResults() {
		//错误题数
		errorCount=answerCount-correctCount;
		//正确答题数
		scannedCard.setCrrNumber(correctCount);
		scannedCard.setErrNumber(errorCount);
	}

	//处理答案
	private void scoreAnswers(List<Answer> saveAnswers, Card scanCard) {
		// 学号
		studentId = scanCard.getTestCard().get(0).getCardId();
		// 每张题卡从0分开始
		totalScore=0;
		// Both counters restart at zero so that rescanning a sheet does not add to the previous
		// total.
		correctCount=0;
		int i=0;
		// The loop walks the key answers; i picks the scanned answer at the same position in
		// scanAnswers.
		for (Answer answer : saveAnswers) {
			//学生扫描答案
			String scanAnswer=scanAnswers.get(i).getValue();
			//标准答案
			String savedAnswer=answer.getValue();
			//得分
			String savedScore=answer.getScore();
			//漏选得分
			String lessScore=answer.getlScore();

			// Overwritten on each question, so after the loop it holds the last question's flag.
			signed = answer.isSign();

			int questionIndex=ScoreUtils.parseIntOrZero(answer.getTestindex());
			
			// Levels other than 0, 1 and 2 match no case, so such a question adds no score and is
			// not counted as correct.
			int level=ScoreUtils.matchLevel(savedAnswer,scanAnswer);
			switch (level) {
			//全部匹配
			case 0:
				// The numeric value is added to the total, while the score is stored on the answer
				// as the original text.
				float fullScore=ScoreUtils.parseFloatOrZero(savedScore);
				scanAnswers.get(i).setScore(savedScore);
				scanAnswers.get(i).setIsReal(questionIndex);
				totalScore+=fullScore;
				correctCount+=1;
				break;
			//有漏选
			case 1:
				//漏选规则不为0
				if(ScoreUtils.parseFloatOrZero(lessScore)!=0){
					float lessScoreValue=ScoreUtils.parseFloatOrZero(lessScore);
					scanAnswers.get(i).setScore(lessScore);
					scanAnswers.get(i).setIsReal(questionIndex);
					totalScore+=lessScoreValue;
					// A partial answer with nonzero partial credit counts as correct, so
					// applyResults does not count it as an error.
					correctCount+=1;
					// The break sits inside the if, so only partial answers with zero partial
					// credit fall through into case 2.
					break;
				}
				// 漏选不得分时按错选处理
			//有错选
			case 2:
				// Throws NumberFormatException if the test index is not numeric, unlike the
				// parseIntOrZero used for questionIndex above.
				int testIndex=Integer.parseInt(answer.getTestindex());
				// Both the key answer and the scanned answer are marked with the question index.
				answer.setIsError(testIndex);
				scanAnswers.get(i).setIsError(testIndex);
				break;
			}
			i++;
		}
		//加上学科得分
		totalScore=totalScore+parseSubjectScore(scanCard.getTestCard().get(0).getSubject());
	}
  //整理答案
	private boolean trimAnswers(int number, List<Answer> answers) {
		boolean trimmed=false;
		// If the scanned card has fewer answers than the answer card defines, this shows a
		// mismatch toast and reopens this screen for the next sheet after one second. The caller
		// must then stop.
		if (number <= answers.size()) {
			// The field is reassigned rather than the parameter; the caller passes the same list,
			// so both refer to the first number entries.
			scanAnswers = scanAnswers.subList(0, number);
			trimmed=true;
		} else {
			Toast.makeText(this, "答题卡不匹配", Toast.LENGTH_SHORT).show();
			handler.postDelayed(new RestartActivityRunnable(this, 1), 1000);
		}
		return trimmed;
	}

	//解析分数
	private int parseSubjectScore(String scores) {
		// Splits the subject text into two-character groups and adds up their values, skipping any
		// group that contains '_'.
		int subject = 0;
		StringBuffer sb = new StringBuffer(scores);
		int length = sb.length();
		int increase = 0;
		// Inserts a '|' after every second character except at the end, e.g. "0512_3" becomes
		// "05|12|_3", and "123" becomes "12|3".
		for (int i = 0; i < length; i++) {
			if (i % 2 != 0 && i != length - 1) {
				increase++;
				sb.insert(i + increase, "|");
			}
		}
		Log.e("buffer", sb.toString());
		String[] groups = sb.toString().split("\\|");
		for (int i = 0; i < groups.length; i++) {
			// With the example above, "05" adds 5, "12" adds 12 and "_3" is skipped, giving 17.
			if (!groups[i].contains("_")) {
				// A leading zero keeps only the second digit; Integer.decode would otherwise read
				// "09" as octal and reject it.
				if (groups[i].charAt(0) == '0') {
					String c = new StringBuilder().append(groups[i].charAt(1))
							.toString();
					subject += Integer.decode(c);
				} else {
					subject += Integer.decode(groups[i]);
				}
			}

		}
		return subject;
	}

	/**
	 * Photo mode only: the status shows that recognition is running.
	 */
	@Override
	public void onFinished() {
		if (scanMode != 1) {
			statusText.setText("正在识别...");
		}
	}

	/**
	 * Moves the scan line down one pixel per tick through its top margin and returns it to the top
	 * once it passes previewHeight.
	 */
	@Override
	public void onTick() {
		FrameLayout.LayoutParams flp = (FrameLayout.LayoutParams) this.scanLineView
				.getLayoutParams();
		scanLineOffset += 1;
		flp.setMargins(0, scanLineOffset, scanLineView.getWidth(),
				scanLineView.getHeight());
		if (scanLineOffset > this.previewHeight)
			scanLineOffset = 0;
		scanLineView.requestLayout();
	}

	/**
	 * Only used in photo mode with RESULT_OK; the request code is not checked. The photo path
	 * comes from imageUri, or from imagePath when imageUri is null, and is handed to the scanner
	 * only if the file exists.
	 */
	@Override
	protected void onActivityResult(
			final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("ITAG", "onActivityResult");
		if (resultCode == RESULT_OK) {
			// 如果不是实时扫描
			if (scanMode != 1) {
				String filePath = null;
				if (imageUri != null)
					filePath = imageUri.getPath();
				else
					filePath = imagePath;
				if (filePath != null) {
					if (new File(filePath).exists()) {
						statusText.setText("正在识别...");

						scanRequested = true;
						scanner.offerFileName(new FileNamePacket(filePath,
								false));
					}
				}
			}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_uisimplescanstudentanswer);
		loadIntentData();
		// 保存图片的路径
		savePath = Environment.getExternalStorageDirectory().toString()
				+ "/ExamSheetScanner/";
		try {
			//根路径
			File folder = new File(savePath);
			//保持创建根目录
			if (!folder.exists()) {
				folder.mkdirs();
			}
		} catch (Exception ex) {

		}

		// A negative mode is taken from the intent's "mode" extra, which defaults to 1.
		if (scanMode < 0) {
			scanMode = getIntent().getIntExtra("mode", 1);
			if (scanMode < 0)
				scanMode = 1;
		}

		if (!scannerStarted) {
			scanner.setHandler(new CallbackHandler(this));
			scanner.start();
			scannerStarted = true;
		}
		// Views must be bound before the branch below, which uses scanLineView, surfaceView and
		// statusText.
		initViews();

		if (scanMode == 1) {// onstart up in auto mode
			DisplayMetrics metrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			// The scan line image is one twentieth of the screen height, e.g. 96 pixels on a
			// 1920-pixel screen.
			previewHeight = metrics.heightPixels;

			Bitmap gradientBitmap = createGradientBitmap(metrics.widthPixels,
					previewHeight / 20);

			scanLineView.setImageBitmap(gradientBitmap);

			// From here the surface callbacks open and release the camera and start the scan-line
			// timer.
			this.surfaceView.getHolder().addCallback(this);

		} else {
			// onstart up in manual mode
			launchCameraCapture();
		}
		// 设置字体为红色
		statusText.setTextColor(Color.RED);
		// These scanner settings are applied after scanner.start() on every create, in both modes.
		scanner.setScanMode(2);

		scanner.setThresholdVersion1(60);
		scanner.setThresholdVersion2(80);
		scanner.setLuminanceSensitivity(15);
		scanner.setImageHeight(480);
	}

	/***
	 * 加载activity传递的数据
	 */
	private void loadIntentData() {

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			this.testName = extras.getString("testName");
		}
		//初始化CardType的SharedPreferences
		this.cardStore = new ObjectPreferences(this, Constants.cardType);

		// The extras are read a second time; "mode" goes into intentMode, which is separate from
		// scanMode.
		Bundle modeExtras = getIntent().getExtras();
		if (modeExtras != null) {
			intentMode = modeExtras.getInt("mode");
		}
		// 获取到存储的答案答题卡
		this.savedCard = this.cardStore.getObject(
				Constants.jjbCardType, Card.class);
		//检测答题数据是否存在
		if (this.savedCard == null) {
			// Without a stored key card no sheet can be scored, so the user is told to scan the
			// answer card first.
			Toast.makeText(getBaseContext(), "请先扫描答案答题卡设置答案", Toast.LENGTH_LONG)
					.show();
			finish();
		}

	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onStop dropped the handler that the next sheet's restart is posted to.
		handler = new Handler();
	}

	/**
	 * Stops the scanner here if it is still running; onStop does not stop it.
	 */
	@Override
	protected void onDestroy() {
		if (scannerStarted)
			scanner.stop();
		scannerStarted = false;
		super.onDestroy();
	}

	/**
	 * Does nothing while the camera is closed; lightOn keeps the torch state so onScanningClick
	 * can apply it again.
	 */
	public void onLightSwitchClick(final View view) {
		if (camera != null) {
			lightOn = !lightOn;
			camera.setTorch(lightOn);
		}
	}

	/**
	 * The preview size is read from the camera parameters on every frame before the frame is
	 * offered.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera c) {
		int width = c.getParameters().getPreviewSize().width;
		int height = c.getParameters().getPreviewSize().height;

		if (data != null) {
			if (paused)
				return;

			scanner.offerBitmap(8, width, height, data, showResults);
		}
	}

	public void onResultsClick(final View view) {
		showResults = !showResults;
	}

	/**
	 * Each save overwrites the same file in savePath.
	 */
	public void onSaveCertaintiesBitmapClick(final View view) {
		if (resultBitmap != null)
			resultBitmap.saveToFile(savePath + "results.pxs");
	}

	public void onSaveSrcBitmapClick(final View view) {
		if (sourceBitmap != null)
			sourceBitmap.saveToFile(savePath + "source.pxs");
	}

	/**
	 * startCamera does nothing if the camera is already open.
	 */
	public void onScanningClick(final View view) {
		if (scanMode == 1) {
			// A final result stopped the scanner and freed the camera; both start again here.
			startCamera(720);
			if (!scannerStarted) {
				scanner.start();
				scannerStarted = true;
			}
			if (camera != null) {
				camera.setTorch(lightOn);
			}
			showResults = true;
			scanner.restart();
			paused = false;
		} else {
			// Photo mode opens the capture intent again for the next sheet.
			scanner.restart();
			paused = false;
			launchCameraCapture();
		}
	}

	public void onShowCertaintiesBitmapClick(final View view) {

	}

	public void onShowJsonClick(final View view) {

	}

	public void onShowSrcBitmapClick(final View view) {

	}

	@Override
	public void surfaceCreated(final SurfaceHolder holder) {
		if (scanMode == 1) {
			surfaceView.setKeepScreenOn(true);
			surfaceController = new TimerHandler(this);
			surfaceController.start();
		}
	}

	/**
	 * Opens the camera with a desired preview height of 720; later surface changes do nothing
	 * while the camera is open.
	 */
	@Override
	public void surfaceChanged(final SurfaceHolder holder, final int format,
			final int width, final int height) {
		if (scanMode == 1)
			startCamera(720);
	}

	/**
	 * Frees the camera and stops the scan-line timer when the surface goes away in live mode.
	 */
	@Override
	public void surfaceDestroyed(final SurfaceHolder holder) {
		if (scanMode == 1) {
			releaseCamera();
			surfaceView.setKeepScreenOn(false);
			if (surfaceController != null) {
				surfaceController.stop();
				surfaceController = null;
			}
		}
	}

	/**
	 * Sets camera to null, so calling this again does nothing.
	 */
	private void releaseCamera() {
		if (camera != null) {
			
			camera.stopPreview();
			
			camera.release();
			camera = null;
		}
	}

	/**
	 * Fills every pixel with blue whose alpha grows with the row, so the top row is fully
	 * transparent and the lower rows get more opaque. For example, with height 96 the factor is
	 * 255/96 ≈ 2.66, so row 48 gets alpha 127.
	 */
	protected Bitmap createGradientBitmap(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);
		if (bitmap != null) {
			if (height < 10)
				height = 10;

			if (width < 100)
				width = 100;

			double factor = 255.0 / height;
			int color = 255;
			for (int x = 0; x < width; x++) {
				for (int y = 0; y < height; y++) {
					// 透明度随行数递增
					color = (color & 0xffffff) | ((int) (y * factor) << 24);

					bitmap.setPixel(x, y, color);
				}
			}
			return bitmap;
		} else
			return null;
	}

	
	/**
	 * Returns true only when the camera is opened by this call. It returns false if a camera is
	 * already open, or if opening throws an IOException, in which case the message is shown in the
	 * status text.
	 */
	private boolean startCamera(int desiredHeight) {
		boolean opened = false;

		if (camera == null) {
			try {
				camera = new CameraManager();
				camera.setPreviewSize(desiredHeight);
				camera.setPreviewCallback(this);
				camera.open(this.surfaceView.getHolder());
				camera.setOrientation();
				camera.startPreview();
				opened = true;
			} catch (IOException e) {
				camera = null;
				this.statusText.setText(e.getMessage());
			}
		}

		return opened;
	}
	
	/**
	 * The capture always goes to the same file, ExamSheetScanner.jpg in savePath. Any old copy is
	 * deleted first, so the existence check in onActivityResult only passes for the new photo. The
	 * request code is 1.
	 */
	private void launchCameraCapture() {
		Intent intent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);

		File folder = new File(savePath);
		if (!folder.exists())
			folder.mkdirs();

		File photo = new File(savePath + "ExamSheetScanner.jpg");
		imagePath = photo.getAbsolutePath();
		if (photo.exists())
			photo.delete();

		imageUri = Uri.fromFile(photo);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, 1);
	}
}
