/*
 * Checks LoginAct's checks on the device, a refused login, a normal login that stores the user and
 * opens LockSetupAct, and a login started with type "1001" that returns RESULT_OK instead of
 * opening a screen. open builds the screen with an optional type extra; type fills both fields and
 * taps the login button.
 */
package com.rd.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.lock.LockSetupAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Log in from LoginAct. */
public class LoginActTest extends AppTestBase {

	/**
	 * A null type leaves the extra out entirely instead of storing null under "type".
	 */
	private LoginAct open(String type) {
		Intent intent = new Intent();
		if (type != null) {
			intent.putExtra("type", type);
		}
		return Robolectric.buildActivity(LoginAct.class, intent).setup().get();
	}

	private static void type(Activity act, String phone, String pwd) {
		((EditText) act.findViewById(R.id.login_et_phone)).setText(phone);
		((EditText) act.findViewById(R.id.login_et_pwd)).setText(pwd);
		act.findViewById(R.id.login_btn).performClick();
	}

	@Test
	public void emptyFieldsAndWrongPasswordAreRefused() throws Exception {
		final LoginAct act = open(null);
		type(act, "", "abc12345");
		// Empty fields are refused on the device, so the toast is there right after the click.
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		type(act, "13800000001", "");
		assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());

		type(act, "13800000001", "wrong999");
		// Waits for three toasts, the two refusals plus the server's answer; checking only for the
		// doLogin call could read the toast before it changes.
		waitFor(() -> srv.lastCall("user/doLogin.html") != null && ShadowToast.shownToastCount() == 3);
		assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
		// A failed login stores no user and opens nothing.
		assertNull(LocalDataStore.getInstance().getUserInfo());
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void rightPasswordStoresUserAndOpensLockSetup() throws Exception {
		final LoginAct act = open(null);
		type(act, "13800000002", "abc12345");
		waitFor(act::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		RUserInfoBean user = LocalDataStore.getInstance().getUserInfo();
		assertEquals(2, user.getUser_id());
		assertNotNull(user.getOauth_token());
		assertEquals("13800000002", LocalDataStore.getInstance().getSavaNumber());
		// The user read back through loadOrDefault must carry the same refresh token as the one
		// held by getUserInfo.
		RUserInfoBean stored = LocalDataStore.getInstance().loadOrDefault(RUserInfoBean.class, null);
		assertEquals(user.getRefresh_token(), stored.getRefresh_token());
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(LockSetupAct.class.getName(), next.getComponent().getClassName());
		// A plain login asks LockSetupAct for setup mode 1.
		assertEquals(1, next.getIntExtra("lock_setup", 0));
	}

	@Test
	public void webLoginLoadsAccountAndReturnsOk() throws Exception {
		// "1001" is the type the web bridge's login-for-result uses, as WebPagesTest asserts.
		final LoginAct act = open("1001");
		type(act, "13800000001", "abc12345");
		waitFor(act::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
		// A login for the web also fetches the account before returning.
		assertNotNull(srv.lastCall("account/basic.html"));
		assertNotNull(LocalDataStore.getInstance().getAccount());
		assertNull(shadowOf(act).getNextStartedActivity());
	}
}
