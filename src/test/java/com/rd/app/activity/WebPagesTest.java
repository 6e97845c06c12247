/*
 * Checks WebViewMark2Act and WebViewMarkAct without rendering anything. Routing is driven by
 * calling the WebViewClient's shouldOverrideUrlLoading directly, with links scraped from srv's
 * pages or built by hand. The JavaScript interfaces are taken from the WebView shadow and called
 * as a page would call them. Each started intent is taken with started, which fails if nothing was
 * recorded. Both bridges are checked to answer only while the current page belongs to srv's site.
 */
package com.rd.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.coupon.DiscountActivityManager;
import com.alsanex.main.wxapi.ShareDialog;
import com.rd.app.AppTestBase;
import com.rd.app.activity.discovery.SettingAct;
import com.rd.app.activity.fragment.WebViewMark2Frag;
import com.rd.app.activity.product.ProductTypeListDetailAct;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bridge.WebReturnBridge;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The in-app web pages, the URL routes they intercept and their JS bridges. */
public class WebPagesTest extends AppTestBase {

	@Test
	public void routesOfAWebPageOpenTheirScreens() throws Exception {
		String url = srv.baseUrl() + "wap/activity.html?id=21";
		WebViewMark2Act act = open(url);
		assertEquals("活动", ((TextView) act.findViewById(R.id.actionbar_tv_title)).getText().toString());
		WebView web = (WebView) act.findViewById(R.id.web_view);
		// The URL from the extra is loaded unchanged.
		assertEquals(url, shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();

		// the links of the page (the user taps them; the WebView asks the client)
		List<String> links = links(fetch(url));
		// Links from both pages go into one pool; find takes the first link that contains each
		// route name.
		links.addAll(links(fetch(srv.baseUrl() + "wap/app_registeredGifts.html")));
		client.shouldOverrideUrlLoading(web, find(links, "goto_productlist"));
		Intent products = started(act);
		assertEquals(MainTabAct.class.getName(), products.getComponent().getClassName());
		assertEquals("productList", products.getStringExtra("webtype"));
		// The share route opens a dialog instead of a screen.
		client.shouldOverrideUrlLoading(web, find(links, "goto_share"));
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		client.shouldOverrideUrlLoading(web, find(links, "goto_register"));
		assertEquals(InputPhoneAct.class.getName(), started(act).getComponent().getClassName());
		client.shouldOverrideUrlLoading(web, find(links, "goto_redpage"));
		assertEquals(DiscountActivityManager.class.getName(), started(act).getComponent().getClassName());

		// the other routes the code knows
		String app = "http://www.app-host.example/";
		client.shouldOverrideUrlLoading(web, app + "goto_home");
		// goto_home also opens MainTabAct; only the webtype extra is checked here.
		assertEquals("goto_home", started(act).getStringExtra("webtype"));
		// The https form of the host is routed the same way as the http one.
		client.shouldOverrideUrlLoading(web, "https://www.app-host.example/goto_mine");
		Intent mine = started(act);
		assertEquals(MainTabAct.class.getName(), mine.getComponent().getClassName());
		assertEquals(2, mine.getIntExtra("cut_page_type", -1));
		client.shouldOverrideUrlLoading(web, app + "goto_realName");
		assertEquals(SettingAct.class.getName(), started(act).getComponent().getClassName());
		client.shouldOverrideUrlLoading(web, app + "goto_xinshou");
		Intent category = started(act);
		assertEquals(ProductTypeListDetailAct.class.getName(), category.getComponent().getClassName());
		// No user is logged in during this test, and the userid extra reads "0".
		assertEquals("0", category.getStringExtra("userid"));
		client.shouldOverrideUrlLoading(web, "tel:4001234567");
		// A tel: link opens the dialer instead of loading.
		assertEquals(Intent.ACTION_DIAL, started(act).getAction());
		// a plain link stays in the page
		client.shouldOverrideUrlLoading(web, srv.baseUrl() + "wap/app_brand.html");
		// A link with no route is loaded inside the WebView.
		assertEquals(srv.baseUrl() + "wap/app_brand.html", shadowOf(web).getLastLoadedUrl());
		// goto_login with an invite code opens the login and closes the page
		client.shouldOverrideUrlLoading(web, app + "goto_login=INV001");
		Intent login = started(act);
		assertEquals(LoginAct.class.getName(), login.getComponent().getClassName());
		// The extra holds the code from the URL followed by 3.
		assertEquals("INV0013", login.getStringExtra("regits_code_key"));
		assertTrue(act.isFinishing());
	}

	@Test
	public void jsInterfacesAnswerWithTheStoredUser() throws Exception {
		loginWithAccount("13800000001");
		String url = srv.baseUrl() + "wap/app_brand.html";
		WebViewMark2Act act = open(url);
		WebView web = (WebView) act.findViewById(R.id.web_view);
		// The bridge is registered under the name WebJsManager.
		final WebViewMark2Frag.WebJsBridge js = (WebViewMark2Frag.WebJsBridge) shadowOf(web).getJavascriptInterface("WebJsManager");
		// a page of another site gets nothing from the bridge
		shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/", null);
		assertEquals("", js.webInteraction("0"));
		js.webInteractionApp("1", NoticeContentAct.class.getName() + ";notice_id,2,i", null, null);
		assertNull(shadowOf(act).getNextStartedActivity());

		shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
		// Query 0 returns the stored user as JSON, read here field by field.
		JSONObject user = new JSONObject(js.webInteraction("0"));
		assertEquals("13800000001", user.getString("userName"));
		assertEquals(1, user.getInt("userid"));
		assertEquals(1, user.getInt("stayus"));
		// Query 1 answers "1" while a user is stored.
		assertEquals("1", js.webInteraction("1"));

		// 1: a screen by class name with its extras
		js.webInteractionApp("1", NoticeContentAct.class.getName() + ";notice_id,2,i卍title,公告", null, null);
		Intent notice = started(act);
		assertEquals(NoticeContentAct.class.getName(), notice.getComponent().getClassName());
		assertEquals(2, notice.getIntExtra("notice_id", 0));
		assertEquals("公告", notice.getStringExtra("title"));
		// 2: share, called on the bridge's own thread as the WebView does
		final Throwable[] thrown = new Throwable[1];
		// WebView calls JavaScript interfaces on a background thread. Any throwable is kept and
		// asserted null after join, so work that must run on the main thread and is done here
		// fails the test.
		Thread bridge = new Thread(() -> {
			try {
				js.webInteractionApp("2", url, "标题", "描述");
			} catch (Throwable e) {
				thrown[0] = e;
			}
		});
		bridge.start();
		bridge.join();
		assertNull(thrown[0]);
		// The dialog is shown from the main looper, so idle before checking it.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(ShadowDialog.getLatestDialog() instanceof ShareDialog && ShadowDialog.getLatestDialog().isShowing());
		// 3: log in for a result, then the page gets the login
		js.webInteractionApp("3", "", null, null);
		Intent login = started(act);
		assertEquals("1001", login.getStringExtra("type"));
		// Feeding RESULT_OK back makes the page get the user through a javascript:loginReturn call
		// with a JSON object.
		shadowOf(act).receiveResult(login, Activity.RESULT_OK, null);
		assertTrue(shadowOf(web).getLastLoadedUrl(), shadowOf(web).getLastLoadedUrl().startsWith("javascript:loginReturn('{"));
		// 4: log in with a registration code, the page closes
		js.webInteractionApp("4", "INV001", null, null);
		assertEquals("INV0013", started(act).getStringExtra("regits_code_key"));
		assertTrue(act.isFinishing());
	}

	@Test
	public void webReturnEndsThePageWithResultOk() throws Exception {
		RUserInfoBean user = loginAs("13800000003");
		// The balance is read before the recharge, so the change can be checked exactly.
		double before = srv.balance("13800000003");
		String url = srv.baseUrl() + "member/recharge/doRecharge.html?money=100&oauth_token=" + user.getOauth_token()
				+ "&user_id=" + user.getUser_id();
		WebViewMarkAct act = Robolectric.buildActivity(WebViewMarkAct.class,
				new Intent().putExtra("url", url).putExtra("title", "充值").putExtra("type", "1")).setup().get();
		WebView web = (WebView) act.findViewById(R.id.web_view);
		// a page of another site can't end the page
		web.loadUrl("https://elsewhere.example/pay.html");
		((WebReturnBridge) shadowOf(web).getJavascriptInterface("webReturn")).webReturn("1");
		// A webReturn made while a foreign URL is loaded must not finish the screen, even after
		// the looper runs.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(act.isFinishing());
		web.loadUrl(url);
		// the page: it recharges at the stand-in and then calls the bridge
		String page = doWebPage(act);
		assertTrue(page, page.contains("data-code=\"9999\"") && page.contains("webReturn.webReturn('1')"));
		assertEquals(before + 100, srv.balance("13800000003"), 0.001);
		assertTrue(act.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
	}

	private static WebViewMark2Act open(String url) {
		// The same three extras every page opened here uses; the title "活动" is the one the first
		// test expects in the action bar.
		Intent intent = new Intent().putExtra("url", url).putExtra("title", "活动").putExtra("type", "1");
		return Robolectric.buildActivity(WebViewMark2Act.class, intent).setup().get();
	}

	private static Intent started(Activity act) {
		Intent next = shadowOf(act).getNextStartedActivity();
		if (next == null) {
			// Fails with a clear message instead of a NullPointerException in the caller.
			throw new AssertionError("nothing started");
		}
		return next;
	}

	private static String find(List<String> links, String route) {
		for (String l : links) {
			if (l.contains(route)) {
				return l;
			}
		}
		// The message lists every link found, so a missing route can be seen.
		throw new AssertionError("no link " + route + " in " + links);
	}

	private static List<String> links(String html) {
		List<String> links = new ArrayList<String>();
		// Captures the href value between double quotes; single-quoted or unquoted hrefs are not
		// matched.
		Matcher m = Pattern.compile("href=\"([^\"]+)\"").matcher(html);
		while (m.find()) {
			links.add(m.group(1));
		}
		return links;
	}

}
