// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	public enum HttpMethod {
		/**
		 * Only two; xUtils also has PUT, DELETE, HEAD and others.
		 */
		GET, POST
	}
}
