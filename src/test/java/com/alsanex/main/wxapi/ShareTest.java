/*
 * Drives the share dialog along two routes, the account settings screen and a web page in
 * WebViewMark2Act, and checks what reaches WeChat and Weibo. The static installed flags and
 * sentRequests lists of WXAPIFactory and WeiboShareSDK outlive a single test, so they are reset
 * before each one, and each test then sets installed to choose between the not-installed toast and
 * a sent request. The web test follows the page's share link, the JS bridge call that sets the
 * shared link and title, and the success answers, which reach the page as a javascript: URL load.
 */
package com.alsanex.main.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.fragment.WebViewMark2Frag;
import com.rd.app.activity.mine.AccountSettingAct;
import com.sina.weibo.sdk.api.WebpageObject;
import com.sina.weibo.sdk.api.share.SendMultiMessageToWeiboRequest;
import com.sina.weibo.sdk.api.share.WeiboShareSDK;
import com.tencent.mm.sdk.openapi.BaseResp;
import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.URL;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The share dialog from account settings and from a web page, and the answers of WeChat and Weibo. */
public class ShareTest extends AppTestBase {

	/**
	 * Without this reset, a request sent by an earlier test would sit at index 0 of sentRequests
	 * and break the index-0 reads below.
	 */
	@Before
	public void noShareAppsYet() {
		WXAPIFactory.installed = false;
		WXAPIFactory.sentRequests.clear();
		WeiboShareSDK.installed = false;
		WeiboShareSDK.sentRequests.clear();
	}

	@Test
	public void accountSettingShareGoesToWeChatAndWeiboOnlyWhenInstalled() throws Exception {
		loginAs("13800000001");
		AccountSettingAct act = Robolectric.buildActivity(AccountSettingAct.class, new Intent()).setup().get();
		act.findViewById(R.id.accountsetting_tv_share).performClick();
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share instanceof ShareDialog && share.isShowing());

		// not installed: a toast, nothing sent, the dialog stays
		share.findViewById(R.id.share_tv_weixin).performClick();
		// Both taps happen while neither app is installed, so neither list may grow.
		share.findViewById(R.id.share_tv_sina).performClick();
		assertTrue(ShadowToast.showedToast(""));
		assertTrue(WXAPIFactory.sentRequests.isEmpty() && WeiboShareSDK.sentRequests.isEmpty());
		assertTrue(share.isShowing());

		WXAPIFactory.installed = true;
		share.findViewById(R.id.share_tv_weixin).performClick();
		// The weixin item sends to a chat (WXSceneSession), while the friend item further down
		// sends to Moments (WXSceneTimeline).
		assertEquals(SendMessageToWX.Req.WXSceneSession, ((SendMessageToWX.Req) WXAPIFactory.sentRequests.get(0)).scene);
		assertFalse(share.isShowing());

		WeiboShareSDK.installed = true;
		// A WeChat send dismisses the dialog, so it must be shown again before the Weibo item can
		// be tapped.
		share.show();
		share.findViewById(R.id.share_tv_sina).performClick();
		assertEquals(1, WeiboShareSDK.sentRequests.size());
	}

	@Test
	public void webPageSharesItsLinkAndGetsTheSuccessBack() throws Exception {
		WXAPIFactory.installed = true;
		WeiboShareSDK.installed = true;
		String pageUrl = srv.baseUrl() + "wap/activity.html?id=21";
		WebViewMark2Act web = Robolectric.buildActivity(WebViewMark2Act.class,
				new Intent().putExtra("url", pageUrl).putExtra("title", "活动")).setup().get();
		WebView webView = (WebView) web.findViewById(R.id.web_view);
		assertEquals(pageUrl, shadowOf(webView).getLastLoadedUrl());
		// The shadow WebView does not call its client's callbacks, so the page start is run by
		// hand.
		shadowOf(webView).getWebViewClient().onPageStarted(webView, pageUrl, null);

		// the page's share link opens the dialog
		InputStream in = new URL(pageUrl).openStream();
		// The "\A" delimiter matches only at the start of input, so the single token is the whole
		// page.
		String html = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
		in.close();
		Matcher link = Pattern.compile("href=\"([^\"]*goto_share)\"").matcher(html);
		assertTrue(link.find());
		// Group 1 is the href ending in goto_share, handed to the client exactly as a tap on the
		// link would.
		shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, link.group(1));
		Dialog share = ShadowDialog.getLatestDialog();
		assertTrue(share instanceof ShareDialog && share.isShowing());
		share.dismiss();

		// the page's script shares its own url and title (webInteractionApp type 2) to Moments
		WebViewMark2Frag.WebJsBridge js = (WebViewMark2Frag.WebJsBridge) shadowOf(webView).getJavascriptInterface("WebJsManager");
		// Type "2" shares the given link, title and description; the asserts below show title and
		// description landing in the WeChat message.
		js.webInteractionApp("2", "http://share.example/invite?code=INV001", "邀请有礼", "注册送红包");
		assertTrue(share.isShowing());
		share.findViewById(R.id.share_tv_friend).performClick();
		SendMessageToWX.Req req = (SendMessageToWX.Req) WXAPIFactory.sentRequests.get(0);
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("邀请有礼", req.message.title);
		assertEquals("注册送红包", req.message.description);
		assertEquals("http://share.example/invite?code=INV001", ((WXWebpageObject) req.message.mediaObject).webpageUrl);

		// WeChat answers ERR_OK through WXEntryActivity: the page gets shareReturn('1')
		WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).create().get();
		// Only errCode is set on the empty subclass of BaseResp.
		BaseResp ok = new BaseResp() {
		};
		ok.errCode = BaseResp.ErrCode.ERR_OK;
		entry.onResp(ok);
		assertEquals("javascript:shareReturn('1')", shadowOf(webView).getLastLoadedUrl());

		// Weibo: the request carries the page, and its answer (errcode 0) does the same
		webView.loadUrl(pageUrl);
		// The reload just before this replaces the last loaded URL, so the final check proves that
		// the Weibo answer loaded shareReturn('1') again.
		share.show();
		share.findViewById(R.id.share_tv_sina).performClick();
		WebpageObject page = ((SendMultiMessageToWeiboRequest) WeiboShareSDK.sentRequests.get(0)).multiMessage.mediaObject;
		assertEquals("http://share.example/invite?code=INV001", page.actionUrl);
		assertEquals("邀请有礼", page.title);
		// Building the activity with errcode 0 in the extra delivers the answer during setup; no
		// further call is needed.
		Robolectric.buildActivity(WBShareResponseActivity.class,
				new Intent().putExtra("_weibo_resp_errcode", 0)).setup();
		assertEquals("javascript:shareReturn('1')", shadowOf(webView).getLastLoadedUrl());
	}
}
