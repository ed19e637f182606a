/*
 * Dialog button handler that submits the scanned answer cards of the current exam: it caches them
 * locally, then uploads them as JSON with the card count and test id.
 */
package com.example.android_tksm.ui;

import com.example.android_tksm.R;
import android.content.DialogInterface;

import com.example.android_tksm.constant.Constants;
import com.google.gson.Gson;

class ExamSubmitDialogListener implements DialogInterface.OnClickListener
{
	final UIScancompletion activity;

	ExamSubmitDialogListener(final UIScancompletion activity)
	{
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		/* 提交当前考试的答案和信息 */
		String cardsJson = new Gson().toJson(activity.cards);
		/* 将答案缓存在本地 */
		activity.dataStore.putObject(Constants.studentCardType, activity.cards);
		/* 上传到服务器 */
		activity.apiClient.submitTestAnswers(activity, activity.cardCount, activity.testId, cardsJson, 
				activity.getString(R.string.server_url) + "exam/detail/add", new ClearSessionCallback(this));
	}
	
}
