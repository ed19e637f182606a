/*
 * Forwards a parsed response to an ErrorResultCallback, then cancels the owner's progressDialog.
 * That field is read when the response arrives, not stored at construction, so if another request
 * replaced it in between, the newer dialog is cancelled. A null parse result or an HTTP failure
 * goes to onError.
 */
package com.example.android_tksm.network;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class ResultResponseHandler extends RequestCallBack<String> {
    private final ErrorResultCallback callback;
    final UserApi owner;

    ResultResponseHandler(UserApi userApi, ErrorResultCallback callback) {
        this.owner = userApi;
        this.callback = callback;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("aaaaaaaaaaaa", responseInfo.result);
        UserApiResponse apiResponse = this.owner.parseResponse(responseInfo.result);
        if (apiResponse != null) {
            this.callback.onSuccess(apiResponse.data, apiResponse.msg, apiResponse.status);
        } else {
            this.callback.onError("json锟斤拷锟斤拷锟届常");
        }
        this.owner.progressDialog.cancel();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.callback.onError(msg);
        this.owner.progressDialog.cancel();
    }
}
