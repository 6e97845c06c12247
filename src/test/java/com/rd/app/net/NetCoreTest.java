/*
 * Tests of the two request paths against the stub server `srv`: `ApiClient` signs and orders its
 * parameters and hands the result to a `JsonCallback`, and `RequestManager` sends `RequestParams2`
 * with an extra "sgn" digest. They also check that a token request without a token is never sent
 * and logs the user out, and that pulling the notice list reloads page 1. Each test reads what the
 * server received through `callsTo` or `srv.lastCall`.
 */
package com.rd.app.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.alsanex.main.R;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.download.ResultCallback;
import com.rd.app.AppTestBase;
import com.rd.app.activity.NoticeListAct;
import com.rd.app.activity.mine.AccountSettingAct;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import library.PullToRefreshListView;
import server.StubServer;

/** The signed requests of ApiClient and of the okhttp client, the login check of the beans, pull to refresh. */
public class NetCoreTest extends AppTestBase {

	private static String md5(String s) throws Exception {
		// `%032x` zero-pads to 32 lowercase hex digits, because `BigInteger` drops leading zeros;
		// the 1 makes the digest read as a positive number.
		return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"))));
	}

	private static int callsTo(String path) {
		// `srv.calls` is read under `srv`'s monitor, so the count stays consistent with any writer
		// that also locks `srv`.
		synchronized (srv) {
			int n = 0;
			for (StubServer.Call c : srv.calls) {
				if (c.path.equals(path)) {
					n++;
				}
			}
			return n;
		}
	}

	@Test
	public void apiClientSignsSortedParametersAndHandsOverResData() throws Exception {
		loginAs("13800000001");
		// The callback writes into an array because the anonymous class can only capture
		// effectively final locals; `got[1]` stays null until the response arrives.
		final Object[] got = new Object[2];
		ApiClient.postRequest("extra/spitslotUrl.html", new STokenBean(), new JsonCallback() {
			@Override
			protected void onResponse(JSONObject json, int errcode) throws JSONException {
				got[0] = json;
				got[1] = errcode;
			}
		});
		waitFor(() -> got[1] != null);
		// The errcode handed to `onResponse` is the res_code 9999, the same value the okhttp test
		// reads from the raw body.
		assertEquals(9999, got[1]);
		assertTrue(((JSONObject) got[0]).getString("spitslotUrl").length() > 0);

		StubServer.Call call = srv.lastCall("extra/spitslotUrl.html");
		// The keys arrive sorted by name, with "signa" appended last.
		assertEquals(Arrays.asList("appkey", "oauth_token", "ts", "user_id", "signa"), new ArrayList<>(call.params.keySet()));
		assertEquals("V/BA/yToZlSpYGIZ9xhTVx==", call.params.get("appkey"));
		assertEquals(LocalDataStore.getInstance().getUserInfo().getOauth_token(), call.params.get("oauth_token"));
		assertEquals("1", call.params.get("user_id"));
		String ts = call.params.get("ts");
		// signa is the uppercase MD5 of (MD5(secret + ts) + appkey), so it changes with every ts.
		assertEquals(md5(md5("LzeqP54qdUmtCXSBYNdJdQ==" + ts) + "V/BA/yToZlSpYGIZ9xhTVx==").toUpperCase(), call.params.get("signa"));
	}

	@Test
	public void tokenRequestWithoutLoginIsNotSentAndClearsTheUser() throws Exception {
		RUserInfoBean stale = new RUserInfoBean();
		stale.setUsername("13800000001");
		// The stored user has a username but no oauth token.
		LocalDataStore.getInstance().setUserInfo(stale);
		int before = callsTo("extra/spitslotUrl.html");

		Robolectric.buildActivity(AccountSettingAct.class, new Intent()).setup();   // asks for spitslotUrl on resume
		// `settle(300)` lets the work posted on resume run before the checks.
		settle(300);
		assertEquals(before, callsTo("extra/spitslotUrl.html"));
		// The request is dropped, and a "token expired, please log in again" toast shows.
		assertEquals("Token已过期, 请重新登录", ShadowToast.getTextOfLatestToast());
		assertNull(LocalDataStore.getInstance().getUserInfo());
		// Both the stored user and the application's `hasUserInfo` flag are cleared.
		assertFalse(MyApplication.getInstance().hasUserInfo);
	}

	@Test
	public void okhttpClientSendsTheSgnOfItsFormula() throws Exception {
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("user_id", "1");
		RequestParams2 request = new RequestParams2();
		request.setSignedUrl("index/indexBorrowNew.html", params);
		final String[] body = new String[1];
		request.setCallback(new ResultCallback() {
			@Override
			public void onResult(String result) {
				body[0] = result;
			}
		});
		RequestManager.getInstance().execute(request);
		waitFor(() -> body[0] != null);
		assertEquals("9999", String.valueOf(new JSONObject(body[0]).get("res_code")));

		StubServer.Call call = srv.lastCall("index/indexBorrowNew.html");
		assertTrue(call.okhttp);
		// Here signa is sorted in with the other parameters, and "sgn" comes last.
		assertEquals(Arrays.asList("appkey", "signa", "ts", "user_id", "sgn"), new ArrayList<>(call.params.keySet()));
		String ts = call.params.get("ts");
		// signa uses the same formula as `ApiClient`, but with this client's own secret and appkey
		// strings.
		String signa = md5(md5("YOUR_SIGN_SECRET" + ts) + "YOUR_APP_KEY").toUpperCase();
		assertEquals(signa, call.params.get("signa"));
		// sgn is the uppercase MD5 of every name followed by its value, in key order: "appkey" +
		// appkey + "signa" + signa + "ts" + ts + "user_id" + "1".
		assertEquals(md5("appkeyYOUR_APP_KEYsigna" + signa + "ts" + ts + "user_id1").toUpperCase(), call.params.get("sgn"));
	}

	@Test
	public void pullOnTheNoticeListReloadsAndEndsRefreshing() throws Exception {
		NoticeListAct act = Robolectric.buildActivity(NoticeListAct.class, new Intent()).setup().get();
		PullToRefreshListView list = (PullToRefreshListView) act.findViewById(R.id.noticelist_lv);
		// The test waits until the first load has filled the list, so the pull is counted as a
		// second request.
		waitFor(() -> list.getRefreshableView().getAdapter().getCount() > 1);
		int before = callsTo("extra/noticeList.html");

		long t = SystemClock.uptimeMillis();
		// The drag starts 20 px from the top and moves 40 px every 20 ms for ten steps, a pull of
		// 400 px ending at y = 420.
		float x = list.getWidth() / 2f, y = 20;
		list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		for (int i = 1; i <= 10; i++) {
			list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y + 40 * i, 0));
		}
		list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y + 400, 0));
		// Refreshing starts on the up event itself.
		assertTrue(list.isRefreshing());

		waitFor(() -> !list.isRefreshing());
		// Exactly one request is sent, and it asks for page "1".
		assertEquals(before + 1, callsTo("extra/noticeList.html"));
		assertEquals("1", srv.lastCall("extra/noticeList.html").params.get("page"));
	}
}
