// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls.
// One request on its own thread (java.net.HttpURLConnection); callbacks are posted to the main thread.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

public class HttpHandler<T> implements Runnable {

	private final String method;
	private final String url;
	private final RequestParams params;
	private final File target;
	private final int timeout;
	private final RequestCallBack<T> callBack;
	private volatile boolean cancelled;

	HttpHandler(String method, String url, RequestParams params, File target, int timeout, RequestCallBack<T> callBack) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.target = target;
		this.timeout = timeout;
		this.callBack = callBack;
	}

	/** target null: the result is the reply body as text; otherwise the body is streamed to target, the result is that File. */
	public static <T> HttpHandler<T> start(String method, String url, RequestParams params, File target, int timeout, RequestCallBack<T> callBack) {
		HttpHandler<T> handler = new HttpHandler<T>(method, url, params, target, timeout, callBack);
		// Each request gets its own daemon thread, whereas xUtils 2 queues requests on a shared
		// thread pool.
		Thread thread = new Thread(handler, "xUtils");
		thread.setDaemon(true);
		thread.start();
		return handler;
	}

	/** Stops the transfer at its next chunk; no callback runs after this. Called on the main thread. */
	public void cancel() {
		cancelled = true;
	}

	/** Same as cancel(). */
	public void e() {
		cancel();
	}

	/** Same as cancel(). */
	public void a() {
		cancel();
	}

	@SuppressWarnings("unchecked")
	@Override
	public void run() {
		try {
			T result = (T) load();
			post(() -> callBack.onSuccess(new ResponseInfo<T>(result)));
		} catch (Exception ex) {
			HttpException error = ex instanceof HttpException ? (HttpException) ex : new HttpException(ex);
			post(() -> callBack.onFailure(error, error.getMessage()));
		}
	}

	/** The transfer itself, on the calling thread. */
	Object load() throws Exception {
		// Non-ASCII characters in the address (a file name) go out percent-encoded as UTF-8.
		HttpURLConnection conn = (HttpURLConnection) new URL(new URI(url).toASCIIString()).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method);
			if (params != null) {
				for (String[] header : params.headers) {
					conn.addRequestProperty(header[0], header[1]);
				}
				if (params.entity != null) {
					// As in HttpClient, a Content-Type header set by the caller wins over the entity's.
					if (conn.getRequestProperty("Content-Type") == null && params.entity.getContentType() != null) {
						conn.setRequestProperty("Content-Type", params.entity.getContentType().getValue());
					}
					conn.setDoOutput(true);
					try (OutputStream out = conn.getOutputStream()) {
						params.entity.writeTo(out);
					}
				}
			}
			int code = conn.getResponseCode();
			if (code >= 300) {
				throw new HttpException(code, conn.getResponseMessage());
			}
			long total = conn.getContentLengthLong();
			if (target != null && target.getParentFile() != null) {
				target.getParentFile().mkdirs();
			}
			try (InputStream in = conn.getInputStream();
					OutputStream out = target == null ? new ByteArrayOutputStream() : new FileOutputStream(target)) {
				byte[] buf = new byte[8192];
				long current = 0;
				for (int n; !cancelled && (n = in.read(buf)) != -1;) {
					out.write(buf, 0, n);
					current += n;
					if (target != null) {
						long now = current;
						post(() -> callBack.onLoading(total, now, false));
					}
				}
				return target == null ? ((ByteArrayOutputStream) out).toString("UTF-8") : target;
			}
		} finally {
			conn.disconnect();
		}
	}

	/** Runs r on the main thread unless cancelled by then. */
	void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (!cancelled) {
				r.run();
			}
		});
	}
}
