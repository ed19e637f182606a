/*
 * Callback pair for a request's result: implementations receive either a single error text or the
 * three response fields as strings.
 */
package com.example.android_tksm.network;

/**
 * onError takes one text; onSuccess takes data, msg and status, in that order.
 */
public interface VersionStatisticsCallback {
    void onError(String error);

    void onSuccess(String data, String msg, String status);
}
