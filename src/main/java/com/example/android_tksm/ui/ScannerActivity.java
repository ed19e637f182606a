/*
 * Scans an answer sheet either from the live camera preview (mode 1) or from a photo taken by the
 * system camera app, and turns an accepted result into a Card that opens AnswerActivity. In mode 1
 * the SurfaceHolder callbacks open and close the camera, every preview frame goes to the
 * ScanController until endOfScan is set, and a TimerHandler calls onTick to slide a gradient scan
 * bar down the screen. In the other mode captureImage launches the camera app, and
 * onActivityResult hands the saved file path to the controller. The controller reports back
 * through onResult, onError and onFinished; it is started once in onCreate and stopped in
 * onDestroy or when a result is accepted.
 */
package com.example.android_tksm.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.example.android_tksm.bean.Answer;
import com.example.android_tksm.bean.Card;
import com.example.android_tksm.network.ToastUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import renreno.examsheetscanner.camera.CameraManager;
import renreno.examsheetscanner.natives.ScanResult;
import renreno.examsheetscanner.utils.CallbackHandler;
import renreno.examsheetscanner.utils.FileNamePacket;
import renreno.examsheetscanner.utils.ResultsPacket;
import renreno.examsheetscanner.utils.ScanController;
import renreno.examsheetscanner.utils.ScanListener;
import renreno.examsheetscanner.utils.TickListener;
import renreno.examsheetscanner.utils.TimerHandler;

/*
 *  扫描答题卡界面
 * */
public class ScannerActivity extends BaseActivity implements Camera.PreviewCallback,
		SurfaceHolder.Callback, ScanListener, TickListener {

	/**
	 * Torch state that the scan button re-applies and the light switch toggles; it only changes
	 * while a camera is open.
	 */
	protected boolean lightOn = false;
	/**
	 * In mode 1 onCreate replaces this with the screen height, which sets both the scan bar's
	 * thickness and how far onTick moves it before wrapping.
	 */
	protected int previewHeight = 720;
	/**
	 * 1 selects the live camera preview; any other value selects photo capture through the system
	 * camera app.
	 */
	protected int mode = 1;
	protected TextView resultsView;
	protected ImageView scanBarView;
	protected Uri imageUri;
	protected CameraManager cameraManager;
	protected SurfaceView previewSurfaceView;
	protected TimerHandler scanBarTimer;
	protected ScanController scanController = new ScanController();
	/**
	 * Keeps onCreate from starting the controller twice and tells onDestroy whether there is a
	 * controller to stop.
	 */
	protected boolean scannerCreated = false;
	private Button scanningButton;
	private Button lightSwitchButton;
	private RelativeLayout scanningLayout;

	/**
	 * Makes sure AnswerActivity is launched at most once per instance, even if several results
	 * arrive before finish takes effect.
	 */
	private boolean isFirstScan = true;
	protected String filesDir = null;
	/**
	 * Static, so the capture path is still known when imageUri is null on return from the camera
	 * app.
	 */
	protected static String imagePath = "";
	protected boolean processImageFile = false;
	protected boolean showResultsFlag = true;
	protected ScanResult sourceImage = null;
	protected ScanResult certaintiesImage = null;
	/**
	 * Set once a result is accepted, so onPreviewFrame stops feeding frames to the stopped
	 * controller; the scan buttons clear it again.
	 */
	protected boolean endOfScan = false;

	/*
	 * onCreate方法
	 */
	@SuppressWarnings("static-access")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scanning);
		// All capture files and saved result images go under this folder on external storage, and
		// the trailing slash lets callers append a bare file name.
		filesDir = Environment.getExternalStorageDirectory().toString() + "/"
				+ "ExamSheetScanner" + "/";

		try {
			File root = new File(filesDir);
			if (!root.exists()) {
				root.mkdirs();
			}
		} catch (Exception e) {
		}

		if (mode < 0) {
			mode = getIntent().getIntExtra("mode", 0);
			if (mode < 0) {
				mode = 1;
			}
		}

		// Installs the callback handler before start() so that results from the first frames
		// already reach this activity.
		if (!scannerCreated) {
			scanController.setHandler(new CallbackHandler(this));
			scanController.start();
			scannerCreated = true;
		}

		bindViews();

		// Only the live mode needs the screen size, the scan bar and the surface callbacks; the
		// camera itself opens later, in surfaceChanged.
		if (this.mode == 1) {

			DisplayMetrics metrics = new DisplayMetrics();
			this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			previewHeight = metrics.heightPixels;

			// 提供一个扫描条图像
			Bitmap bitmap = createGradientBitmap(metrics.widthPixels,
					previewHeight / 20);

			scanBarView.setImageBitmap(bitmap);
			previewSurfaceView.getHolder().addCallback(this);
		} else {
			// 初始化系统照相功能进行图像捕捉
			captureImage();
		}

		// 文本颜色设为红色
		resultsView.setTextColor(Color.RED);
		resultsView.setTextColor(Color.RED);
		// These settings are applied after start() and before any frame or file is offered.
		scanController.setScanMode(2);
		scanController.setThresholdVersion1(70);
		scanController.setThresholdVersion2(90);
		scanController.setLuminanceSensitivity(15);
		scanController.setImageHeight(480);
	}

	/*
	 * bindViews方法，绑定控件
	 */
	protected void bindViews() {
		scanningLayout = (RelativeLayout) findViewById(R.id.testpane);
		// The test pane and the light switch are hidden at start-up.
		scanningLayout.setVisibility(View.GONE);

		resultsView = (TextView) findViewById(R.id.results_view);
		previewSurfaceView = (SurfaceView) findViewById(R.id.preview_view);
		scanBarView = (ImageView) findViewById(R.id.scan_bar);

		lightSwitchButton = (Button) findViewById(R.id.light_switch_button);
		lightSwitchButton.setVisibility(View.GONE);

		scanningButton = (Button) findViewById(R.id.scanning_button);
		scanningButton.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {

				// Same branching as onScanningClick: in live mode it re-applies the torch and
				// resumes frame scanning, and in photo mode it also launches a new capture.
				if (mode == 1) {
					if (cameraManager != null) {
						cameraManager.setTorch(lightOn);
					}
					showResultsFlag = true;
					scanController.restart();
					endOfScan = false;
				} else {
					scanController.restart();
					endOfScan = false;
					captureImage();
				}

			}
		});
	}

	/*
	 * onDestroy方法
	 */
	protected void onDestroy() {
		// Stops the controller only if onCreate started it, then clears the flag so a second call
		// does nothing.
		if (scannerCreated) {
			scanController.stop();
		}
		scannerCreated = false;
		super.onDestroy();
	}

	/*
	 * 查找最后一个有作答值的题目的序号
	 */
	private int findAnswerIndex(ArrayList<Answer> list) {
		// Walks the whole list and keeps the test index of the last entry with a non-empty value,
		// so later answers win; for example values A, empty, B at indices 1, 2, 3 give 3. It
		// returns 0 when nothing is answered, and Integer.parseInt throws if an index is not
		// numeric.
		int lastIndex = 0;
		for (Answer answer : list) {
			if (!TextUtils.isEmpty(answer.getValue()))
				lastIndex = Integer.parseInt(answer.getTestindex());

		}
		return lastIndex;
	}

	/*
	 * openScanner方法
	 */
	private boolean openScanner(int previewHeight) {
		boolean opened = false;
		// Does nothing when a camera is already open, so repeated surfaceChanged calls never open
		// it twice.
		if (cameraManager == null) {
			try {
				cameraManager = new CameraManager();
				cameraManager.setPreviewSize(previewHeight);
				cameraManager.setPreviewCallback(this);
				cameraManager.open(previewSurfaceView.getHolder());
				cameraManager.setOrientation();
				cameraManager.startPreview();
				opened = true;
			} catch (IOException ioException) {
				// On IOException the manager is dropped and the message shown, so the next
				// surfaceChanged can try again.
				cameraManager = null;
				resultsView.setText(ioException.getMessage());
			}
		}
		return opened;
	}

	/*
	 * closeScanner方法
	 */
	private void closeScanner() {
		// Stops the preview before releasing the camera, and nulls the field so that openScanner
		// can open it again later.
		if (cameraManager != null) {
			cameraManager.stopPreview();
			cameraManager.release();
			cameraManager = null;
		}
	}

	/*
	 * captureImage方法 为图像捕捉做准备
	 */
	private void captureImage() {

		Intent takePictureIntent = new Intent(
				MediaStore.ACTION_IMAGE_CAPTURE);

		File dir = new File(filesDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		// Every capture uses one fixed file name, so each new photo replaces the one before it.
		File file = new File(filesDir + "ExamSheetScanner" + ".jpg");

		imagePath = file.getAbsolutePath();

		// Any old file is removed first, so the exists check in onActivityResult only passes for a
		// photo the camera app has just written.
		if (file.exists()) {
			file.delete();
		}

		imageUri = Uri.fromFile(file);
		takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

		// onActivityResult does not check this request code; it relies on resultCode and mode
		// alone.
		startActivityForResult(takePictureIntent, 1);
	}

	/*
	 * 根据给定的宽和高，创建一个位图 createGradientBitmap方法
	 */
	protected Bitmap createGradientBitmap(int width, int height) {
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		if (bitmap != null) {
			if (height < 10) {
				height = 10;
			}
			if (width < 100) {
				width = 100;
			}
			// Sets the alpha to rise row by row from 0 at the top toward 255 at the bottom.
			double factor = 255.0 / height;
			int c = 0xFF;
			for (int y = 0; y < height; y++) {
				for (int x = 0; x < width; x++) {
					// Keeps the low byte 0xFF (blue) and puts the row's alpha in the top byte;
					// with a bar 36 pixels high the factor is about 7.08, so row 18 gets alpha 127
					// and row 35 gets 247.
					c = (c & 0x00FFFFFF) | (((int) (y * factor)) << 24);
					bitmap.setPixel(x, y, c);
				}
			}
		}
		return bitmap;

	}

	/*
	 * 切换闪光灯，lightOn为true则打开，false为关闭
	 * onLightSwitchClick方法
	 */
	public void onLightSwitchClick(View v) {
		if (cameraManager != null) {
			// The flag flips only while a camera is open, so it always matches the torch that was
			// last set.
			lightOn = !lightOn;
			cameraManager.setTorch(lightOn);
		}
	}

	/*
	 * 切换是否显示结果 onResultsClick方法
	 */
	public void onResultsClick(View v) {
		showResultsFlag = !showResultsFlag;
	}

	/*
	 * onSaveCertaintiesBitmapClick方法
	 */
	public void onSaveCertaintiesBitmapClick(View v) {
		// Nothing is written until onResult has stored a result image.
		if (certaintiesImage != null)
			certaintiesImage.saveToFile(filesDir + "results.pxs");
	}

	/*
	 * onSaveSrcBitmapClick方法
	 */
	public void onSaveSrcBitmapClick(View v) {
		if (sourceImage != null)
			sourceImage.saveToFile(filesDir + "source.pxs");
	}

	/*
	 * onScanningClick方法
	 */
	public void onScanningClick(View v) {

		// A new scan clears endOfScan, so in live mode onPreviewFrame starts feeding frames again
		// to the restarted controller.
		if (mode == 1) {
			if (cameraManager != null) {
				cameraManager.setTorch(lightOn);
			}
			showResultsFlag = true;
			scanController.restart();
			endOfScan = false;
		} else {
			scanController.restart();
			endOfScan = false;
			captureImage();
		}

	}

	/*
	 * onShowCertaintiesBitmapClick方法
	 */
	public void onShowCertaintiesBitmapClick(View v) {
	}

	/*
	 * onShowJsonClick方法
	 */
	public void onShowJsonClick(View v) {

	}

	/*
	 * onShowSrcBitmapClick方法
	 */
	public void onShowSrcBitmapClick(View v) {
	}

	/*
	 * onActivityResult方法
	 */
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Log.i("ITAG", "onActivityResult");
		// A cancelled capture does nothing; the user has to press the scan button to try again.
		if (resultCode == RESULT_OK) {
			if (mode != 1) {
				String path;
				// The path comes from the stored Uri when there is one, otherwise from the static
				// imagePath.
				if (imageUri != null) {
					path = imageUri.getPath();
				} else {
					path = imagePath;
				}
				if (path != null) {
					File image = new File(path);
					// The file only exists if the camera app wrote it, because captureImage
					// deleted the old copy.
					if (image.exists()) {
						resultsView.setText("正在识别...");
						processImageFile = true;
						// The status text is set before the file is handed to the controller; the
						// result comes back later through onResult.
						scanController.offerFileName(new FileNamePacket(
								path, false));
					}
				}
			}

		}
	}

	/*
	 * 检测预览帧数据用户交互回调
	 */
	@Override
	public void onError(String errorMessage) {
		if (mode == 1) {
			resultsView.setText(errorMessage);
		} else {
			resultsView.setText(errorMessage);
		}
	}

	/*
	 * 检测结果进行封包 onPreviewFrame方法
	 */

	public void onPreviewFrame(byte[] imageData, Camera camera) {
		// The frame size is read from the camera parameters on every frame, so the controller
		// always gets the size that is actually in use.
		int imageWidth = camera.getParameters().getPreviewSize().width;
		int imageHeight = camera.getParameters().getPreviewSize().height;
		if (imageData != null) {
			// Frames that arrive after a result was accepted are dropped.
			if (!this.endOfScan) {
				scanController.offerBitmap(8, imageWidth, imageHeight, imageData,
						showResultsFlag);
			}
		}
	}

	/*
	 * 分析结果数据，结果正确后，方进行下面步骤，不正确就继续扫描 onResult方法
	 */
	public void onResult(boolean success, boolean failed,
			ResultsPacket resultPacket) {
		if (resultPacket != null) {
			if (mode == 1) {
				// In live mode a result is accepted when the scan succeeded, or when it neither
				// failed nor lost the camera; anything else only shows the packet message, and
				// scanning goes on.
				if (success
						|| (!failed && this.cameraManager != null)) {
					cameraManager.setTorch(false);
					sourceImage = resultPacket.scanImage;
					certaintiesImage = resultPacket.binaryImage;

					if (success) {
						Log.e("json", resultPacket.toJson().trim());
					}
					// The controller is stopped and endOfScan set before the JSON is parsed, so no
					// further frames are processed.
					scanController.stop();

					this.endOfScan = true;
					// 把json解析成bean对象
					Card stuCard = new Gson().fromJson(resultPacket.toJson()
							.trim(), Card.class);
					/*
					 * 解析成功且是第一次得到结果时，才跳转到答案界面
					 * */
					if (stuCard != null && isFirstScan) {

						// 扫描成功提示
						ToastUtil.showToast(ScannerActivity.this, "扫描完成", Toast.LENGTH_SHORT);

						isFirstScan = false;
						// 计算最后一个作答题目的序号
						int lastAnswered = findAnswerIndex(stuCard
								.getTestCard().get(0).getAnswer());
						Intent intent = new Intent(ScannerActivity.this,
								AnswerActivity.class);
						// The next screen gets the parsed Card, the last answered question number,
						// and the raw JSON trimmed of surrounding whitespace.
						intent.putExtra("Card", stuCard);
						// 传递题目序号
						intent.putExtra("number", lastAnswered);
						// 传递json给下一页面
						intent.putExtra("CardJson", resultPacket.toJson()
								.trim());
						startActivity(intent);
					} else if (stuCard == null) {
						ToastUtil.showToast(ScannerActivity.this, "json解析错误",
								Toast.LENGTH_SHORT);
					}
					// The activity finishes whenever a result is accepted, whether or not
					// AnswerActivity was opened.
					finish();
				} else {
					resultsView.setText(resultPacket.message);
				}
			} else {
				// In photo mode any result that did not fail is accepted; a failed one leaves the
				// activity open and changes no text.
				if (success || !failed) {
					scanController.stop();
					Log.e("json", resultPacket.toJson().trim());

					this.endOfScan = true;
					// 把json解析成bean对象
					Card stuCard = new Gson().fromJson(resultPacket.toJson()
							.trim(), Card.class);

					if (stuCard != null && isFirstScan) {
						isFirstScan = false;
						// 计算最后一个作答题目的序号
						int lastAnswered = findAnswerIndex(stuCard
								.getTestCard().get(0).getAnswer());
						Intent intent = new Intent(ScannerActivity.this,
								AnswerActivity.class);
						intent.putExtra("Card", stuCard);
						intent.putExtra("number", lastAnswered);
						intent.putExtra("CardJson", resultPacket.toJson()
								.trim());
						startActivity(intent);
					} else if (stuCard == null) {
						ToastUtil.showToast(ScannerActivity.this, "json解析错误",
								Toast.LENGTH_SHORT);
					}
					finish();
				}

			}
		}
	}



	/*
	 * surfaceChanged方法
	 */
	public void surfaceChanged(SurfaceHolder holder, int format, int width,
			int height) {
		if (mode == 1) {
			// Always asks for a 720 preview height, whatever size the surface reports.
			openScanner(720);
		}
	}

	/*
	 * surfaceCreated方法
	 */
	public void surfaceCreated(SurfaceHolder holder) {
		if (mode == 1) {
			this.previewSurfaceView.setKeepScreenOn(true);
			// Each new surface gets a new timer that calls onTick; surfaceDestroyed stops it.
			scanBarTimer = new TimerHandler(this);
			scanBarTimer.start();
		}
	}

	/*
	 * surfaceDestroyed方法
	 */
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (mode == 1) {
			// In live mode the camera lives only as long as the surface does, and the next
			// surfaceChanged opens it again.
			closeScanner();
			this.previewSurfaceView.setKeepScreenOn(false);
			if (scanBarTimer != null) {
				scanBarTimer.stop();
				scanBarTimer = null;
			}
		}
	}

	// 负责控制扫描条的移动位置
	private int scanBarOffset = 0;

	/*
	 * 自定义for TickListener.onTick()
	 */
	public void onTick() {
		FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) scanBarView
				.getLayoutParams();
		// The bar moves down one pixel per tick by growing its top margin and goes back to 0 once
		// it passes previewHeight; with previewHeight 1280 it wraps on the 1281st tick.
		scanBarOffset++;
		lp.setMargins(0, scanBarOffset, scanBarView.getWidth(), scanBarView
				.getHeight());
		if (scanBarOffset > previewHeight) {
			scanBarOffset = 0;
		}

		scanBarView.requestLayout();

	}

	/*
	 * onFinished方法
	 */
	public void onFinished() {
		// In photo mode this shows the recognising text again.
		if (mode != 1) {
			resultsView.setText("正在识别...");
		}

	}

}
