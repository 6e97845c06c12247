// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: only the members the app calls.
package com.lidroid.xutils.http;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** 请求参数: 查询串参数 (按加入顺序) 和 multipart 文件参数 */
public class RequestParams {

	private final List<NameValuePair> queryStringParams = new ArrayList<NameValuePair>();
	private final Map<String, File> fileParams = new LinkedHashMap<String, File>();
	private final Map<String, String> fileMimeTypes = new LinkedHashMap<String, String>();

	public void addQueryStringParameter(String name, String value) {
		queryStringParams.add(new BasicNameValuePair(name, value));
	}

	public void addBodyParameter(String key, File file, String mimeType) {
		fileParams.put(key, file);
		fileMimeTypes.put(key, mimeType);
	}

	public List<NameValuePair> getQueryStringParams() {
		return queryStringParams;
	}

	/** HttpUtils 用: 文件参数 */
	public Map<String, File> getFileParams() {
		return fileParams;
	}

	/** HttpUtils 用: 文件参数的 MIME 类型 */
	public String getMimeType(String key) {
		return fileMimeTypes.get(key);
	}
}
