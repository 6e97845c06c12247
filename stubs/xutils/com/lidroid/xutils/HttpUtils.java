// Stand-in for xUtils 2 (com.lidroid.xutils), which is not served: only the members the app calls.
// The request is made with OkHttp on a background thread; the callback runs on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import org.apache.http.NameValuePair;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpUtils {

	private static final ExecutorService executor = Executors.newCachedThreadPool();

	private final Handler mainHandler = new Handler(Looper.getMainLooper());
	private int soTimeout = 15000;
	private String userAgent;
	private OkHttpClient client;

	public HttpUtils configSoTimeout(int timeout) {
		this.soTimeout = timeout;
		return this;
	}

	public HttpUtils configUserAgent(String userAgent) {
		this.userAgent = userAgent;
		return this;
	}

	/**
	 * 查询串参数拼到 url 上 (UTF-8 编码), 文件参数作为 multipart 请求体, 没有文件时请求体为空。
	 * 状态码小于 300 为成功, 响应体交给 onSuccess; 其他状态码和连接错误交给 onFailure。
	 */
	public <T> HttpHandler<T> send(final HttpRequest.HttpMethod method, final String url,
			final RequestParams params, final RequestCallBack<T> callBack) {
		if (client == null) {
			// The client, with its read timeout, is built once on the first send, so a later
			// configSoTimeout call no longer changes the timeout, unlike xUtils, which applies the
			// new timeout to later requests.
			client = new OkHttpClient.Builder().readTimeout(soTimeout, TimeUnit.MILLISECONDS).build();
		}
		callBack.onStart();
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
					RequestBody body = RequestBody.create(null, new byte[0]);
					if (params != null) {
						for (NameValuePair pair : params.getQueryStringParams()) {
							urlBuilder.addQueryParameter(pair.getName(), pair.getValue());
						}
						if (!params.getFileParams().isEmpty()) {
							MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
							for (Map.Entry<String, File> entry : params.getFileParams().entrySet()) {
								File file = entry.getValue();
								multipart.addFormDataPart(entry.getKey(), file.getName(),
										RequestBody.create(MediaType.parse(params.getMimeType(entry.getKey())), file));
							}
							body = multipart.build();
						}
					}
					Request.Builder request = new Request.Builder().url(urlBuilder.build()).method(method.name(), body);
					if (userAgent != null) {
						request.header("User-Agent", userAgent);
					}
					Response response = client.newCall(request.build()).execute();
					final int code = response.code();
					final String result = response.body().string();
					if (code < 300) {
						@SuppressWarnings("unchecked")
						final ResponseInfo<T> info = new ResponseInfo<T>((T) result, code);
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.onSuccess(info);
							}
						});
					} else {
						final String message = code + " " + response.message();
						mainHandler.post(new Runnable() {
							@Override
							public void run() {
								callBack.onFailure(new HttpException(message), message);
							}
						});
					}
				} catch (final Exception e) {
					mainHandler.post(new Runnable() {
						@Override
						public void run() {
							callBack.onFailure(new HttpException(e), e.getMessage());
						}
					});
				}
			}
		});
		// The returned handle has no members, so the request cannot be cancelled through it,
		// unlike the xUtils HttpHandler, which has cancel().
		return new HttpHandler<T>();
	}
}
