/*
 * Parses the xUtils reply of a test-list request into Test beans and reports through
 * TestListCallback. Status "200" gives a filled list, any other status a null list with the server
 * msg, and a parse error or network failure gives onFailure. Unlike the other response handlers
 * here, it closes the owner's loadingDialog rather than progressDialog, so that dialog must be set
 * up before the reply arrives.
 */
package com.example.android_tksm.network;

import com.example.android_tksm.bean.Test;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

class UserDataCallback extends RequestCallBack<String> {
    final ApiClient owner;
    private final TestListCallback callback;

    UserDataCallback(ApiClient owner, TestListCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFailure(HttpException error, String msg) {
        // Passes the library message on, then closes the shared loadingDialog.
        this.callback.onFailure(msg);
        this.owner.loadingDialog.cancel();
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String response = responseInfo.result;

        try {
            JSONObject json = new JSONObject(response);
            // data, msg and status must all be present whatever the status; a missing key throws
            // before the status check and ends in onFailure.
            String data = json.getString("data");
            String msg = json.getString("msg");
            String status = json.getString("status");
            if ("200".equals(status)) {
                // data is read as text and parsed again as an array; an empty array yields an
                // empty list.
                JSONArray array = new JSONArray(data);
                ArrayList<Test> list = new ArrayList<>();

                for(int index = 0; index < array.length(); ++index) {
                    // Each element is taken as text and parsed again into an object, so a missing
                    // key such as testName throws and drops the whole list.
                    String item = array.getString(index);
                    Test test = new Test();
                    JSONObject itemJson = new JSONObject(item);
                    test.setTestID(itemJson.getInt("testID"));
                    test.setTestName(itemJson.getString("testName"));
                    // Keeps the first 10 characters, e.g. a 19-character value keeps indices 0 to
                    // 9; a shorter one throws and goes to onFailure.
                    test.setTestTime(itemJson.getString("testTime").substring(0, 10));
                    // userCount is kept as a string, while testID is read with getInt.
                    test.setUserCount(itemJson.getString("userCount"));
                    // Every entry built here gets isLocal set to 0, whatever the reply holds.
                    test.setIsLocal(0);
                    list.add(test);
                }

                this.callback.onSuccess(list, msg);
            } else {
                // Any status other than "200" still calls onSuccess, with a null list.
                this.callback.onSuccess(null, msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.callback.onFailure(e.getMessage());
        } finally {
            // Runs on every path, including after onFailure.
            this.owner.loadingDialog.cancel();
        }

    }
}
