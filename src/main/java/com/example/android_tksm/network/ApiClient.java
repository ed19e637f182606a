/*
 * Builds and sends the app's HTTP requests through one shared HttpUtils instance, and turns the
 * server's JSON envelope into an ApiResponse. Every request method except markMessageRead and
 * fetchUserRecords first shows a dialog through ProgressDialogHelper. Each method then fills URL
 * placeholders or a JSON body, logs the URL, and calls send with a callback object that is handed
 * this client and the caller's listener. POST methods share one header block and keep their body
 * in the requestBody field, while GET methods only fill placeholders and may set a cache expiry
 * first. The progressDialog, loadingDialog and requestBody fields hold only the most recent
 * request's objects, since each call that sets one replaces the earlier value.
 */
package com.example.android_tksm.network;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.example.android_tksm.bean.User;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.UnsupportedEncodingException;

import org.apache.http.entity.StringEntity;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
    private Context context;
    /**
     * Single instance shared by every request method here; per-request settings such as the cache
     * expiry are set on it just before the matching send.
     */
    private HttpUtils httpUtils = new HttpUtils(9999999);
    /**
     * Holds the body of the latest POST built by this client; each POST method replaces it before
     * sending.
     */
    private StringEntity requestBody;
    /**
     * loadingDialog is set by fetchUserData, login and fetchTestDetail, and progressDialog by the
     * other dialog-showing methods; both are package-private, so classes of this package that
     * receive the client can reach them.
     */
    ProgressDialog loadingDialog;
    ProgressDialog progressDialog;

    public ApiClient(Context context) {
        this.context = context;
    }

    /**
     * Reads the status, data and msg fields as strings; org.json's getString also turns a number
     * such as "status":1 into "1". Invalid JSON or any missing key raises JSONException, which is
     * printed, and null is returned, so callers must check for null. Example:
     * {"status":"200","data":"[]","msg":"ok"} gives an ApiResponse holding "200", "[]" and "ok".
     */
    public ApiResponse parseResponse(String response) {
        ApiResponse apiResponse = null;
        try {
            JSONObject json = new JSONObject(response);
            apiResponse = new ApiResponse(this, json.getString("status"), json.getString("data"), json.getString("msg"));
        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        return apiResponse;
    }

    /**
     * Looks up this app's versionName from the package manager and returns "" when the name is
     * empty or null or the package is not found, so the AppVersion header never gets null from
     * here.
     */
    public String getAppVersion() {
        try {
            String appVersion = context.getPackageManager().getPackageInfo(context.getApplicationContext().getPackageName(), 0).versionName;
            return TextUtils.isEmpty(appVersion) ? "" : appVersion;
        } catch (PackageManager.NameNotFoundException e) {
            Log.e("android-TBS", "获取当前程序版本名称", e);
            return "";
        }
    }

    /**
     * Posts {"userCount":…,"testID":…,"stuTestJson":…}. stuTestJson is put as a plain string, so
     * it reaches the server escaped inside the body rather than as a nested object: stuTestJson
     * [1,2] becomes "stuTestJson":"[1,2]".
     */
    public void submitTestAnswers(Activity activity, int userCount, int testID, String stuTestJson, String url, ErrorPairCallback loadingCallback) {
        // Stored in progressDialog before send, so the field already refers to this request's
        // dialog when the response arrives; a later dialog-showing call on the same client
        // replaces it.
        this.progressDialog = ProgressDialogHelper.showProgressDialog(activity, new SubmitAnswersCancelListener(this));
        RequestParams requestParams = new RequestParams();
        // Header block repeated in every POST method of this class: AppVersion comes from
        // getAppVersion, and SystemVersion and Phone come from android.os.Build, giving for
        // example "SDK:19, SystemVersion:4.4.2".
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Pragma", "no-cache");
        requestParams.addHeader("Cache-Control ", "no-cache");
        requestParams.addHeader("AppVersion", getAppVersion());
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:" + Build.VERSION.RELEASE);
        requestParams.addHeader("Phone", Build.MANUFACTURER + Build.MODEL);
        // setHeader replaces any user-agent already present instead of adding a second one.
        requestParams.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        // If building the JSON or the entity fails, the trace is printed and the request below is
        // still sent, without the body set here.
        try {
            json.put("userCount", userCount);
            json.put("testID", testID);
            json.put("stuTestJson", stuTestJson);
            this.requestBody = new StringEntity(json.toString(), "UTF-8");
            requestParams.setBodyEntity(this.requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        Log.e("---url---", url);
        // The outcome arrives later through this callback object, which gets this client and the
        // caller's listener; the method itself returns nothing.
        this.httpUtils.send(HttpMethod.POST, url, requestParams, new StringResultCallback(this, loadingCallback));
    }

    /**
     * Replaces every ":testID" in the template, so ".../tests/:testID" with testId 7 becomes
     * ".../tests/7", then sends a GET with no extra headers or body.
     */
    public void fetchTest(Activity activity, int testId, String url, CardCallback callback) {
        this.progressDialog = ProgressDialogHelper.showProgressDialog(activity, new FetchTestCancelListener(this));
        url = url.replace(":testID", String.valueOf(testId));
        Log.e("---url---", url);
        this.httpUtils.send(HttpMethod.GET, url, new FetchTestCallback(this, callback));
    }

    /**
     * Posts {"messageID":messageId} with the shared header block, and hands the result to
     * TextResultCallback with the caller's listener.
     */
    public void deleteMessage(Activity activity, int messageId, String url, DataPairCallback callback) {
        this.progressDialog = ProgressDialogHelper.showProgressDialog(activity, new DeleteMessageCancelListener(this));
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Pragma", "no-cache");
        requestParams.addHeader("Cache-Control ", "no-cache");
        requestParams.addHeader("AppVersion", getAppVersion());
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:" + Build.VERSION.RELEASE);
        requestParams.addHeader("Phone", Build.MANUFACTURER + Build.MODEL);
        requestParams.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            json.put("messageID", messageId);
            this.requestBody = new StringEntity(json.toString(), "UTF-8");
            requestParams.setBodyEntity(this.requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        Log.e("---url---", url);
        this.httpUtils.send(HttpMethod.POST, url, requestParams, new TextResultCallback(this, callback));
    }

    /**
     * Same body as deleteMessage, but no dialog is shown for this request.
     */
    public void markMessageRead(Activity activity, int messageId, String url, ResultPairCallback resultPairCallback) {
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Pragma", "no-cache");
        requestParams.addHeader("Cache-Control ", "no-cache");
        requestParams.addHeader("AppVersion", getAppVersion());
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:" + Build.VERSION.RELEASE);
        requestParams.addHeader("Phone", Build.MANUFACTURER + Build.MODEL);
        requestParams.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            json.put("messageID", messageId);
            this.requestBody = new StringEntity(json.toString(), "UTF-8");
            requestParams.setBodyEntity(this.requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        Log.e("---url---", url);
        this.httpUtils.send(HttpMethod.POST, url, requestParams, new StatusCallback(this, resultPairCallback));
    }

    /**
     * Posts {"testID":testId}, with the same header block and body handling as deleteMessage.
     */
    public void removeTest(Activity activity, int testId, String url, ResponseCallback callback) {
        this.progressDialog = ProgressDialogHelper.showProgressDialog(activity, new RemoveTestCancelListener(this));
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Pragma", "no-cache");
        requestParams.addHeader("Cache-Control ", "no-cache");
        requestParams.addHeader("AppVersion", getAppVersion());
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:" + Build.VERSION.RELEASE);
        requestParams.addHeader("Phone", Build.MANUFACTURER + Build.MODEL);
        requestParams.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            json.put("testID", testId);
            this.requestBody = new StringEntity(json.toString(), "UTF-8");
            requestParams.setBodyEntity(this.requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        Log.e("---url---", url);
        this.httpUtils.send(HttpMethod.POST, url, requestParams, new RemoveTestCallback(this, callback));
    }

    /**
     * Fills both "%userID" and "%token" from the user, so user, its id and its token must be
     * non-null: String.replace throws NullPointerException on a null replacement.
     */
    public void fetchUserData(Activity activity, User user, Boolean showDialog, String url, TestListCallback callback) {
        this.loadingDialog = ProgressDialogHelper.showLoadingDialog(activity, new UserDataCancelListener(this));
        String requestUrl = url.replace("%userID", user.getId()).replace("%token", user.getToken());
        // Set on the shared HttpUtils before send so it applies to this GET; fetchTestDetail uses
        // the same 1L, while fetchMessages, fetchUserRecords and fetchFeedback use 0L.
        this.httpUtils.configCurrentHttpCacheExpiry(1L);
        // Log the template only, the filled-in URL carries the token
        Log.e("---url---", url);
        this.httpUtils.send(HttpMethod.GET, requestUrl, new UserDataCallback(this, callback));
    }

    /**
     * Posts userID, token, testName, testJson and testCount in one JSON object; testJson is
     * embedded as a string, like stuTestJson in submitTestAnswers.
     */
    public void saveTestRecord(Activity activity, User user, String testName, int testCount, String testJson, String url, CodeMessageCallback callback) {
        this.progressDialog = ProgressDialogHelper.showProgressDialog(activity, new TestRecordCancelListener(this));
        RequestParams requestParams = new RequestParams();
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Pragma", "no-cache");
        requestParams.addHeader("Cache-Control ", "no-cache");
        requestParams.addHeader("AppVersion", getAppVersion());
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:" + Build.VERSION.RELEASE);
        requestParams.addHeader("Phone", Build.MANUFACTURER + Build.MODEL);
        requestParams.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            json.put("userID", user.getId());
            json.put("token", user.getToken());
            json.put("testName", testName);
            json.put("testJson", testJson);
            json.put("testCount", testCount);
            this.requestBody = new StringEntity(json.toString(), "UTF-8");
            requestParams.setBodyEntity(this.requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        Log.e("---url---", url);
        this.httpUtils.send(HttpMethod.POST, url, requestParams, new IntResultCallback(this, callback));
    }

    /**
     * Sends userName, the password after PrefUtils.encode and toUpperCase, and a fixed NickName;
     * the dialog comes from showLoadingDialog, so it is kept in loadingDialog, not progressDialog.
     */
    public void login(Activity activity, User user, String url, FieldsCallback callback) {
        RequestParams requestParams = new RequestParams();
        this.loadingDialog = ProgressDialogHelper.showLoadingDialog(activity, new LoginCancelListener(this));
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Pragma", "no-cache");
        requestParams.addHeader("Cache-Control ", "no-cache");
        requestParams.addHeader("AppVersion", getAppVersion());
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("Content-Type", "application/json");
        requestParams.addHeader("SystemVersion", "SDK:" + Build.VERSION.SDK + ", SystemVersion:" + Build.VERSION.RELEASE);
        requestParams.addHeader("Phone", Build.MANUFACTURER + Build.MODEL);
        requestParams.setHeader("user-agent", "android-ksbao_yingsoft");
        JSONObject json = new JSONObject();
        try {
            json.put("userName", user.getUsername());
            json.put("password", PrefUtils.encode(user.getPassword()).toUpperCase());
            json.put("NickName", "TKSM-TBS");
            this.requestBody = new StringEntity(json.toString(), "UTF-8");
            requestParams.setBodyEntity(this.requestBody);
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e1) {
            e1.printStackTrace();
        }
        Log.e("---url---", url);
        this.httpUtils.send(HttpMethod.POST, url, requestParams, new LoginCallback(this, callback));
    }

    /**
     * Uses the "%testID" placeholder form, unlike fetchTest's ":testID", and takes the id as a
     * String that is inserted verbatim.
     */
    public void fetchTestDetail(Activity activity, String testId, String url, CardListCallback callback) {
        this.loadingDialog = ProgressDialogHelper.showLoadingDialog(activity, new TestDetailCancelListener(this));
        url = url.replace("%testID", testId);
        this.httpUtils.configCurrentHttpCacheExpiry(1L);
        Log.e("---url---", url);
        this.httpUtils.send(HttpMethod.GET, url, new StuTestCallback(this, callback));
    }

    /**
     * Replaces every ":userID" with userId, so ".../messages/:userID" with "15" becomes
     * ".../messages/15", and sets the 0L expiry before the GET is sent.
     */
    public void fetchMessages(Activity activity, String userId, String url, MessageListCallback callback) {
        this.progressDialog = ProgressDialogHelper.showProgressDialog(activity, new FetchMessagesCancelListener(this));
        url = url.replace(":userID", userId);
        Log.e("---url---", url);
        this.httpUtils.configCurrentHttpCacheExpiry(0L);
        this.httpUtils.send(HttpMethod.GET, url, new FetchMessagesCallback(this, callback));
    }

    /**
     * Shows no dialog, unlike fetchMessages and fetchFeedback, which take the same URL form.
     */
    public void fetchUserRecords(Activity activity, String userId, String url, IntStringCallback callback) {
        url = url.replace(":userID", userId);
        Log.e("---url---", url);
        this.httpUtils.configCurrentHttpCacheExpiry(0L);
        this.httpUtils.send(HttpMethod.GET, url, new CountCallback(this, callback));
    }

    /**
     * Same URL handling and 0L expiry as fetchMessages and fetchUserRecords; the result goes to
     * FeedCallback with the caller's listener.
     */
    public void fetchFeedback(Activity activity, String userId, String url, FourFieldCallback callback) {
        this.progressDialog = ProgressDialogHelper.showProgressDialog(activity, new FetchFeedbackCancelListener(this));
        url = url.replace(":userID", userId);
        Log.e("---url---", url);
        this.httpUtils.configCurrentHttpCacheExpiry(0L);
        this.httpUtils.send(HttpMethod.GET, url, new FeedCallback(this, callback));
    }
}
