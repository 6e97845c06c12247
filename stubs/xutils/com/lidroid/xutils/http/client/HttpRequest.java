// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: only the members the app calls.
package com.lidroid.xutils.http.client;

public class HttpRequest {

	/** 请求方式 */
	public enum HttpMethod {
		POST
	}
}
