// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** Every method is called on the main thread. */
public abstract class RequestCallBack<T> {

	/**
	 * Lacks the onStart and onCancelled callbacks that xUtils 2 has.
	 */
	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);

	/** Download progress in bytes (total is -1 when the server gives no length). */
	public void onLoading(long total, long current, boolean isUploading) {
	}
}
