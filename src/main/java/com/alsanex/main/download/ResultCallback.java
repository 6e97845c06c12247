/*
 * Receives a request's reply text, or the error JSON, on the main thread.
 */
package com.alsanex.main.download;

/**
 * 请求结果回调
 * 
 *
 */
public interface ResultCallback {

		public void onResult(String res);

}
