// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls only.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;

import java.io.File;

public class HttpUtils {

	private final int timeout;

	public HttpUtils() {
		this(15000);
	}

	/** connTimeout: connection timeout in ms. */
	public HttpUtils(int connTimeout) {
		timeout = connTimeout;
	}

	/** Cache expiry: nothing is cached, so this does nothing. */
	public void configCurrentHttpCacheExpiry(long expiry) {
	}

	/** Runs the request on a background thread; the reply body (UTF-8 text) reaches callBack on the main thread. */
	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestParams params, RequestCallBack<T> callBack) {
		return HttpHandler.start(method.name(), url, params, null, timeout, callBack);
	}

	public <T> HttpHandler<T> send(HttpMethod method, String url, RequestCallBack<T> callBack) {
		return send(method, url, null, callBack);
	}

	/** Streams url to the file target; the File is the result. */
	public HttpHandler<File> download(String url, String target, RequestCallBack<File> callBack) {
		return HttpHandler.start("GET", url, null, new File(target), timeout, callBack);
	}
}
