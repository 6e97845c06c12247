package com.rd.app.net;

import android.app.Activity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.rd.app.util.ToastUtil;
import com.rd.ui.dialog.LoadingDialog;

import library.PullToRefreshBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * ApiClient 请求的回调: 解析 {res_code, res_msg, res_data}, 把 res_data 和 res_code 交给 onResponse
 * (每个 res_code 都交); 调用方不处理的失败码显示 res_msg, 网络失败显示网络错误;
 * 请求结束时收起下拉刷新 / SwipeRefreshLayout, flag 为 true 时请求期间显示加载框。
 */
public abstract class JsonCallback extends RequestCallBack<String> {

	private static final String TAG = "JsonCallback";

	private final Activity activity;
	private final PullToRefreshBase<? extends View> refreshView;
	private SwipeRefreshLayout refreshLayout;
	private final boolean flag;
	private LoadingDialog loadingDialog;

	public JsonCallback(Activity activity, PullToRefreshBase<? extends View> refreshView, boolean flag) {
		this.activity = activity;
		this.refreshView = refreshView;
		this.flag = flag;
	}

	public JsonCallback(Activity activity, boolean flag) {
		this(activity, null, flag);
	}

	public JsonCallback(Activity activity) {
		this(activity, null, true);
	}

	public JsonCallback() {
		this(null, null, false);
	}

	public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
	}

	/**
	 * @param response res_data (不是对象时为空对象)
	 * @param status res_code
	 */
	protected abstract void onResponse(JSONObject response, int status) throws JSONException;

	@Override
	public void onStart() {
		if (flag && activity != null && !activity.isFinishing()) {
			loadingDialog = LoadingDialog.show(activity);
			loadingDialog.setMessage("努力加载中...");
			loadingDialog.show();
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> responseInfo) {
		endRequest();
		try {
			JSONObject json = new JSONObject(responseInfo.result);
			int status = json.getInt("res_code");
			String message = json.optString("res_msg");
			JSONObject data = json.optJSONObject("res_data");
			// 9995 (无数据)、103/106 (token 过期, 调用方刷新 token) 由调用方处理
			if (status != 9999 && status != 9995 && status != 103 && status != 106
					&& message.length() > 0) {
				ToastUtil.show(message);
			}
			onResponse(data != null ? data : new JSONObject(), status);
		} catch (JSONException e) {
			Log.e(TAG, "bad response: " + responseInfo.result, e);
		}
	}

	@Override
	public void onFailure(HttpException error, String msg) {
		endRequest();
		Log.e(TAG, "request failed: " + msg, error);
		ToastUtil.show("网络连接失败，请检查网络");
	}

	private void endRequest() {
		if (loadingDialog != null) {
			loadingDialog.dismiss();
			loadingDialog = null;
		}
		if (refreshView != null) {
			refreshView.onRefreshComplete();
		}
		if (refreshLayout != null) {
			refreshLayout.setRefreshing(false);
		}
	}
}
