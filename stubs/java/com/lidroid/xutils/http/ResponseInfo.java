// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls.
package com.lidroid.xutils.http;

/**
 * Holds only result; the xUtils class also exposes the status code and headers.
 */
public class ResponseInfo<T> {

	public final T result;

	public ResponseInfo(T result) {
		this.result = result;
	}
}
