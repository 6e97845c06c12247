package com.rd.app.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;

/**
 * 网页 (充值、提现、投资等) 的 JS 接口, 以 "webReturn" 注入: 网页操作完成后调用
 * webReturn.webReturn("1"), 页面以 RESULT_OK 结束; 其他值以 RESULT_CANCELED 结束。type 是页面类型 (未用)。
 */
public class WebReturnBridge {

	private final Activity activity;

	public WebReturnBridge(Activity activity, String type) {
		this.activity = activity;
	}

	@JavascriptInterface
	public void webReturn(final String result) {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				activity.setResult("1".equals(result) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
				activity.finish();
			}
		});
	}
}
