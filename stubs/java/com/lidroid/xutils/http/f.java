// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls.
// Short (obfuscated) name of ResponseInfo as the app calls it; a is the result.
package com.lidroid.xutils.http;

public class f<T> extends ResponseInfo<T> {

	public final T a;

	public f(T result) {
		super(result);
		a = result;
	}
}
