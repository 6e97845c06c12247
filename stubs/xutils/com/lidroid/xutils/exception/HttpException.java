// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: only the members the app calls.
package com.lidroid.xutils.exception;

/** 网络请求失败 (连接错误或 HTTP 状态码 >= 300) */
public class HttpException extends Exception {

	public HttpException(String message) {
		super(message);
	}

	public HttpException(Throwable cause) {
		super(cause);
	}
}
