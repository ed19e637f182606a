/*
 * Follows the same parse-and-forward path as the other response handlers, but cancels the
 * ProgressDialog given to its constructor rather than a field of the owner. Each handler therefore
 * cancels its own request's dialog even if the owner's field is replaced meanwhile. A null parse
 * result or an HTTP failure becomes onError, and the dialog is cancelled only after the listener
 * returns.
 */
package com.example.android_tksm.network;

import android.app.ProgressDialog;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class DialogResponseHandler extends RequestCallBack<String> {
    private final ResultCallback callback;
    private final ProgressDialog progressDialog;
    final UserApi owner;

    DialogResponseHandler(UserApi userApi, ResultCallback callback, ProgressDialog progressDialog) {
        this.owner = userApi;
        this.callback = callback;
        this.progressDialog = progressDialog;
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        UserApiResponse apiResponse = this.owner.parseResponse(responseInfo.result);
        Log.e("aaaaaaaaaaaa", responseInfo.result);
        if (apiResponse != null) {
            this.callback.onSuccess(apiResponse.data, apiResponse.msg, apiResponse.status);
        } else {
            this.callback.onError("json解析异常");
        }
        this.progressDialog.cancel();
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        this.callback.onError(msg);
        this.progressDialog.cancel();
    }
}
