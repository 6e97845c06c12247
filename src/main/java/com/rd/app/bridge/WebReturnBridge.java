package com.rd.app.bridge;

import android.app.Activity;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.alsanex.main.R;
import com.rd.app.config.AppConfig;

/**
 * 网页 (充值、提现、投资等) 的 JS 接口, 以 "webReturn" 注入: 网页操作完成后调用
 * webReturn.webReturn("1"), 页面以 RESULT_OK 结束; 其他值以 RESULT_CANCELED 结束。type 是页面类型 (未用)。
 * 只有本站 (AppConfig.baseUrl 下) 的页面可以调用, 其他站点的页面调用无效。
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
				if (!isAppPage(((WebView) activity.findViewById(R.id.web_view)).getUrl())) {
					return;
				}
				activity.setResult("1".equals(result) ? Activity.RESULT_OK : Activity.RESULT_CANCELED);
				activity.finish();
			}
		});
	}

	/** 是否本站页面: 地址以 AppConfig.baseUrl 开头 */
	public static boolean isAppPage(String url) {
		return url != null && url.startsWith(AppConfig.baseUrl);
	}
}
