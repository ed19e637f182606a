// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls.
// Short (obfuscated) name of RequestCallBack as the app calls it: a(f) is onSuccess, a(HttpException,String) onFailure.
package com.lidroid.xutils.http.a;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.f;

public abstract class d<T> extends RequestCallBack<T> {

	public abstract void a(f<T> responseInfo);

	public abstract void a(HttpException error, String msg);

	@Override
	public void onSuccess(ResponseInfo<T> responseInfo) {
		a(new f<T>(responseInfo.result));
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		a(error, msg);
	}
}
