/*
 * Turns the xUtils reply of a request into ResponseCallback calls. A network failure or a "400"
 * status becomes onError, any other parsed status becomes onResult with the server msg and status,
 * and unparseable JSON becomes onError with the parser message. The owner's progressDialog is
 * closed on every path.
 */
package com.example.android_tksm.network;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import org.json.JSONException;
import org.json.JSONObject;

class RemoveTestCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final ResponseCallback callback;

    RemoveTestCallback(ApiClient owner, ResponseCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Fixed text, exception message and exception code are joined with no separator; this path
        // closes progressDialog.
        this.callback.onError("网络连接异常，请检查网络" + error.getMessage() + error.getExceptionCode());
        this.owner.progressDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;

        try {
            JSONObject json = new JSONObject(response);
            // Only msg and status are read, and both must be present; for example {"status":"200"}
            // lacks msg, throws, and goes to onError.
            String msg = json.getString("msg");
            String status = json.getString("status");
            // Only "400" is an error; every other status goes to onResult as received.
            if ("400".equals(status)) {
                this.callback.onError(msg);
            } else {
                this.callback.onResult(msg, status);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            this.callback.onError(e.getMessage());
        } finally {
            // Closes after the error, result and parse-error branches alike.
            this.owner.progressDialog.cancel();
        }

    }
}
