// Stand-in for the xUtils 2 HTTP library, which no registry serves: written from this app's calls.
package com.lidroid.xutils.http;

import org.apache.http.HttpEntity;

import java.util.ArrayList;
import java.util.List;

public class RequestParams {

	final List<String[]> headers = new ArrayList<String[]>();
	HttpEntity entity;

	/** Adds a header (names are sent trimmed). */
	public void addHeader(String name, String value) {
		headers.add(new String[] { name.trim(), value });
	}

	/** Sets a header, replacing any added before under that name. */
	public void setHeader(String name, String value) {
		headers.removeIf(h -> h[0].equalsIgnoreCase(name.trim()));
		addHeader(name, value);
	}

	public void setBodyEntity(HttpEntity bodyEntity) {
		entity = bodyEntity;
	}
}
