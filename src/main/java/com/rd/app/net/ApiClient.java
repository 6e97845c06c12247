/*
 * Builds and sends signed requests to the app server. The POST helpers convert a request object
 * with TOUtils.toMap, send() prefixes AppConfig.baseUrl and passes the parameters from buildParams
 * to the shared HttpUtils, and buildUrl reuses buildParams to produce a URL string instead. If
 * toMap throws NullOauthTokenException, the caller runs handleTokenExpired and returns null.
 * sendClickStatistics is separate: it posts a JSON click record through RequestManager.
 */
package com.rd.app.net;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.google.gson.Gson;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.download.ResultCallback;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.rd.app.config.AppConfig;
import com.rd.app.bean.r.HttpBean;
import com.rd.app.util.ToastUtil;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.framework.activity.ActivityUtils;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.TreeMap;

public final class ApiClient {

	/**
	 * Stored user info is cleared only when ActivityUtils reports a current activity; the toast
	 * shows either way.
	 */
	private static void handleTokenExpired() {
		ToastUtil.show("Token已过期, 请重新登录");
		Activity curActivity = ActivityUtils.getCurrentActivity();
		if (curActivity != null) {
			LocalDataStore.getInstance().setUserInfo(null);
		}
	}

	/**
	 * The user id is "0" when MyApplication reports no user info, otherwise the stored user's id;
	 * the response is only logged.
	 */
	public static void sendClickStatistics(String pageCode,String buttonCode,String remark){
		HttpBean httpBean = new HttpBean();
		httpBean.setButtonCode(buttonCode);
		if(!MyApplication.getInstance().hasUserInfo){
			httpBean.setUserId("0");
		}else{
			httpBean.setUserId(""+LocalDataStore.getInstance().getUserInfo().getUser_id());
		}
		httpBean.setClickFrom(2);
		httpBean.setPageCode(pageCode);
		httpBean.setRemark(remark);
		String json = new Gson().toJson(httpBean);
		RequestParams2 params = new RequestParams2();
		params.setBody(json);
		params.setUrl(AppConfig.footmarkUrl);
		params.setCallback(new ResultCallback() {
			@Override
			public void onResult(String result) {
				Log.d("HTTP",result);
			}
		});
		RequestManager.getInstance().execute(params);
	}
	public static HttpHandler<String> postRequest(String path, Object postBody,
			final JsonCallback listener) {
		HttpHandler<String> sendHandler = null;
		try {
			sendHandler = send(HttpRequest.HttpMethod.POST, path,
					TOUtils.toMap(postBody), listener,false);
		} catch (TOUtils.NullOauthTokenException e) {
			e.printStackTrace();
			handleTokenExpired();
		}
		return sendHandler;
	}

    /**
     * The task's listener is replaced so each parsed result is stored in ResponseCache under path.
     * The result class is set before sending because JsonRequestTask.onResponse parses with it.
     */
    public static <T> HttpHandler<String> postRequestWithCallback(final String path,
            Object postBody, final Class<T> clazz, JsonRequestTask<T> listener) {
        final ResponseCache cache = ResponseCache.getInstance();
        listener.setListener(new JsonRequestTask.ResultListener() {

            @Override
            public void onResult(Object result, int errorCode) {
                cache.put(path, result);
            }
        });
        listener.setResultType(clazz);
        HttpHandler<String> sendHandler = null;
        try {
            sendHandler = send(HttpRequest.HttpMethod.POST, path,
                    TOUtils.toMap(postBody), listener, false);
        } catch (TOUtils.NullOauthTokenException e) {
            e.printStackTrace();
            handleTokenExpired();
        }
        return sendHandler;
	}

	/**
	 * isNoapi true would use path as the full URL; both callers pass false, so baseUrl is always
	 * prefixed.
	 */
	private static <T> HttpHandler<String> send(HttpRequest.HttpMethod httpMethod,
			String path, TreeMap<String, Object> params,
			RequestCallBack<String> callback,boolean isNoapi) {
		HttpUtils http = MyApplication.getInstance().getHttpUtils();
		RequestParams requestParams = buildParams(params);
		String url = isNoapi?path:AppConfig.baseUrl + path;
		return http.send(httpMethod, url, requestParams, callback);
	}

	/**
	 * Adds appkey and ts to the caller's map, then walks the keys in sorted order, e.g. appkey,
	 * page, ts. Keys containing "file" must hold a File and go as a multipart body part; every
	 * other value goes to the query string via toString. signa follows last and depends only on
	 * ts.
	 */
	public static RequestParams buildParams(TreeMap<String, Object> params) {
		RequestParams requestParams = new RequestParams();
		params.put("appkey", "V/BA/yToZlSpYGIZ9xhTVx==");
		String ts = String.valueOf(System.currentTimeMillis());
		params.put("ts",ts);
		LinkedList<String> list = new LinkedList<String>();
		list.addAll(params.keySet());
		Collections.sort(list);//排序操作

		TreeMap<String, Object> treeMap = new TreeMap<String, Object>();
		for (String key : list) {
			Log.d(key,params.get(key).toString());
			treeMap.put(key,params.get(key));
			if (key.contains("file")) {
				requestParams.addBodyParameter(key, (File) params.get(key),
						"image/jpg");
			} else {
				requestParams.addQueryStringParameter(key, params.get(key).toString());
			}
		}
		requestParams.addQueryStringParameter("signa", sign(ts));
		return requestParams;
	}

	/**
	 * Digests the secret constant plus tstime, appends the appkey to that digest, digests again
	 * and upper-cases the result; buildParams passes the same ts it sends.
	 */
	@SuppressLint("DefaultLocale")
	public static String sign(String tstime) {
		String sign = null;
		String secret = "LzuuD51akDtqETAQLMrKvJ==" + tstime;
		String appkeyMD5 = ToastUtil.digest(secret);
		String appQianMd5 = appkeyMD5 + "V/BA/yToZlSpYGIZ9xhTVx==";
		sign = ToastUtil.digest(appQianMd5).toUpperCase();
		return sign;
	}
	
	/**
	 * Returns the full URL with only the query parameters, so file entries are left out; each call
	 * gets a fresh ts and signa.
	 */
	public static String buildUrl(String path, Object postBody){
		Uri.Builder builder = new Uri.Builder();
		builder.encodedPath(AppConfig.baseUrl);
		builder.appendEncodedPath(path);
		try {
			RequestParams requestParams = buildParams(TOUtils.toMap(postBody));
			for (int i = 0; i < requestParams.getQueryStringParams().size(); i++) {
				builder.appendQueryParameter(requestParams.getQueryStringParams().get(i).getName(), requestParams.getQueryStringParams().get(i).getValue());
			}
		} catch (TOUtils.NullOauthTokenException e) {
			e.printStackTrace();
			handleTokenExpired();
			return null;
		}
		System.out.println(builder.build().toString());
		Log.d("TAG",builder.build().toString());
		return  builder.build().toString();
	}
}
