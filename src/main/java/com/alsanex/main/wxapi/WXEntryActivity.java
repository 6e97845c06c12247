/*
 * Entry point that the WeChat SDK calls back into. onCreate and onNewIntent pass the incoming
 * intent to IWXAPI.handleIntent, which sends it on to onReq or onResp. A request from WeChat opens
 * MainTabAct, and a successful share response reloads the page of the current WebViewMark2Act.
 * Both paths leave the activity finished.
 */
package com.alsanex.main.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.util.ActivityStack;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.custom.MyApplication;
import com.tencent.mm.sdk.openapi.BaseReq;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 微信分享回调
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	private IWXAPI api;
	private TextView shareText;
	private String appId = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.frag_accountsetting);
		shareText = (TextView) findViewById(R.id.accountsetting_tv_share);
		shareText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				
				shareToWeChat(1);
			}
		});
		// finish() only schedules closing, so the API setup and handleIntent below still run in
		// this onCreate.
		finish();
		api = WXAPIFactory.createWXAPI(this, appId, true);
		api.registerApp(appId);
		api.handleIntent(getIntent(), this);
	}
	
	/**
	 * targetType 0 picks a chat session and any other value picks the timeline. The click handler
	 * above passes 1.
	 */
	private void shareToWeChat(int targetType) {
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = "";
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = "";
		msg.description = "";
		Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon256);
		msg.setThumbImage(bitmap);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = targetType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		api.sendReq(req);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent keeps getIntent in step with the newest callback intent before that intent is
		// handled.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	// 微信发送请求到第三方应用时，会回调到该方法
	@Override
	public void onReq(BaseReq req) {
		try {
			// Started from the application context, which requires FLAG_ACTIVITY_NEW_TASK. Any
			// failure to start is caught and ignored.
			Intent intent = new Intent(MyApplication.getInstance(), MainTabAct.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			MyApplication.getInstance().startActivity(intent);
		} catch (Exception e) {
		}
	}

	// 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
	@Override
	public void onResp(BaseResp resp) {
		// Only ERR_OK triggers a reload. Every code, errors and cancels included, ends with
		// RESULT_CANCELED and finish.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			Activity act = ActivityStack.getInstance().getCurrentActivity();
			if (act != null && act instanceof WebViewMark2Act) {
				((WebViewMark2Act) (act)).reloadPage();
			}
			break;
		}
		setResult(Activity.RESULT_CANCELED);
		finish();
	}
}
