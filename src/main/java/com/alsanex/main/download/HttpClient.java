/*
 * Sends POST requests with OkHttp and delivers each reply as a string to the request's
 * ResultCallback on the main thread. send records the request in pendingRequests under its URL and
 * tags the OkHttp request with the same URL, so the asynchronous callbacks can find and remove it.
 * Failures, non-JSON bodies and replies carrying any of the four listed codes are replaced by the
 * text of the jsonError asset. Those codes also open LoginAct.
 */
package com.alsanex.main.download;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.alsanex.main.json.JsonResult;
import com.alsanex.main.json.JsonUtils;
import com.alsanex.main.util.StreamUtils;
import com.alsanex.main.util.StringUtils;
import com.rd.app.activity.LoginAct;
import com.rd.app.custom.MyApplication;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class HttpClient {
	private OkHttpClient okHttpClient = null;
	/**
	 * Keyed by URL: a second send to the same URL replaces the first entry, and the first reply to
	 * arrive for that URL consumes it.
	 */
	private Map<String, RequestParams2> pendingRequests = new HashMap<String, RequestParams2>();
	
	
	public void send(RequestParams2 params) {

		pendingRequests.put(params.url, params);
		Log.d("HttpUrl:", params.url);// 打印访问路径
		// The client is created lazily on the first send, with a 15-second connect timeout, and
		// reused for later calls.
		if (okHttpClient == null) {
			okHttpClient = new OkHttpClient.Builder()
					.connectTimeout(15, TimeUnit.SECONDS)
					.build();
		}
		HashMap<String, String> paramsMap = params.getParams();
		RequestBody formBody = null;
		if (paramsMap != null && paramsMap.size() > 0) {
			FormBody.Builder mFromBuilder = new FormBody.Builder();
			for (String key : paramsMap.keySet()) {
				mFromBuilder.add(key, paramsMap.get(key));
			}
			formBody = mFromBuilder.build();
		} else {
			// An empty form means post() always gets a body, even when there are no parameters.
			FormBody.Builder mFromBuilder = new FormBody.Builder();
			formBody = mFromBuilder.build();
		}
		
		String jsonBody = params.getBody();
		// A non-empty JSON body takes precedence and replaces the form parameters.
		if(!StringUtils.isEmpty(jsonBody)){
			okhttp3.MediaType JSON = okhttp3.MediaType.parse("application/json;charset=utf-8");
			formBody = RequestBody.create(JSON, jsonBody);
		}
		
		//添加Tag,在回调中通过tag找到对应的请求。
		Request request = new Request.Builder().url(params.url)
				.post(formBody).tag(params.getUrl()).build();

		okHttpClient.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(final Call call, IOException e) {
				new Handler(Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						// 判断该请求是否仍在等待结果
						if (pendingRequests.containsKey(call.request().tag())) {
							pendingRequests.get(call.request().tag()).getCallback()
									.onResult(readErrorJson());
							pendingRequests.remove(call.request().tag());
						}
					}
				});
			}

			@Override
			public void onResponse(final Call call, Response response) throws IOException {
				// The body is read on OkHttp's worker thread; only the resulting string is handed
				// to the main-thread Runnable.
				final String body = response.body().string();
				Log.i("Respons:", body);// 打印返回结果
				new Handler(Looper.getMainLooper())
						.post(new Runnable() {
							public void run() {
								// 判断该请求是否仍在等待结果
								if (pendingRequests.containsKey(call.request().tag())) {
									// 也需要判断一下Json是否是正常的Json
									if (JsonUtils.isJson(body)) {
										JsonResult result = new JsonResult(body);
										if ("0105".equals(result.getCode())||"0201".equals(result.getCode())
												||"0104".equals(result.getCode())||"0103".equals(result.getCode())) {
											Activity activity = MyApplication
													.getInstance()
													.getCurrentActivity();
											// Login is not started again when the current activity
											// is already LoginAct, compared by class name.
											if(activity != null && !activity.getClass().getName().equals("com.rd.app.activity.LoginAct")){
												Intent intent = new Intent(activity,
														LoginAct.class);
												activity.startActivity(intent);
											}
												pendingRequests
														.get(call.request()
																.tag())
														.getCallback()
														.onResult(readErrorJson());
										} else {
											pendingRequests.get(call.request().tag()).getCallback().onResult(body);
										}
									} else {
										pendingRequests
												.get(call.request()
														.tag())
												.getCallback()
												.onResult(readErrorJson());
									}
									// Removing the entry after any outcome means later replies for
									// the same URL are ignored until it is sent again.
									pendingRequests.remove(call.request().tag());
								}
							}
						});
			}
		});
	}
	
	
	private String readErrorJson(){
		// Returns an empty string if the asset cannot be opened or read.
		String result = "";
		try {
			InputStream				intstr	= null;
			intstr = MyApplication.getInstance().getApplicationContext().getAssets()
					.open("jsonError");
			result = StreamUtils.readStreamToString(intstr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}
}
