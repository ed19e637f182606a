/*
 * Reacts to the xUtils download lifecycle for a UIDownload screen by reaching into the owner's
 * fields directly. Loading events drive the owner's progressDialog as a percentage. Failure and
 * success each show a toast, clear the owner's downloading flag and dismiss the dialog if one
 * exists.
 */
package com.example.android_tksm.ui;

import android.os.Environment;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.File;

/**
 * Download callback for UIDownload. It moves the owner's progress dialog and clears the owner's
 * downloading flag whenever a transfer ends.
 */
class DownloadCallback extends RequestCallBack<File>{
	
	final UIDownload download;
	
	DownloadCallback(UIDownload activity) {
		super();
		download = activity;
	}

	@Override
	public void onLoading(long total,long current,boolean isUploading){
		super.onLoading(total, current, isUploading);		
		System.out.println("current:"+current+"/"+total);		
			// The percentage is current over total in float, times 100, truncated by the int cast;
			// for example, 300 of 1200 bytes gives 0.25 * 100 = 25.
			download.progressDialog.setProgress((int)(((float)current/(float)total)*100));		
		}

	@Override
	public void onFailure(HttpException error, String msg) {
		Toast.makeText(download.getApplicationContext(), "下载失败",
				Toast.LENGTH_LONG).show();
		download.downloading= false;
		if(download.progressDialog!=null)
		download.progressDialog.dismiss();	
	}

	@Override
	public void onSuccess( ResponseInfo<File> responseInfo) {
		Toast.makeText(download.getApplicationContext(), "标准答题卡下载成功，存放路径"+Environment.getExternalStorageDirectory()+"/标准答题卡.jpg",
				Toast.LENGTH_LONG).show();
		download.downloading= false;
		if(download.progressDialog!=null)
		download.progressDialog.dismiss();
				
	}
	
}
