/*
 * Listener used by ResultResponseHandler: an error message, or data, msg and status on success.
 */
package com.example.android_tksm.network;

public interface ErrorResultCallback {
    void onError(String error);

    void onSuccess(String data, String msg, String status);
}
