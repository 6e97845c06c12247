package com.alsanex.main.download;

/**
 * 请求管理: 所有 RequestParams2 请求经同一个 HttpClient 异步发送, 结果在主线程交给其 callback。
 * execute / addRequest / submit 是 send 的别名 (调用处用了这几个名字)。
 */
public class RequestManager {

	private static RequestManager instance = null;
	private final HttpClient httpClient = new HttpClient();

	private RequestManager() {
	}

	public static RequestManager getInstance() {
		if (instance == null) {
			instance = new RequestManager();
		}
		return instance;
	}

	public void send(RequestParams2 params) {
		httpClient.send(params);
	}

	public void execute(RequestParams2 params) {
		send(params);
	}

	public void addRequest(RequestParams2 params) {
		send(params);
	}

	public void submit(RequestParams2 params) {
		send(params);
	}
}
