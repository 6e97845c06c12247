// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: only the members the app calls.
package com.lidroid.xutils.http;

/** send 返回的请求句柄 (调用方只保存它, 不调用其方法) */
public class HttpHandler<T> {
}
