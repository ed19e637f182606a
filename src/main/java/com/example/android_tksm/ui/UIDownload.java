/*
 * Downloads the standard answer sheet image to external storage and shows a horizontal progress
 * dialog while it runs. startDownload uses the downloading flag so only one download runs at a
 * time, and the xUtils callbacks close the dialog and clear the flag when the download ends.
 * Cancelling the dialog or destroying the activity calls the handler's e and a methods, and the
 * back key closes the dialog before finishing.
 */
package com.example.android_tksm.ui;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.example.android_tksm.BaseActivity;
import com.example.android_tksm.R;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

public class UIDownload extends BaseActivity {

	private Button btn_stand_download;
	private ImageView img_addtest_back;

	private void bindViews() {
		btn_stand_download = (Button) findViewById(R.id.btn_download);
		img_addtest_back = (ImageView) findViewById(R.id.newtest_back);
		String html = "电脑打开浏览器输入网址:<u>www.sheet-portal.example</u>进入题卡扫描专题页；";
		TextView downloadText = (TextView) findViewById(R.id.download_text);
		// The text is parsed as HTML so the underline tag takes effect.
		downloadText.setText(Html.fromHtml(html));
		btn_stand_download.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				startDownload();
			}

		});

		img_addtest_back.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				finish();
			}

		});
	}

	ProgressDialog progressDialog;
	HttpHandler<File> httpHandler;
	/**
	 * Set once the download is started and cleared on success, failure or cancel; while it is set,
	 * another press only shows a toast.
	 */
	boolean downloading;
	final void startDownload() {
		if (!downloading) {
			// 显示出下载的进度框
			showProgressDialog();
			Toast.makeText(getApplicationContext(), "标准答题卡正在下载，请稍等", Toast.LENGTH_SHORT).show();
			String targetUrl = getString(R.string.sheet_url);
			String fileName = Environment.getExternalStorageDirectory()
					+ "/标准答题卡.jpg";
			HttpUtils httpUtils = new HttpUtils();
			httpHandler = httpUtils.download(targetUrl, fileName,
					new RequestCallBack<File>() {

						@Override
						public void onSuccess(ResponseInfo<File> responseInfo) {
							progressDialog.dismiss();
							Toast.makeText(UIDownload.this, "下载完成!路径：/sdcard/",
									Toast.LENGTH_SHORT).show();
							progressDialog = null;
							downloading = false;
						}

						@Override
						public void onFailure(HttpException error, String msg) {
							Toast.makeText(UIDownload.this, "下载失败！该文件不存在或者检查网络",
									Toast.LENGTH_SHORT).show();
							progressDialog.dismiss();
							progressDialog = null;
							downloading = false;
						}

						@Override
						public void onLoading(long total, long current,
								boolean isUploading) {
							// Both values are in whole kilobytes: 2,097,152 bytes total and
							// 1,048,576 loaded give a maximum of 2048 and progress 1024.
							progressDialog.setMax((int) (total / 1024));
							progressDialog.setProgress((int) (current / 1024));
						}
					});
			downloading = true;
		} else {
			Toast.makeText(getApplicationContext(), "正在下载中", Toast.LENGTH_SHORT)
					.show();
		}
	}

	@SuppressLint("NewApi")
	private void showProgressDialog() {
		progressDialog = new ProgressDialog(this);
		progressDialog.setIcon(R.drawable.eq);
		// Touching outside does not close the dialog, but the back key can still cancel it and run
		// the listener below.
		progressDialog.setCanceledOnTouchOutside(false);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setProgressNumberFormat("");
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				// Cancelling acts on the running handler and clears the flag so a new download can
				// start.
				httpHandler.e();
				httpHandler.a();
				dialog.dismiss();
				progressDialog = null;
				downloading = false;
			}
		});
		progressDialog.show();
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_download);
		bindViews();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The handler only exists once a download has been started.
		if (httpHandler != null) {
			httpHandler.e();
			httpHandler.a();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (progressDialog != null) {
				progressDialog.dismiss();
			}
			finish();
			// Returning true consumes the back key after the dialog is closed and the activity is
			// finished.
			return true;

		}
		return super.onKeyDown(keyCode, event);
	}
}
