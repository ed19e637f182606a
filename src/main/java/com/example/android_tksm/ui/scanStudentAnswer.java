/*
 * Scans and grades students' answer sheets against a stored answer key. With scanMode 1 it runs a
 * live camera preview and feeds each frame to a ScanController; otherwise it opens the camera app
 * and hands the saved photo to the same scanner. The scanner reports back through onResult, which
 * parses the packet into a Card, trims its answers to the key's length, lists blank or overfilled
 * questions, then scores it in compareAnswers. A sheet with no such problems is added to
 * scannedCards and written back to ObjectPreferences. Every tenth sheet gets a batch summary
 * instead of the single-sheet panel. The grading methods share answers, totalScore, correctCount
 * and cardId, so trimming must come before error collection and scoring.
 */
package com.example.android_tksm.ui;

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
import android.view.KeyEvent;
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
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.bean.ErrList;
import com.example.android_tksm.constant.Constants;
import com.example.android_tksm.network.ObjectPreferences;
import com.example.android_tksm.network.ScoreUtils;
import com.example.android_tksm.network.ToastUtil;
import com.example.android_tksm.ui.adapter.ErrListAdapter;
import com.example.android_tksm.view.MyTitleBar;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import renreno.examsheetscanner.camera.CameraManager;
import renreno.examsheetscanner.natives.ScanResult;
import renreno.examsheetscanner.utils.CallbackHandler;
import renreno.examsheetscanner.utils.FileNamePacket;
import renreno.examsheetscanner.utils.ResultsPacket;
import renreno.examsheetscanner.utils.ScanController;
import renreno.examsheetscanner.utils.ScanListener;
import renreno.examsheetscanner.utils.TickListener;
import renreno.examsheetscanner.utils.TimerHandler;

public class scanStudentAnswer extends BaseActivity implements
		Camera.PreviewCallback, SurfaceHolder.Callback, ScanListener, TickListener {

	/**
	 * Answer key loaded from cardStore under answerCardType; getNumber gives the question count,
	 * and the first test card's answers are the key values and scores.
	 */
	Card testCard;
	/**
	 * Card parsed from the latest packet; formatTotalScore and saveCardRecord write its totals
	 * before it is stored.
	 */
	private Card scannedCard;

	/**
	 * Current sheet's student answers, cut to the key's length by trimAnswers and then marked with
	 * a score or error by compareAnswers.
	 */
	private List<Answer> answers;
	/**
	 * Value of the "mode" extra, passed back to UIScancompletion on exit; scanMode is what picks
	 * live or photo scanning.
	 */
	int mode;
	/**
	 * Sheets stored so far, loaded from and written back to cardStore under studentCardType; its
	 * size drives the batch check and the scanned counters.
	 */
	List<Card> scannedCards;
	private Button finishButton, scannedCountButton;

	String testName;
	/**
	 * Latest packet given to onResult, kept even when it is null.
	 */
	private ResultsPacket lastResult;
	private boolean sign;

	// 答错的题数
	private int errorCount;

	// 考试总题数
	int totalCount;

	private TextView countText, scoreText, successScoreText,
			successNumberText, hintText, accuracyText, errorScoreText,
			studentNumberText;

	/**
	 * Recognition worker started once in onCreate; it calls back into this activity's ScanListener
	 * methods through a CallbackHandler and is stopped in onDestroy.
	 */
	protected ScanController scanner = new ScanController();

	protected boolean initialized = false;

	/**
	 * 1 means live preview scanning; any other value means scanning a photo taken by the camera
	 * app.
	 */
	protected int scanMode = 1;

	private Button hiddenButton;

	/**
	 * Replaced by the screen height in live mode; the scan line's offset wraps once it passes this
	 * value.
	 */
	protected int previewHeight = 720;

	/**
	 * External storage directory plus "/ExamSheetScanner/"; it ends in a slash so file names can
	 * be appended directly.
	 */
	protected String savePath = null;

	protected CameraManager cameraManager;

	/**
	 * Grading runs only while this is true and an answer key is loaded.
	 */
	private boolean gradingEnabled = true;

	/**
	 * Images from the last packet; the save buttons write them to files.
	 */
	protected ScanResult sourceBitmap = null;
	protected ScanResult certaintyBitmap = null;

	private int correctCount = 0;

	protected TextView statusText;

	protected SurfaceView previewSurface;

	protected ImageView scanLine;

	/**
	 * While true, onPreviewFrame stops passing frames on; an auto-submitted result sets it and
	 * onScanningClick clears it.
	 */
	protected boolean scanPaused = false;

	/**
	 * Scan line's top margin in pixels; it grows by 1 each tick and returns to 0 after passing
	 * previewHeight.
	 */
	private int scanLineOffset = 0;

	private LinearLayout successPanel, resultPanel;

	private MyTitleBar titleBar;

	private RelativeLayout errorPanel;
	private TextView testNameText;

	/**
	 * Absolute path of the photo file; onActivityResult falls back to it when imageUri is null.
	 */
	protected static String capturedImagePath = "";

	/**
	 * Posts the delayed navigation after a clean single result; onStop nulls it and onRestart
	 * creates a new one.
	 */
	Handler handler = new Handler();

	private ListView errorList;

	private LinearLayout rightLayout;

	private LinearLayout leftLayout;

	/**
	 * Preference store for the key and the stored sheets; onStop nulls it and loadIntentExtras
	 * creates a new one.
	 */
	private ObjectPreferences cardStore;

	private float totalScore;

	/**
	 * File URI that the camera app is asked to write the photo into.
	 */
	protected Uri imageUri;

	/**
	 * Student number of the current sheet; underscores are removed before it is shown.
	 */
	private String cardId;

	/**
	 * Scores each key answer against the student answer at the same position, so answers must
	 * already be trimmed to the key's length. It starts totalScore and correctCount from 0 for
	 * each sheet, then adds the subjective score.
	 */
	private void compareAnswers(List<Answer> keyAnswers, Card studentCard) {
		// 学号
		cardId = studentCard.getTestCard().get(0).getCardId();
		// Reset here so that scores from the previous sheet do not carry over.
		totalScore = 0;
		correctCount = 0;
		// Index into answers that advances with each key answer, pairing the two lists by
		// position.
		int j = 0;
		for (Answer rightAnswer : keyAnswers) {
			// 正确答案
			String rightValue = rightAnswer.getValue();
			// 学生答案
			String userValue = answers.get(j).getValue();
			float earned = 0;
			// 分数
			String score = rightAnswer.getScore();
			String lScore = rightAnswer.getlScore();
			sign = rightAnswer.isSign();
			// 题号
			String testIndex = rightAnswer.getTestindex();
			int questionNumber = ScoreUtils.parseIntOrZero(testIndex);

			// The switch gives full credit for level 0. Level 1 gets partial credit only when
			// lScore is non-zero; otherwise it falls through and is marked as an error like level
			// 2. Any other level leaves the answer unmarked.
			int level = ScoreUtils.matchLevel(rightValue, userValue);

			switch (level) {
			case 0:
				earned = ScoreUtils.parseFloatOrZero(score);
				answers.get(j).setScore(score);
				// 标记为正确答案
				answers.get(j).setIsReal(questionNumber);
				totalScore += earned;
				correctCount++;
				break;
			// No break outside the if: an lScore of "0" or one that cannot be parsed falls through
			// to case 2, so the answer is marked wrong.
			case 1:
				if (ScoreUtils.parseFloatOrZero(lScore) != 0) {
					earned = ScoreUtils.parseFloatOrZero(lScore);
					answers.get(j).setScore(lScore);
					answers.get(j).setIsReal(questionNumber);
					totalScore += earned;
					correctCount++;
					break;
				}
			case 2:
				// Unlike questionNumber, this uses Integer.parseInt, which throws
				// NumberFormatException on an index that is not numeric.
				int index = Integer.parseInt(rightAnswer.getTestindex());
				rightAnswer.setIsError(index);
				answers.get(j).setIsError(index);
				break;
			}
			j++;
		}
		// 获取主观分
		String subjectScores = studentCard.getTestCard().get(0).getSubject();
		// Subjective marks are added after the objective loop, so totalScore is the whole sheet's
		// score.
		totalScore += sumSubjectScore(subjectScores);
	}

	/**
	 * Batch variant of showSingleResult. It grades the same way, but for a clean sheet it also
	 * shows the accuracy, the running sheet count and the result panel, and it wires finishButton.
	 * A sheet with errors shows the error panel and is not stored.
	 */
	private void showBatchResult(boolean autoSubmitted, ResultsPacket packet) {
		sourceBitmap = packet.scanImage;

		certaintyBitmap = packet.binaryImage;

		if (autoSubmitted) {
			scanPaused = true;
		}
		Gson gson = new Gson();

		// The packet is serialised to JSON and read back with Gson to get a Card with the same
		// fields.
		scannedCard = gson.fromJson(packet.toJson().trim(), Card.class);
		if (testCard != null && gradingEnabled) {
			totalCount = testCard.getNumber();
			// subList throws IndexOutOfBoundsException if the key holds fewer answers than
			// getNumber.
			List<Answer> keyAnswers = testCard.getTestCard().get(0)
					.getAnswer().subList(0, totalCount);
			// trimAnswers must run before collectAnswerErrors and compareAnswers because both walk
			// answers by index alongside the key. When the sheet has fewer answers than the key,
			// it restarts the activity and returns false.
			answers = scannedCard.getTestCard().get(0).getAnswer();
			// 获取答案核对状态
			boolean verify = trimAnswers(totalCount, answers);
			// 填涂有误的题
			ArrayList<ErrList> answerErrors = collectAnswerErrors();
			if (verify) {

				// 比较答案
				compareAnswers(keyAnswers, scannedCard);
				// A sheet with blank or overfilled questions shows its score and errors but is
				// neither formatted nor saved.
				if (answerErrors.size() != 0) {
					Toast.makeText(this, "学生题卡有误", Toast.LENGTH_SHORT).show();
					errorPanel.setVisibility(View.VISIBLE);
					errorList.setAdapter(new ErrListAdapter(this, answerErrors));
					errorScoreText.setVisibility(View.VISIBLE);
					studentNumberText.setVisibility(View.VISIBLE);
					errorScoreText.setText("分数：" + totalScore);
					studentNumberText.setText("学号：" + cardId.replace("_", ""));

				} else {
					formatTotalScore();
					saveCardRecord();
					// Shadows the field; it reads the count that saveCardRecord just set on the
					// card.
					int correctCount = scannedCard.getCrrNumber();
					// Two decimals for accuracy, e.g. 18 correct of 20 gives 90.00.
					DecimalFormat df = new DecimalFormat("#.00");
					String percent = df
							.format(((float) correctCount) / totalCount * 100);
					accuracyText.setText("正确率" + percent + "%");
					countText.setText("你已连续扫描" + scannedCards.size() + "张题卡，请检查题卡是否有误。");
					scannedCountButton.setText("已扫描" + scannedCards.size() + "张");
					scoreText.setText("分数：" + totalScore);
					resultPanel.setVisibility(View.VISIBLE);
					ToastUtil.showToast(this, "学卡扫描完成", Toast.LENGTH_SHORT);
					finishButton.setOnClickListener(new DelayedAchievementsClickListener(this));
				}
			}
		}
	}

	/**
	 * Opens the camera only while cameraManager is null, so repeated surface changes do not reopen
	 * it. Returns true only when this call opened it. An IOException clears cameraManager, so the
	 * next surface change tries again, and its message goes to the status text.
	 */
	private boolean startCamera(int height) {
		boolean success = false;

		if (cameraManager == null) {
			try {
				cameraManager = new CameraManager();
				cameraManager.setPreviewSize(height);
				// Preview frames from the opened camera go to onPreviewFrame.
				cameraManager.setPreviewCallback(scanStudentAnswer.this);
				cameraManager.open(previewSurface.getHolder());
				cameraManager.setOrientation();
				cameraManager.startPreview();

				success = true;
			} catch (IOException e) {
				cameraManager = null;
				statusText.setText(e.getMessage());
			}
		}
		return success;
	}

	/**
	 * When the sheet holds at least total answers, it keeps the first total entries and returns
	 * true; e.g. with total 20 and 25 read, 20 remain. Otherwise it shows a mismatch toast, starts
	 * a fresh copy of this activity, finishes this one and returns false. It trims the field,
	 * which is the same list the callers pass in.
	 */
	private boolean trimAnswers(int total, List<Answer> answers) {
		boolean verify = false;
		int filledCount = answers.size();
		if (total > filledCount) {
			ToastUtil.showToast(this, "答题卡不匹配", Toast.LENGTH_SHORT);
			Intent intent = new Intent(this, scanStudentAnswer.class);
			startActivity(intent);
			finish();
		} else {
			this.answers = this.answers.subList(0, total);
			verify = true;
		}
		return verify;
	}

	/**
	 * 计算主观题分数
	 */
	private int sumSubjectScore(String scores) {
		int border = 0;
		// Scores are two-character fields. The loop inserts '|' after each pair except at the end,
		// and border counts the inserted characters so that later positions shift. Because length
		// is read once before the loop, the growing buffer does not extend it.
		StringBuffer sb = new StringBuffer(scores);
		int length = sb.length();
		for (int i = 0; i < length; i++) {
			// Example: "051203" becomes "05|12|03"; for odd lengths such as "051" the last group
			// is "1".
			if (i % 2 != 0 && i != length - 1) {
				sb.insert(i + (++border), "|");
			}
		}
		Log.e("buffer", sb.toString());
		// Splitting needs a non-empty input, because each group's first character is read below.
		String[] groups = sb.toString().split("\\|");
		int subjectScore = 0;
		for (int i = 0; i < groups.length; i++) {
			// Groups containing '_' count as unscored and add nothing.
			if (!groups[i].contains("_")) {
				// Integer.decode reads a leading 0 as octal, so "08" would throw; using only the
				// second digit avoids that. For example, "05|12|03" adds up to 5 + 12 + 3 = 20.
				if (groups[i].charAt(0) == '0') {
					subjectScore += Integer.decode(String
							.valueOf(groups[i].charAt(1)));
				} else {
					subjectScore += Integer.decode(groups[i]);
				}
			}
		}
		return subjectScore;
	}

	/**
	 * Grades one sheet. A clean sheet is formatted, saved and shown in the success panel, and the
	 * next step is posted one second later. A sheet with blank or overfilled questions hides the
	 * success panel and shows the error list with its score.
	 */
	private void showSingleResult(boolean autoSubmitted, ResultsPacket packet) {
		sourceBitmap = packet.scanImage;

		certaintyBitmap = packet.binaryImage;

		if (autoSubmitted) {
			scanPaused = true;
		}
		Gson gson = new Gson();

		// Same parsing and grading order as showBatchResult.
		scannedCard = gson.fromJson(packet.toJson().trim(), Card.class);
		if (testCard != null && gradingEnabled) {
			totalCount = testCard.getNumber();
			List<Answer> keyAnswers = testCard.getTestCard().get(0)
					.getAnswer().subList(0, totalCount);
			answers = scannedCard.getTestCard().get(0).getAnswer();
			// 获取答案核对状态
			boolean verify = trimAnswers(totalCount, answers);
			// 填涂有误的题
			ArrayList<ErrList> answerErrors = collectAnswerErrors();
			if (verify) {

				// 比较答案
				compareAnswers(keyAnswers, scannedCard);
				// Only sheets without errors reach saveCardRecord.
				if (answerErrors.size() != 0) {
					successPanel.setVisibility(View.GONE);
					ToastUtil.showToast(this, "学生题卡有误", Toast.LENGTH_SHORT);
					errorPanel.setVisibility(View.VISIBLE);
					errorList.setAdapter(new ErrListAdapter(this, answerErrors));
					errorScoreText.setVisibility(View.VISIBLE);
					studentNumberText.setVisibility(View.VISIBLE);
					errorScoreText.setText("分数：" + totalScore);
					studentNumberText.setText("学号：" + cardId.replace("_", ""));

				} else {
					formatTotalScore();
					saveCardRecord();
					successNumberText.setText("学号：" + cardId.replace("_", ""));
					successScoreText.setText("分数：" + totalScore);
					successPanel.setVisibility(View.VISIBLE);
					Toast.makeText(this, "学卡扫描完成", Toast.LENGTH_SHORT).show();
					// Uses handler, which onStop sets to null and onRestart creates again.
					handler.postDelayed(new DelayedNavigationTask(this,1), 1000);
				}
			}
		}
	}

	/**
	 * Reads the testName and mode extras, recreates cardStore, loads the stored sheets (an empty
	 * list when none exist) and loads the answer key. onCreate and onRestart both call it because
	 * onStop drops these.
	 */
	private void loadIntentExtras() {
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			testName = extras.getString("testName");
		}
		
		cardStore = new ObjectPreferences(this, Constants.cardType);
		Bundle modeExtras = getIntent().getExtras();
		if (modeExtras != null) {
			mode = modeExtras.getInt("mode");
		}
		scannedCards = (List<Card>) cardStore.getObject(
				Constants.studentCardType, List.class);
		if (scannedCards == null) {
			scannedCards = new ArrayList<Card>();
		}
		testCard = cardStore.getObject(Constants.answerCardType,
				Card.class);
	}

	/**
	 * Stops, releases and nulls the camera so that startCamera can open it again; does nothing
	 * when it is already closed.
	 */
	private void stopCamera() {
		if (cameraManager != null) {
			cameraManager.stopPreview();
			cameraManager.release();
			cameraManager = null;
		}
	}

	/**
	 * Asks the camera app to write to savePath + "ExamSheetScanner.jpg" with request code 1. An
	 * older file is deleted first, so the existence check in onActivityResult reflects the new
	 * photo.
	 */
	private void launchCameraIntent() {
		Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File saveDir = new File(savePath);
		if (!saveDir.exists()) {
			saveDir.mkdirs();
		}
		File photoFile = new File(savePath + "ExamSheetScanner.jpg");

		capturedImagePath = photoFile.getAbsolutePath();

		if (photoFile.exists()) {
			photoFile.delete();
		}
		imageUri = Uri.fromFile(photoFile);
		cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(cameraIntent, 1);

	}

	final void formatTotalScore() {
		String total = totalScore + "";
		// The float's text is split at the point. For 17.0 the fraction "0" parses to zero, so the
		// card gets "17"; for 17.5 it gets "17.5".
		String[] parts = total.split("[.]");
		String partOne = parts[0];
		String partTwo = parts[1];
		if (Integer.parseInt(partTwo) == 0) {
			totalScore = Math.round(totalScore);// 四舍五入
			scannedCard.setTotalScore(partOne);
		} else {
			scannedCard.setTotalScore(totalScore + "");
		}
	}

	/**
	 * Walks answers alongside the full key list, so answers must already be trimmed to stay within
	 * the key. Key entries with an empty value are skipped. A blank student answer is reported as
	 * not filled; a longer one is reported with the surplus count, e.g. key "AB" and answer "ABCD"
	 * give 2 extra.
	 */
	private ArrayList<ErrList> collectAnswerErrors() {
		ArrayList<Answer> keyAnswers = testCard.getTestCard().get(0)
				.getAnswer();
		int i = 0;
		ArrayList<ErrList> errors = new ArrayList<ErrList>();
		for (Answer answer : answers) {
			if (!TextUtils.isEmpty(keyAnswers.get(i).getValue())) {
				if (TextUtils.isEmpty(answer.getValue())) {
					ErrList errList = new ErrList();
					errList.setErrMsg("尚未填涂");
					errList.setIndex(answer.getTestindex());
					errList.setValue(keyAnswers.get(i).getValue());
					errors.add(errList);
				} else if (answer.getValue().length() > keyAnswers.get(i)
						.getValue().length()) {
					ErrList errList = new ErrList();
					errList.setErrMsg("填涂选项数超出"
							+ (answer.getValue().length() - keyAnswers.get(i)
									.getValue().length()) + "个");
					errList.setIndex(answer.getTestindex());
					errList.setValue(keyAnswers.get(i).getValue());
					errors.add(errList);
				}
			}
			i++;

		}
		return errors;
	}

	/**
	 * Logs the runtime's maximum, obtained and free heap in megabytes.
	 */
	final void logMemoryUsage() {
		ActivityManager am = ((ActivityManager) getSystemService(ACTIVITY_SERVICE));
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);

		int nativeMaxMemory = (int) Runtime.getRuntime().maxMemory() / 1024
				/ 1024;

		long nativeHeapSize = (int) Runtime.getRuntime().totalMemory() / 1024
				/ 1024;
		long nativeHeapFreeSize = (int) Runtime.getRuntime().freeMemory() / 1024
				/ 1024;
		Log.i("----------应用程序最大可用内存 ---------", "应用程序最大可用内存 ：" + nativeMaxMemory);
		Log.i("--------应用程序已获得内存     ----------", "应用程序已获得内存:" + nativeHeapSize);
		Log.i("----------应用程序已获得内存中未使用内存        ---------", "应用程序已获得内存中未使用内存"
				+ nativeHeapFreeSize);

	}

	final void saveCardRecord() {
		// e.g. 20 questions with 17 correct gives 3 errors; correctCount comes from
		// compareAnswers.
		errorCount = totalCount - correctCount;
		scannedCard.setCrrNumber(correctCount);
		scannedCard.setErrNumber(errorCount);
		// The whole list is written back after every stored sheet.
		scannedCards.add(scannedCard);
		cardStore.putObject(Constants.studentCardType, scannedCards);
	}

	
	/**
	 * Builds a width by height bitmap whose colour bits stay at c's initial 0x0000FF while alpha
	 * rises from 0 at the top row toward 255 at the bottom.
	 */
	protected Bitmap createGradientBitmap(int width, int height) {
		Bitmap scanLineBitmap = Bitmap.createBitmap(width, height,
				Bitmap.Config.ARGB_8888);

		if (scanLineBitmap != null) {

			if (height < 10) {
				height = 10;
			}

			if (width < 100) {
				width = 100;
			}

			final double inc = 255.0 / height;

			int c = 255;
			for (int i = 0; i < width; ++i) {
				for (int j = 0; j < height; ++j) {
					// Keeps the RGB bits and puts j*inc in the alpha byte; with height 36, inc is
					// about 7.08, so row 18 gets alpha 127.
					c = (c & 0x00ffffff) | ((int) (j * inc) << 24);
					scanLineBitmap.setPixel(i, j, c);
				}
			}

			return scanLineBitmap;
		} else {
			return null;
		}

	}

	/**
	 * Shows the scanner's error text in the status line in both modes.
	 */
	@Override
	public void onError(String error) {
		if (scanMode == 1) {
			statusText.setText(error);
		} else {
			statusText.setText(error);
		}
	}

	/**
	 * Called by the scanner when it has a result or needs to report progress.
	 */
	@Override
	public void onResult(boolean autoSubmitted, boolean haveResult, ResultsPacket packet) {
		lastResult = packet;

		if (packet != null) {
			if (scanMode == 1) {

				// In live mode, an auto-submitted packet or one without a result stops the camera
				// and grades; any other packet only updates the status text, and scanning goes on.
				if (autoSubmitted || !haveResult) {
					stopCamera();
					scanLine.setVisibility(View.GONE);

					// With 9, 19, 29… sheets already stored, the sheet now being scanned is the
					// 10th, 20th… and gets the batch summary; 0 stored gives a single result.
					if (scannedCards.size() != 0
							&& (scannedCards.size() + 1) % 10 == 0) {
						// 批量
						showBatchResult(autoSubmitted, packet);
					} else {
						// 单独
						showSingleResult(autoSubmitted, packet);
					}

				} else {
					statusText.setText(packet.message);
				}
			} else {
				if (autoSubmitted || !haveResult) {
					stopCamera();
					showSingleResult(autoSubmitted, packet);
				}
			}
		}
	}

	/**
	 * Finds the views and wires their listeners. It needs testCard and scannedCards to be loaded
	 * first, because it reads the test name and the stored count.
	 */
	protected void bindViews() {

		finishButton=(Button) findViewById(R.id.finish_btn);
		statusText = (TextView) findViewById(R.id.text_status_title_bar_one);

		previewSurface = (SurfaceView) findViewById(R.id.surface_preview_title_bar_one);

		scanLine = (ImageView) findViewById(R.id.scanLine);

		countText = (TextView) findViewById(R.id.total_count);

		// 总分数
		scoreText = (TextView) findViewById(R.id.total_score);
		// “识别完成”弹框分数
		successScoreText = (TextView) findViewById(R.id.scan_successtitle_score);
		// “识别完成”弹框学号
		successNumberText = (TextView) findViewById(R.id.scan_successtitle_number);

		hiddenButton = (Button) findViewById(R.id.scan_successtitle_hidden_btn);
		hiddenButton.setVisibility(View.GONE);

		hintText = (TextView) findViewById(R.id.scan_hint_text);

		// 正确率
		accuracyText = (TextView) findViewById(R.id.right_answers_percent);

		errorPanel = (RelativeLayout) findViewById(R.id.layout_anwsers);

		successPanel = (LinearLayout) findViewById(R.id.success_layout);

		resultPanel = (LinearLayout) findViewById(R.id.result_layout);

		titleBar = (MyTitleBar) findViewById(R.id.scan_student_answer_back_btn);

		// Dereferences testCard, so an answer key must have been stored before this screen opens.
		testNameText = (TextView) findViewById(R.id.test_name);
		// 试卷名称
		testNameText.setText(testCard.getTestName());
		errorList = (ListView) findViewById(R.id.answer_rv);

		studentNumberText = (TextView) findViewById(R.id.layout_student_number);

		errorScoreText = (TextView) findViewById(R.id.layout_score);

		leftLayout = (LinearLayout) findViewById(R.id.left_linear);

		rightLayout = (LinearLayout) findViewById(R.id.right_linear);

		leftLayout.setOnClickListener(new ConfirmAnswerClickListener(this));
		rightLayout.setOnClickListener(new DelayedRetryClickListener(this));

		titleBar.setOnCompleteListener(new ScanCompletionCallback(this));

		scannedCountButton = (Button) findViewById(R.id.scanned_count);
		scannedCountButton.setText("已扫描" + scannedCards.size() + "张");
		scannedCountButton
				.setOnClickListener(new ViewAchievementsClickListener(this));

	}

	/**
	 * Photo mode shows a recognising message here; live mode shows nothing.
	 */
	@Override
	public void onFinished() {
		if (scanMode == 1) {

		} else {
			statusText.setText("正在识别...");
		}
	}

	/**
	 * Each tick moves the scan line down one pixel through its top margin; requestLayout makes the
	 * new margin take effect.
	 */
	@Override
	public void onTick() {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) scanLine
				.getLayoutParams();

		++scanLineOffset;

		params.setMargins(0, scanLineOffset, scanLine.getWidth(),
				scanLine.getHeight());

		if (scanLineOffset > previewHeight) {
			scanLineOffset = 0;
		}

		scanLine.requestLayout();
	}

	/**
	 * Goes back to UIScancompletion with the same mode and testName extras, then closes this
	 * screen.
	 */
	@Override
	public void doBack(View v) {
		super.doBack(v);
		Intent intent = new Intent(this, UIScancompletion.class);
		intent.putExtra("mode", mode);
		intent.putExtra("testName", testName);
		startActivity(intent);
		finish();
	}

	/**
	 * Acts only on a successful capture in photo mode. The photo is handed to the scanner only if
	 * the file exists, so a cancelled or failed capture leaves the scanner idle.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		Log.i("ITAG", "onActivityResult");
		if (resultCode == RESULT_OK) {
			if (scanMode != 1) {
				String path = null;
				if (imageUri != null) {
					path = imageUri.getPath();
				} else {
					path = scanStudentAnswer.capturedImagePath;
				}
				if (path != null) {
					File photo = new File(path);
					if (photo.exists()) {
						statusText.setText("正在识别...");
						photoPending = true;
						scanner.offerFileName(new FileNamePacket(path, false));
					}
				}
			}
		}

	}

	/**
	 * Set once a captured photo has been handed to the scanner.
	 */
	protected boolean photoPending = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.scan_student_answer);


		// Must run before bindViews, which reads testCard and scannedCards.
		loadIntentExtras();


		savePath = Environment.getExternalStorageDirectory().toString();
		savePath += "/ExamSheetScanner/";
		// A failure to create the directory is ignored here.
		try {

			File dir = new File(savePath);

			if (!dir.exists()) {

				dir.mkdirs();
			}

		} catch (Exception ex) {
		}

		if (scanMode < 0) {

			scanMode = getIntent().getIntExtra("mode", 1);

			if (scanMode < 0) {

				scanMode = 1;
			}

		}

		// The initialized guard makes sure the scanner thread is started only once per instance;
		// onDestroy stops it.
		if (!initialized) {

			scanner.setHandler(new CallbackHandler(this));

			scanner.start();

			initialized = true;
		}

		bindViews();

		if (scanMode == 1) {
			{
				DisplayMetrics metrics = new DisplayMetrics();

				getWindowManager().getDefaultDisplay().getMetrics(metrics);

				previewHeight = metrics.heightPixels;

				Bitmap scanLineBitmap = createGradientBitmap(metrics.widthPixels,
						previewHeight / 20);

				scanLine.setImageBitmap(scanLineBitmap);
			}

			previewSurface.getHolder().addCallback(this);
		} else {
			launchCameraIntent();
		}

		statusText.setTextColor(Color.RED);

		scanner.setScanMode(0);

		scanner.setThresholdVersion1(70);

		scanner.setThresholdVersion2(90);

		scanner.setLuminanceSensitivity(15);

		scanner.setImageHeight(480);

	}

	/**
	 * Stops the scanner only if this instance started it.
	 */
	@Override
	protected void onDestroy() {

		if (initialized) {
			scanner.stop();
		}

		initialized = false;

		super.onDestroy();
	}

	/**
	 * Back key leaves the same way as doBack, handled before super so the default back action does
	 * not run.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(this, UIScancompletion.class);
			intent.putExtra("mode", mode);
			intent.putExtra("testName", testName);
			startActivity(intent);
			finish();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Torch state last requested; onScanningClick applies it again after reopening the camera.
	 */
	protected boolean lightOn = false;

	/**
	 * Toggles the torch only while the camera is open; otherwise the click is ignored.
	 */
	public void onLightSwitchClick(View v) {
		if (cameraManager != null) {
			lightOn = !lightOn;
			cameraManager.setTorch(lightOn);
		}
	}

	/**
	 * Reads the preview size from the camera on every frame and offers the frame with that size
	 * unless scanning is paused.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera) {

		int width = camera.getParameters().getPreviewSize().width;

		int height = camera.getParameters().getPreviewSize().height;

		if (data != null && !scanPaused) {

			scanner.offerBitmap(8, width, height, data,
					showResults);
		}

	}

	/**
	 * Passed to the scanner with each frame; onResultsClick toggles it and onScanningClick sets it
	 * back to true.
	 */
	protected boolean showResults = true;

	public void onResultsClick(View v) {
		showResults = !showResults;
	}

	/**
	 * Writes the binary image of the last packet to savePath + "results.pxs"; before any result
	 * arrives there is nothing to save.
	 */
	public void onSaveCertaintiesBitmapClick(View v) {
		if (certaintyBitmap != null) {
			certaintyBitmap.saveToFile(savePath + "results.pxs");
		}
	}

	/**
	 * Writes the scanned image of the last packet to savePath + "source.pxs".
	 */
	public void onSaveSrcBitmapClick(View v) {
		if (sourceBitmap != null) {
			sourceBitmap.saveToFile(savePath + "source.pxs");
		}
	}

	/**
	 * Resumes scanning. In live mode it reopens the camera that a result closed; in photo mode it
	 * opens the camera app again.
	 */
	public void onScanningClick(View v) {
		if (scanMode == 1) {
			// Reopens the camera that a result closed; if it is still open, startCamera changes
			// nothing.
			startCamera(720);
			if (cameraManager != null) {
				cameraManager.setTorch(lightOn);
			}
			showResults = true;
			scanner.restart();
			scanPaused = false;
		} else {
			scanner.restart();

			scanPaused = false;

			launchCameraIntent();
		}
	}

	public void onShowCertaintiesBitmapClick(View v) {
	}

	public void onShowJsonClick(View v) {
	}

	public void onShowSrcBitmapClick(View v) {
	}

	/**
	 * Drops the store, the loaded sheets and the handler; onRestart loads them again.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		if (cardStore != null) {
			cardStore = null;
		}
		if (scannedCards != null) {
			scannedCards.clear();
			scannedCards = null;
		}
		if (scannedCards != null) {
			scannedCards.clear();
			scannedCards = null;
		}
		if (handler != null) {
			handler = null;
		}
	}

	/**
	 * Reloads what onStop released, so a sheet graded after the user returns is stored and moves on.
	 */
	@Override
	protected void onRestart() {
		super.onRestart();
		loadIntentExtras();
		handler = new Handler();
	}

	/**
	 * In live mode every surface change asks for a camera with a preview height of 720.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (scanMode == 1) {
			startCamera(720);
		}
	}

	/**
	 * Keeps the screen on and starts the timer that drives onTick.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (scanMode == 1) {
			previewSurface.setKeepScreenOn(true);

			scanLineTimer = new TimerHandler(this);

			scanLineTimer.start();
		}

	}

	/**
	 * Closes the camera and the scan line timer so they are created afresh when the surface
	 * returns.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (scanMode == 1) {
			stopCamera();
			previewSurface.setKeepScreenOn(false);

			if (scanLineTimer != null) {

				scanLineTimer.stop();

				scanLineTimer = null;
			}
		}

	}

	/**
	 * Created per surface in live mode and null while there is no surface.
	 */
	protected TimerHandler scanLineTimer;
}
