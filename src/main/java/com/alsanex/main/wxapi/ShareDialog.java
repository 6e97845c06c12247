/*
 * Bottom-anchored dialog that shares a web page link to a WeChat chat, the WeChat timeline or
 * Weibo. The title, description and link are set through the setters before a button is tapped,
 * and the constructor creates the share APIs and wires the buttons once through initWindow. A tap
 * first checks that the target app is installed. If it is, the dialog builds a message with a
 * fixed thumbnail drawable, sends it and closes. If it isn't, a toast is shown and the dialog
 * stays open.
 */
package com.alsanex.main.wxapi;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.alsanex.main.R;
import com.alsanex.main.util.ActivityStack;
import com.alsanex.main.util.StringUtils;
import com.rd.app.util.BitmapUtil;
import com.rd.app.util.ToastUtil;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.api.share.IWeiboShareAPI;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.sina.weibo.sdk.utils.Utility;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

/**
 * 分享对话框
 */
public class ShareDialog extends Dialog implements View.OnClickListener {

	private Context context;
	private View contentView = null;

	private IWXAPI weixinApi;
	private IWeiboShareAPI weiboApi;

	/**
	 * These fields start empty and the setters skip empty input, so a later empty value never
	 * clears one that was set earlier.
	 */
	private String url = "";
	private String description = "";
	private String title = "";

	public ShareDialog(Context context) {
		super(context, R.style.share_dialog_style);
		initWindow(context);
	}

	public void setUrl(String url) {
		if (!StringUtils.isEmpty(url)) {
			this.url = url;
		}
	}

	public void setDescription(String description) {
		if (!StringUtils.isEmpty(description)) {
			this.description = description;
		}
	}

	private void initWindow(Context context) {
		this.context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = getWindow();
		contentView = View.inflate(context, R.layout.dialog_share, null);
		// The content matches the parent's width. With the width set below and bottom gravity, the
		// dialog appears as a full-width sheet at the bottom of the screen.
		setContentView(contentView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
				ActionBar.LayoutParams.WRAP_CONTENT));
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.dialogWindowAnim);
		WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
		WindowManager.LayoutParams wl = window.getAttributes();
		// The window width is set to the full display width in pixels.
		wl.width = wm.getDefaultDisplay().getWidth();
		window.setAttributes(wl);
		initShareApis();
		bindClickListeners();
	}

	public void setTitle(String title) {
		if (!StringUtils.isEmpty(title)) {
			this.title = title;
		}
	}

	/**
	 * Both APIs are registered here, before any button can be tapped, because onClick calls their
	 * install checks.
	 */
	private void initShareApis() {
		weiboApi = WeiboShareSDK.createWeiboAPI(context, "");
		weiboApi.registerApp();
		weixinApi = WXAPIFactory.createWXAPI(context, "", true);
		weixinApi.registerApp("");
	}

	private void bindClickListeners() {
		contentView.findViewById(R.id.share_tv_weixin).setOnClickListener(this);
		contentView.findViewById(R.id.share_tv_friend).setOnClickListener(this);
		contentView.findViewById(R.id.share_tv_sina).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// The launching activity is pushed onto ActivityStack. The share response activities in
		// this package read the stack's current activity to reload a WebViewMark2Act after a
		// successful share.
		if (context instanceof Activity) {
			ActivityStack.getInstance().push((Activity) context);
		}
		switch (v.getId()) {
		case R.id.share_tv_weixin:
			
			if (!weixinApi.isWXAppInstalled()) {
				ToastUtil.show("");
				return;
			}
			// Target 0 sends to a chat session.
			shareWebpageToWeChat(0);
			dismiss();
			break;
		case R.id.share_tv_friend:
			
			if (!weixinApi.isWXAppInstalled()) {
				ToastUtil.show("");
				return;
			}
			// Target 1 sends to the timeline.
			shareWebpageToWeChat(1);
			dismiss();
			break;
		case R.id.share_tv_sina:
			
			if (!weiboApi.isWeiboAppInstalled()) {
				ToastUtil.show("");
				return;
			}
			shareToWeibo();
			dismiss();
			break;
		default:
			break;
		}
	}

	/**
	 * targetType 0 picks WXSceneSession, and any other value picks WXSceneTimeline.
	 */
	private void shareWebpageToWeChat(int targetType) {
		WXWebpageObject webpage = new WXWebpageObject();
		if (StringUtils.isEmpty(url)) {
			webpage.webpageUrl = "";
		} else {
			webpage.webpageUrl = url;
		}
		WXMediaMessage msg = new WXMediaMessage(webpage);
		if (StringUtils.isEmpty(title)) {
			msg.title = "";
		} else {
			msg.title = title;
		}
		if (StringUtils.isEmpty(description)) {
			msg.description = "";
		} else {
			msg.description = description;
		}
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.weixinfx);
		// The thumbnail is attached as encoded bytes through thumbData, not as a Bitmap.
		byte[] bytes = BitmapUtil.toByteArray(bitmap, true);
		msg.thumbData = bytes;
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// The current time in milliseconds is used as the transaction id that tells requests
		// apart.
		req.transaction = String.valueOf(System.currentTimeMillis());
		req.message = msg;
		req.scene = targetType == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
		weixinApi.sendReq(req);
	}

	/**
	 * Sends the link, image and text together. Because of the cast to Activity, the dialog must
	 * have been built with an Activity context, or a ClassCastException is thrown here.
	 */
	private void shareToWeibo() {
		WeiboMultiMessage weiboMessage = new WeiboMultiMessage();
		weiboMessage.mediaObject = buildWebpageObject();
		weiboMessage.imageObject = buildImageObject();
		weiboMessage.textObject = buildTextObject();
		SendMultiMessageToWeiboRequest request = new SendMultiMessageToWeiboRequest();
		request.transaction = String.valueOf(System.currentTimeMillis());
		request.multiMessage = weiboMessage;
		weiboApi.sendRequest((Activity) context, request);
	}

	/**
	 * Each call creates a new GUID identifier and uses the same thumbnail drawable as the WeChat
	 * share.
	 */
	private WebpageObject buildWebpageObject() {
		WebpageObject mediaObject = new WebpageObject();
		mediaObject.identify = Utility.generateGUID();
		if (StringUtils.isEmpty(title)) {
			mediaObject.title = "";
		} else {
			mediaObject.title = title;
		}
		if (StringUtils.isEmpty(description)) {
			mediaObject.description = "";
		} else {
			mediaObject.description = description;
		}
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.weixinfx);
		mediaObject.setThumbImage(bitmap);
		if (StringUtils.isEmpty(url)) {
			mediaObject.actionUrl = "";
		} else {
			mediaObject.actionUrl = url;
		}
		mediaObject.defaultText = "";
		return mediaObject;
	}

	private ImageObject buildImageObject() {
		ImageObject imageObject = new ImageObject();
		Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.weixinfx);
		imageObject.setImageObject(bitmap);
		return imageObject;
	}

	private TextObject buildTextObject() {
		TextObject textObject = new TextObject();
		textObject.text = "";
		return textObject;
	}
}
