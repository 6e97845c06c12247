// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: only the members the app calls.
package com.lidroid.xutils.http.callback;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;

/** 请求回调, 全部在主线程调用 */
public abstract class RequestCallBack<T> {

	/** 发送前 (在调用 send 的线程) */
	public void onStart() {
	}

	public abstract void onSuccess(ResponseInfo<T> responseInfo);

	public abstract void onFailure(HttpException error, String msg);
}
