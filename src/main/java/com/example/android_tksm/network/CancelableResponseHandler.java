/*
 * Receives a string response, parses it with the owner's parseResponse, and forwards data, msg and
 * status to a StatusResultCallback, or an error text when parsing returns null or the request
 * fails. In both paths it then cancels the owner's progressDialog, read at response time, so that
 * field must be set before the response arrives, and a dialog set by a newer request is the one
 * cancelled.
 */
package com.example.android_tksm.network;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CancelableResponseHandler extends RequestCallBack<String> {
    private final StatusResultCallback callback;
    final UserApi owner;

    CancelableResponseHandler(UserApi userApi, StatusResultCallback callback) {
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
            this.callback.onError("json解析异常");
        }
        this.owner.progressDialog.cancel();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.callback.onError(msg);
        this.owner.progressDialog.cancel();
    }
}
