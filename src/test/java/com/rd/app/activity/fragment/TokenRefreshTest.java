/*
 * Opens AssetAct after loginAs for the same user in two server states. In the first, srv has
 * expired the token; the test checks that the refresh call is made and the total-asset request
 * repeated with the new token. In the second, srv has revoked the tokens; a hint dialog must
 * appear, and confirming it clears the user and opens the login screen.
 */
package com.rd.app.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.mine.AssetAct;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.LocalDataStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** A request answered 103 refreshes the token (BasicFragment.refreshUserToken) and is sent again; a refused refresh asks to log in again. Seen on 我的资产 (AssetAct). */
public class TokenRefreshTest extends AppTestBase {

	private static final String PHONE = "13800000001";

	/**
	 * Counts the recorded calls to the total-asset path, reading srv.calls under its monitor.
	 */
	private int assetCalls() {
		synchronized (srv) {
			int n = 0;
			for (server.StubServer.Call c : srv.calls) {
				if (c.path.equals("member/finanTerm/totalAsset.html")) {
					n++;
				}
			}
			return n;
		}
	}

	@Test
	public void expiredTokenIsRefreshedAndTheRequestSentAgain() throws Exception {
		RUserInfoBean old = loginAs(PHONE);
		srv.expireToken(PHONE);
		final AssetAct act = Robolectric.buildActivity(AssetAct.class).setup().get();
		final TextView total = (TextView) act.findViewById(R.id.asset_tv_total);
		waitFor(() -> total.getText().length() > 0);
		// Two calls: the first is answered as expired, and the second is sent after the refresh.
		assertEquals(2, assetCalls());
		RUserInfoBean user = LocalDataStore.getInstance().getUserInfo();
		// The refresh request carries the old refresh token, and the new oauth token is both
		// stored and sent on the repeated request.
		assertEquals(old.getRefresh_token(), srv.lastCall("user/refreshToken.html").p("refreshToken"));
		assertNotEquals(old.getOauth_token(), user.getOauth_token());
		assertEquals(user.getOauth_token(), srv.lastCall("member/finanTerm/totalAsset.html").p("oauth_token"));
		assertEquals(PHONE, user.getUsername());
		Dialog d = ShadowDialog.getLatestDialog();
		// Either no dialog was ever shown or the latest one is closed; both mean the refresh
		// stayed silent.
		assertTrue(d == null || !d.isShowing());
	}

	@Test
	public void refusedRefreshShowsDialogAndOpensLogin() throws Exception {
		loginAs(PHONE);
		srv.revokeTokens(PHONE);
		final AssetAct act = Robolectric.buildActivity(AssetAct.class).setup().get();
		waitFor(() -> hintDialog() != null);
		Dialog d = hintDialog();
		assertEquals("该帐号在别处登录，请重新登录！", text(d, R.id.dialog_tv_hint));
		d.findViewById(R.id.dialog_btn_ensure).performClick();
		// Confirming clears the stored user info and opens LoginAct with a type extra of
		// "lockfailure".
		assertNull(LocalDataStore.getInstance().getUserInfo());
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
		assertEquals("lockfailure", next.getStringExtra("type"));
	}
}
