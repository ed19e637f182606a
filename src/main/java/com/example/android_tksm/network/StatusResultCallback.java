/*
 * Listener that CancelableResponseHandler calls with a parsed response's data, msg and status, or
 * an error text.
 */
package com.example.android_tksm.network;

/**
 * @description 成功回调方法onSuccess,和失败回调方法onError
 */
public interface StatusResultCallback {
    void onError(String error);

    void onSuccess(String data, String msg, String status);
}
