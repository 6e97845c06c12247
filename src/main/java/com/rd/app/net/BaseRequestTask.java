/*
 * RequestCallBack's onStart runs before the request, and onSuccess or onFailure runs after it.
 * Both end paths call endRequest first, so the loading dialog and any refresh spinner are hidden
 * whatever the outcome. Only then is the body handed to the subclass's onResponse, or the network
 * error toast shown. JSON errors thrown by onResponse are caught here, so subclasses can parse
 * without their own try block.
 */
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

/**
 * SignedRequestHelper 请求的回调: 把原始响应体交给 onResponse; 请求结束时收起下拉刷新 /
 * SwipeRefreshLayout, flag 为 true 时请求期间显示加载框, 网络失败显示网络错误。
 */
public abstract class BaseRequestTask extends RequestCallBack<String> {

	private static final String TAG = "BaseRequestTask";

	private final Activity activity;
	private final PullToRefreshBase<? extends View> refreshView;
	/**
	 * Optional and set after construction, unlike the pull-to-refresh view given to the
	 * constructor.
	 */
	private SwipeRefreshLayout refreshLayout;
	private final boolean flag;
	private LoadingDialog loadingDialog;

	public BaseRequestTask(Activity activity, PullToRefreshBase<? extends View> refreshView, boolean flag) {
		this.activity = activity;
		this.refreshView = refreshView;
		this.flag = flag;
	}

	public void setRefreshLayout(SwipeRefreshLayout refreshLayout) {
		this.refreshLayout = refreshLayout;
	}

	/** @param responseBody 原始响应体 */
	protected abstract void onResponse(String responseBody) throws JSONException;

	/** 显示出错信息; show 为 false 时只记日志 */
	protected void showErrorMessage(String message, boolean show) {
		Log.e(TAG, String.valueOf(message));
		if (show && message != null) {
			ToastUtil.show(message);
		}
	}

	/** 调用方不处理的 res_code: 显示 res_msg */
	protected void handleErrorCode(int code, String message) {
		Log.e(TAG, "res_code " + code + ": " + message);
		if (message != null && message.length() > 0) {
			ToastUtil.show(message);
		}
	}

	@Override
	public void onStart() {
		// The dialog is shown only for a screen that is not finishing; otherwise none is made and
		// endRequest has nothing to dismiss.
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
			onResponse(responseInfo.result);
		} catch (JSONException e) {
			// A parse error in the subclass is only logged, with no toast.
			showErrorMessage(e.getMessage(), false);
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
			// Nulled so a later end call skips the dismiss.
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
