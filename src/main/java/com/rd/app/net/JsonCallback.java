package com.rd.app.net;

import android.app.Activity;
import android.view.View;

import com.rd.app.util.ToastUtil;

import library.PullToRefreshBase;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.List;

/**
 * ApiClient 请求的回调: 解析 {res_code, res_msg, res_data}, 把 res_data 和 res_code 交给 onResponse
 * (每个 res_code 都交); 调用方不处理的失败码显示 res_msg; 其余同 BaseRequestTask。
 */
public abstract class JsonCallback extends BaseRequestTask {

	/**
	 * 调用方自己处理 (不再显示 res_msg) 的 res_code: 9999 成功, 9995 无数据, 103/106 token 过期 (刷新 token),
	 * 104 帐号在别处登录, 205 手机号已注册, 210 未实名认证, 222 已投过新手标
	 */
	private static final List<Integer> HANDLED = Arrays.asList(9999, 9995, 103, 104, 106, 205, 210, 222);

	public JsonCallback(Activity activity, PullToRefreshBase<? extends View> refreshView, boolean flag) {
		super(activity, refreshView, flag);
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

	/**
	 * @param response res_data (不是对象时为空对象)
	 * @param status res_code
	 */
	protected abstract void onResponse(JSONObject response, int status) throws JSONException;

	@Override
	protected void onResponse(String responseBody) throws JSONException {
		JSONObject json = new JSONObject(responseBody);
		int status = json.getInt("res_code");
		String message = json.optString("res_msg");
		JSONObject data = json.optJSONObject("res_data");
		if (!HANDLED.contains(status) && message.length() > 0) {
			ToastUtil.show(message);
		}
		onResponse(data != null ? data : new JSONObject(), status);
	}
}
