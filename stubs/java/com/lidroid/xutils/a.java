// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls.
// Short (obfuscated) name of HttpUtils as the app calls it.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

public class a extends HttpUtils {

	public a(int connTimeout) {
		super(connTimeout);
	}

	/** Cache expiry: nothing is cached, so this does nothing. */
	public void a(long expiry) {
	}

	public <T> HttpHandler<T> a(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
		return send(method, url, params, callBack);
	}

	public <T> HttpHandler<T> a(HttpMethod method, String url, RequestCallBack<T> callBack) {
		return send(method, url, null, callBack);
	}
}
