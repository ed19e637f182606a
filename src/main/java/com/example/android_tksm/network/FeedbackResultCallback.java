/*
 * Callback contract for a request whose outcome is either one error text or three response
 * strings.
 */
package com.example.android_tksm.network;

/**
 * onSuccess order is data, msg, status; onError carries one message string.
 */
public interface FeedbackResultCallback {
    void onError(String error);

    void onSuccess(String data, String msg, String status);
}
