// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls.
package com.lidroid.xutils.exception;

public class HttpException extends Exception {

	private final int exceptionCode;

	/** An HTTP status of 300 or more, with the server's reason text. */
	public HttpException(int exceptionCode, String msg) {
		super(msg);
		this.exceptionCode = exceptionCode;
	}

	/** A failure with no HTTP status (code 0). */
	public HttpException(Throwable cause) {
		super(cause);
		exceptionCode = 0;
	}

	public int getExceptionCode() {
		return exceptionCode;
	}
}
