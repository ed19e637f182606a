/*
 * Plain holder for one server reply's status, data and message strings, together with the
 * ApiClient that owns it.
 */
package com.example.android_tksm.network;

@SuppressWarnings("unused")
class ApiResponse {
    final ApiClient owner;
    String status;
    String data;
    String msg;

    ApiResponse(ApiClient owner, String status, String data, String msg) {
        this.owner = owner;
        this.status = status;
        this.data = data;
        this.msg = msg;
    }
}
