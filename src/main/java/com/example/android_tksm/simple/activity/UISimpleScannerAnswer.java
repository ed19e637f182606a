/*
 * Reads an answer sheet from the live camera preview in mode 1, or from a photo taken by the
 * system camera app in other modes. A ScanController started in onCreate receives preview frames
 * from onPreviewFrame or a file path from onActivityResult. It reports back through a
 * CallbackHandler to onResult, onFinished and onError. In mode 1 the surface callbacks open and
 * release the camera and run a TimerHandler, whose ticks slide a gradient overlay down the screen.
 * On an accepted result the packet's JSON is parsed into a Card and an answer screen is started
 * once; the activity then finishes whether or not parsing worked.
 */
package com.example.android_tksm.simple.activity;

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
import com.example.android_tksm.bean.TestCard;
import com.example.android_tksm.ui.UIXuiGaiActivity;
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

public class UISimpleScannerAnswer extends BaseActivity implements
		Camera.PreviewCallback, SurfaceHolder.Callback, ScanListener, TickListener
{
	private Button scanButton;
	private Button resultButton;
	private RelativeLayout controlLayout;
	protected CameraManager scanner;
	/**
	 * Started once in onCreate; stopped on an accepted result or in onDestroy.
	 */
	protected ScanController processor = new ScanController();
	protected boolean initialized = false;
	protected int mode = 1;
	protected SurfaceView previewSurface;
	protected ImageView overlayImage;
	protected Uri imageUri;
	protected TextView statusText;
	protected TimerHandler previewController;
	protected int previewHeight = 720;
	protected String outputDir = null;
	/**
	 * Static copy of the capture path, used by onActivityResult when imageUri is null.
	 */
	protected static String capturedImagePath = "";
	
	private boolean firstResult = true;
	
	/**
	 * Returns the test index of the last answer with a non-empty value, or 0 when none has one.
	 * For example, answers with values at indexes "3" and then "7" give 7. Indexes are parsed with
	 * Integer.parseInt, so a non-numeric one throws NumberFormatException.
	 */
	private int findAnswerIndex(ArrayList<Answer> answers) {
		int index = 0;
		for(Answer answer : answers) {
			if(!TextUtils.isEmpty(answer.getValue()))
				index = Integer.parseInt(answer.getTestindex());
		}
		return index;
	}

	/**
	 * Opens the camera only when none is held, so repeated surfaceChanged calls do not reopen it.
	 * Returns true only when this call opened it. An IOException clears scanner, so the next
	 * surfaceChanged tries again, and is shown in the status text.
	 */
	private boolean startCamera(int previewSize)
	{
		boolean opened = false;
		if(scanner == null)
		{
			try
			{
				scanner = new CameraManager();
				scanner.setPreviewSize(previewSize);
				scanner.setPreviewCallback(this);
				// Needs the preview surface to exist, which surfaceChanged guarantees.
				scanner.open(previewSurface.getHolder());
				scanner.setOrientation();
				scanner.startPreview();
				opened = true;
			}
			catch (IOException e)
			{
				scanner = null;
				statusText.setText(e.getMessage());
			}
		}
		return opened;
	}

	/**
	 * Images from the last accepted mode-1 result; while they are null the save handlers write
	 * nothing.
	 */
	protected ScanResult sourceBitmap = null;
	protected ScanResult resultBitmap = null;

	/**
	 * Set when a captured photo's path is handed to the processor.
	 */
	protected boolean scanInProgress = false;
	/**
	 * Torch state asked for by the user, re-applied when scanning restarts.
	 */
	protected boolean lightOn = false;
	/**
	 * Passed with every preview frame; onResultsClick flips it and onScanningClick resets it to
	 * true.
	 */
	protected boolean showResults = true;

	public void onResultsClick(View view)
	{
		showResults = !showResults;
	}

	/**
	 * Stops the preview before releasing the camera, then clears scanner so the next startCamera
	 * opens a new one.
	 */
	private void releaseCamera()
	{
		if(scanner != null)
		{
			scanner.stopPreview();
			scanner.release();
			scanner = null;
		}
	}

	/**
	 * Does nothing without a camera, so lightOn keeps matching the torch last set.
	 */
	public void onLightSwitchClick(View view)
	{
		if(scanner != null)
		{
			lightOn = !lightOn;
			scanner.setTorch(lightOn);
		}
	}

	public void onShowJsonClick(View view)
	{
	}

	public void onShowCertaintiesBitmapClick(View view)
	{
	}

	/**
	 * outputDir already ends with a slash, so the file lands inside that directory.
	 */
	public void onSaveCertaintiesBitmapClick(View view)
	{
		if(resultBitmap != null)
		{
			String filename = outputDir + "results.pxs";
			resultBitmap.saveToFile(filename);
		}
	}

	public void onSaveSrcBitmapClick(View view)
	{
		if(sourceBitmap != null)
		{
			String filename = outputDir + "source.pxs";
			sourceBitmap.saveToFile(filename);
		}
	}

	public void onShowSrcBitmapClick(View view)
	{
	}

	/**
	 * Restarts the processor and clears scanDone so input is accepted again. Mode 1 re-applies the
	 * torch and waits for preview frames; other modes open the camera app for a new photo.
	 */
	public void onScanningClick(View view)
	{
		if(mode == 1)
		{
			if(scanner != null)
				scanner.setTorch(lightOn);
			showResults = true;
			processor.restart();
			scanDone = false;
		}
		else
		{
			processor.restart();
			scanDone = false;
			launchCapture();
		}
	}

	/**
	 * Once true, onPreviewFrame stops offering frames.
	 */
	protected boolean scanDone = false;

	/**
	 * Makes sure outputDir exists and deletes any old ExamSheetScanner.jpg, so only a newly
	 * written photo passes the exists check in onActivityResult. It then asks the camera app to
	 * write there, with request code 1.
	 */
	private void launchCapture()
	{
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		File file = new File(outputDir);
		if (!file.exists())
		{
			file.mkdirs();
		}
		file = new File(outputDir + "ExamSheetScanner.jpg");
		UISimpleScannerAnswer.capturedImagePath = file.getAbsolutePath();
		if(file.exists())
		{
			file.delete();
		}
		imageUri = Uri.fromFile(file);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
		startActivityForResult(intent, 1);
	}

	/**
	 * Builds a width-by-height ARGB bitmap in which every pixel keeps the RGB bits of 255 and
	 * alpha grows row by row. Alpha is the row times 255/height; for example, height 50 gives a
	 * step of 5.1, so row 10 gets alpha 51. Returns null if the bitmap cannot be created.
	 */
	protected Bitmap createGradientBitmap(int width, int height)
	{
		Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		if(bitmap != null)
		{
			if (width < 100)
				width = 100;
			if (height < 10)
				height = 10;
			double delta = (double)255 / (double)height;
			double lAlpha;
			int color = 255;
			for (int i = 0; i < width; ++i)
			{
				for (int j = 0; j < height; ++j)
				{
					lAlpha = (double)j * delta;
					// keep the RGB part and let the alpha grow from top to bottom
					color = color & 0x00FFFFFF | (int) lAlpha << 24;
					bitmap.setPixel(i, j, color);
				}
			}
			return bitmap;
		}
		return null;
	}

	/**
	 * Outside mode 1, a successful capture sends the photo path to the processor, from imageUri or
	 * else the static path. If no file was written, nothing is sent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);

		Log.i("ITAG", "onActivityResult");
		// The request code is not checked.
		if(resultCode == RESULT_OK)
		{
			if(mode != 1)
			{
				String path = (imageUri != null) ? imageUri.getPath() : UISimpleScannerAnswer.capturedImagePath;
				if(path != null)
				{
					File file = new File(path);
					if(file.exists())
					{
						statusText.setText("正在识别...");
						scanInProgress = true;
						FileNamePacket packet = new FileNamePacket(path, false);
						processor.offerFileName(packet);
					}
				}
			}
		}
	}

	/**
	 * Prepares outputDir, starts the processor once, and binds views. Mode 1 then sizes the
	 * overlay and waits for surface callbacks; other modes launch the camera app at once. The
	 * processor settings are applied last, on every create.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scanner);
		outputDir = Environment.getExternalStorageDirectory().toString() + "/ExamSheetScanner/";
		try
		{
			File dir = new File(outputDir);
			if(!dir.exists())
				dir.mkdirs();
		}
		catch (Exception e)
		{
		}
		if(mode < 0)
		{
			// A negative mode is read from the "mode" extra, which defaults to 0; a value that is
			// still negative becomes 1.
			mode = getIntent().getIntExtra("mode", 0);
			if(mode < 0)
				mode = 1;
		}
		// Keeps the processor from starting twice; onDestroy stops it and clears the flag.
		if(!initialized)
		{
			processor.setHandler(new CallbackHandler(this));
			processor.start();
			initialized = true;
		}
		bindViews();
		if (mode == 1)
		{
			DisplayMetrics metrics = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metrics);
			int height = metrics.heightPixels;
			// The full screen height bounds the overlay's travel in onTick. The overlay itself is
			// one twentieth of that height; for example, 1920 px gives 96 rows.
			previewHeight = height;
			int width = metrics.widthPixels;
			height /= 20;
			Bitmap bitmap = createGradientBitmap(width, height);
			overlayImage.setImageBitmap(bitmap);
			previewSurface.getHolder().addCallback(this);
		}
		else
		{
			launchCapture();
		}
		statusText.setTextColor(Color.RED);
		processor.setScanMode(2);
		processor.setThresholdVersion1(60);
		processor.setThresholdVersion2(80);
		processor.setLuminanceSensitivity(15);
		processor.setImageHeight(480);
	}

	@Override
	protected void onDestroy()
	{
		if(initialized)
			processor.stop();
		initialized = false;
		super.onDestroy();
	}

	/**
	 * Must run before any use of statusText, previewSurface or overlayImage, which stay null until
	 * then. It also hides the control layout and the result button.
	 */
	protected void bindViews()
	{
		controlLayout = (RelativeLayout) findViewById(R.id.control_layout);
		controlLayout.setVisibility(View.GONE);
		statusText = (TextView) findViewById(R.id.statusText);
		previewSurface = (SurfaceView) findViewById(R.id.preview_view);
		overlayImage = (ImageView) findViewById(R.id.overlayImage);
		resultButton = (Button) findViewById(R.id.error);
		resultButton.setVisibility(View.GONE);
		scanButton = (Button) findViewById(R.id.ok);
		scanButton.setOnClickListener(new ScannerClickListener(this));
	}

	/**
	 * Outside mode 1, the status keeps showing the recognizing text.
	 */
	@Override
	public void onFinished()
	{
		if(mode != 1)
			statusText.setText("正在识别...");
	}

	/**
	 * In mode 1 a result is accepted on success, or on a non-error while a camera is still held;
	 * otherwise the packet's message is shown and frames keep flowing. Accepting stops the
	 * processor, sets scanDone and parses the packet's JSON into a Card. A null packet is ignored.
	 */
	@Override
	public void onResult(boolean success, boolean error, ResultsPacket packet)
	{
		if(packet != null)
		{
			if(mode == 1)
			{
				if(success || (!error && (scanner != null)))
				{
					// The camera may already be gone with the preview surface.
					if(scanner != null)
						scanner.setTorch(false);
					sourceBitmap = packet.scanImage;
					resultBitmap = packet.binaryImage;
					if (success)
						Log.e("json", packet.toJson().trim());
					
					processor.stop();
					scanDone = true;
					Card card = new Gson().fromJson(packet.toJson().trim(), Card.class);
					// firstResult lets only one answer screen start, even if more results arrive
					// before finish takes effect. The number extra is taken from the first test
					// card's answers.
					if (card!=null&&firstResult) {
						Toast.makeText(UISimpleScannerAnswer.this, "扫描完成", Toast.LENGTH_SHORT).show();
						firstResult = false;
						int number = findAnswerIndex(card.getTestCard().get(0).getAnswer());
						Intent intent = new Intent(UISimpleScannerAnswer.this, UISimpleAnswerActivity.class);
						intent.putExtra("Card", card);
						intent.putExtra("number", number);
						intent.putExtra("CardJson", packet.toJson().trim());
						startActivity(intent);
					} else
					if (card==null) {
						Toast.makeText(UISimpleScannerAnswer.this, "json解析错误", Toast.LENGTH_SHORT).show();
					}
					// Finishes whether or not a card was parsed.
					finish();
				}
				else
				{
					statusText.setText(packet.message);
				}
			}
			else
			{
				// Here any success or non-error result is accepted without needing a camera, and
				// the card goes to UIXuiGaiActivity.
				if(success || !error)
				{
					processor.stop();
					Log.e("json", packet.toJson().trim());
					scanDone = true;
					Card card = new Gson().fromJson(packet.toJson().trim(), Card.class);
					if (card!=null&&firstResult) {
						firstResult = false;
						int number = findAnswerIndex(card.getTestCard().get(0).getAnswer());
						Intent intent = new Intent(UISimpleScannerAnswer.this, UIXuiGaiActivity.class);
						intent.putExtra("Card", card);
						intent.putExtra("number", number);
						intent.putExtra("CardJson", packet.toJson().trim());
						startActivity(intent);
					} else
					if (card==null) {
						Toast.makeText(UISimpleScannerAnswer.this, "json解析错误", Toast.LENGTH_SHORT).show();
					}
					finish();
				}
			}
		}
	}

	/**
	 * Called on every surface change, while startCamera only opens a camera when none is held.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		if(mode == 1)
		{
			startCamera(720);
		}
	}

	/**
	 * Starts the TimerHandler that calls onTick and keeps the screen on; surfaceDestroyed undoes
	 * both.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		if(mode == 1)
		{
			previewSurface.setKeepScreenOn(true);
			previewController = new TimerHandler(this);
			previewController.start();
		}
	}

	/**
	 * Releases the camera along with the surface, so a later surfaceChanged opens it again.
	 */
	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		if(mode == 1)
		{
			releaseCamera();
			previewSurface.setKeepScreenOn(false);
			if(previewController != null)
			{
				previewController.stop();
				previewController = null;
			}
		}
	}

	/**
	 * Passes each frame with its preview width and height; frames arriving after scanDone are
	 * dropped.
	 */
	@Override
	public void onPreviewFrame(byte[] data, Camera camera)
	{
		int width = camera.getParameters().getPreviewSize().width;
		int height = camera.getParameters().getPreviewSize().height;
		if(data != null && !scanDone)
			processor.offerBitmap(8, width, height, data, showResults);
	}

	/**
	 * Overlay top margin in pixels, one more on each tick.
	 */
	private int frameOffset = 0;

	/**
	 * Slides the overlay down one pixel per tick by raising its top margin. For example, with
	 * previewHeight 1920 the margin reaches 1921 once, then the offset resets to 0.
	 */
	@Override
	public void onTick()
	{
		FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)overlayImage.getLayoutParams();
		frameOffset++;
		layoutParams.setMargins(0, frameOffset, overlayImage.getWidth(), overlayImage.getHeight());
		if (frameOffset > previewHeight)
			frameOffset = 0;
		overlayImage.requestLayout();
	}

	/**
	 * Shows the processor's error text, the same in every mode.
	 */
	@Override
	public void onError(String error)
	{
		if(mode == 1)
			statusText.setText(error);
		else
			statusText.setText(error);
	}

}
