package com.example.android_tksm.network;

import android.app.ProgressDialog;
import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.a.d;
import com.lidroid.xutils.http.f;

/**
 * Reports to one ResultCallback, then cancels the dialog passed in at construction.
 */
class DialogResponseHandler extends d<String> {
    private final ResultCallback callback;
    private final ProgressDialog progressDialog;
    final UserApi owner;

    DialogResponseHandler(UserApi userApi, ResultCallback callback, ProgressDialog progressDialog) {
        this.owner = userApi;
        this.callback = callback;
        this.progressDialog = progressDialog;
    }

    @Override
    public void a(f<String> stringResponseInfo) {
        ApiResponse2 apiResponse = this.owner.parseResponse(stringResponseInfo.a);
        // The raw text is logged after parsing, so it is logged whether or not parsing worked.
        Log.e("aaaaaaaaaaaa", stringResponseInfo.a);
        if (apiResponse != null) {
            this.callback.onSuccess(apiResponse.data, apiResponse.msg, apiResponse.status);
        } else {
            this.callback.onError("json解析异常");
        }
        // This runs after the callback on both paths, so the callback sees the dialog still open.
        this.progressDialog.cancel();
    }

    @Override
    public void a(HttpException e, String s) {
        this.callback.onError(s);
        this.progressDialog.cancel();
    }
}
