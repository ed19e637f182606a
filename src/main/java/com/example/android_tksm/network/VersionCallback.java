/*
 * Relays the reply to UserApi.versionStatistics to a VersionStatisticsCallback: transport failures
 * reach onError with the library's message, and a received body is logged, parsed by the owner's
 * parseResponse and forwarded as data, msg and status, or reported through onError when parsing
 * returns null.
 */
package com.example.android_tksm.network;

import android.util.Log;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class VersionCallback extends RequestCallBack<String> {
    private final VersionStatisticsCallback callback;
    final UserApi owner;

    VersionCallback(UserApi owner, VersionStatisticsCallback callback) {
        super();
        this.owner=owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {

        // No dialog is cancelled here or in onSuccess, because versionStatistics never opens one.
        callback.onError(msg);

    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        Log.e("aaaaaaaaaaaa",responseInfo.result);
        UserApiResponse apiResponse = owner.parseResponse(responseInfo.result);
        if (apiResponse != null) {
            callback.onSuccess(apiResponse.data, apiResponse.msg, apiResponse.status);

        } else {
            callback.onError("json解析异常");
        }

    }
}
