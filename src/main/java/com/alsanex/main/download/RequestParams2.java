/*
 * Carries one request's URL, form parameters, optional JSON body and result callback for
 * HttpClient.send.
 */
package com.alsanex.main.download;

import java.util.HashMap;

/**
 * http请求参数
 * 
 *
 */
public class RequestParams2{
	public String url = null;
	public HashMap<String, String> params;
	public ResultCallback callback = null;
	private String body;
	
	/**重试次数*/
	public int retryCount = 0;
	
	
	public void setBody(String body) {
		this.body = body;
	}
	
	public String getBody() {
		return body;
	}
	
	public HashMap<String, String> getParams() {
		return params;
	}


	public ResultCallback getCallback() {
		return callback;
	}
	

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	/**设置签名请求链接*/
	public void setSignedUrl(String baseUrl, HashMap<String,String> params) {
		// Replaces url with the signed full URL. Signing changes the params map, and a null or
		// empty map sets url to an empty string.
		url = RequestSigner.buildSignedUrl(baseUrl, params);
	}
	
	public void setCallback(ResultCallback callback) {
		this.callback = callback;
	}
	
	
}
