// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls.
// Short (obfuscated) name of RequestParams as the app calls it.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

public class d extends RequestParams {

	public void a(HttpEntity bodyEntity) {
		setBodyEntity(bodyEntity);
	}
}
