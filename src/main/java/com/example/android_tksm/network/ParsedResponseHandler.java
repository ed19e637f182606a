/*
 * Parses the string response with the owner's parseResponse and forwards data, msg and status to a
 * ParsedResultCallback. If parsing yields null, a fixed error string goes to onError, and an HTTP
 * failure passes on the library's msg. Like DialogResponseHandler, it cancels the ProgressDialog
 * handed to its constructor after the listener has run.
 */
package com.example.android_tksm.network;

import android.app.ProgressDialog;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ParsedResponseHandler extends RequestCallBack<String> {
    private final ParsedResultCallback callback;
    private final ProgressDialog progressDialog;
    final UserApi owner;

    ParsedResponseHandler(UserApi userApi, ParsedResultCallback callback, ProgressDialog progressDialog) {
        this.owner = userApi;
        this.callback = callback;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        // The raw body is logged before parsing, so it appears in the log even when parsing fails.
        Log.e("aaaaaaaaaaaa", responseInfo.result);
        UserApiResponse apiResponse = this.owner.parseResponse(responseInfo.result);
        if (apiResponse != null) {
            this.callback.onSuccess(apiResponse.data, apiResponse.msg, apiResponse.status);
        } else {
            this.callback.onError("json锟斤拷锟斤拷锟届常");
        }
        this.progressDialog.cancel();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.callback.onError(msg);
        this.progressDialog.cancel();
    }
}
