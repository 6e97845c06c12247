/*
 * Checks sign-up in two screens against srv. InputPhoneAct refuses an empty or malformed number on
 * the device, lets the server refuse a registered one, and starts RegisterAct with the phone for a
 * free one. RegisterAct sends a code when it opens, checks code, passwords and the agreement box
 * in turn, then registers, logs in, stores the user and opens RegisterSuccessAct. That screen's
 * button and its back press both start LockSetupAct, with different lock_setup values.
 */
package com.rd.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.lock.LockSetupAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Enter the phone (InputPhoneAct), register (RegisterAct, RegisterSuccessAct). */
public class RegisterActTest extends AppTestBase {

	/**
	 * Not registered in srv before the test; the second test asserts srv.user is still null before
	 * the successful tap.
	 */
	private static final String NEW_PHONE = "13900000009";

	private static void set(Activity act, int id, String text) {
		((EditText) act.findViewById(id)).setText(text);
	}

	@Test
	public void inputPhoneChecksTheNumberAndOpensRegisterForAFreeOne() throws Exception {
		final InputPhoneAct act = Robolectric.buildActivity(InputPhoneAct.class).setup().get();
		act.findViewById(R.id.inputphone_btn).performClick();
		assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
		set(act, R.id.inputphone_et_phone, "1380000");
		// Seven digits fail the format check on the device.
		act.findViewById(R.id.inputphone_btn).performClick();
		assertEquals("手机号码格式错误", ShadowToast.getTextOfLatestToast());

		set(act, R.id.inputphone_et_phone, "13800000001");
		act.findViewById(R.id.inputphone_btn).performClick();
		// The registered-number toast comes from the server reply, so the test waits for a third
		// toast after the two shown on the device.
		waitFor(() -> ShadowToast.shownToastCount() > 2);
		assertEquals("该手机号已注册", ShadowToast.getTextOfLatestToast());
		assertEquals(3, ShadowToast.shownToastCount());  // once
		assertNull(shadowOf(act).getNextStartedActivity());

		set(act, R.id.inputphone_et_phone, NEW_PHONE);
		act.findViewById(R.id.inputphone_btn).performClick();
		// peek leaves the intent queued, so getNextStartedActivity can still take it.
		waitFor(() -> shadowOf(act).peekNextStartedActivity() != null);
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(RegisterAct.class.getName(), next.getComponent().getClassName());
		assertEquals(NEW_PHONE, next.getStringExtra("phone"));
	}

	@Test
	public void registerChecksInputRegistersLogsInAndShowsSuccess() throws Exception {
		final RegisterAct act = Robolectric.buildActivity(RegisterAct.class,
				new Intent().putExtra("phone", NEW_PHONE)).setup().get();
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		// The code srv recorded for this phone, used in the rows below.
		String code = srv.lastSmsCode(NEW_PHONE);
		assertNotNull(code);

		// Each row holds code, password, repeat and the expected toast, and each breaks one rule
		// only. Examples: abc123 has 6 characters against the 8-16 rule; 12345678 is long enough
		// but has no letter.
		String[][] cases = {
				{"", "abc12345", "abc12345", "请输入验证码"},
				{code, "", "abc12345", "请输入登录密码"},
				{code, "abc12345", "", "请重复登录密码"},
				{code, "abc123", "abc123", "密码为8-16字母加数字"},
				{code, "12345678", "12345678", "密码必须为字母加数字的组合"},
				{code, "abc12345", "abc12346", "两次输入的密码不一致"},
		};
		for (String[] c : cases) {
			set(act, R.id.register_et_code, c[0]);
			set(act, R.id.register_et_pwd, c[1]);
			set(act, R.id.register_et_pwd2, c[2]);
			act.findViewById(R.id.register_btn).performClick();
			// All these checks run on the device, so the toast is read right after the click.
			assertEquals(c[3], ShadowToast.getTextOfLatestToast());
		}
		set(act, R.id.register_et_pwd2, "abc12345");
		// The agreement starts ticked, so this first tap unticks it and the next tap refuses to
		// register.
		act.findViewById(R.id.register_tv_agree).performClick();
		act.findViewById(R.id.register_btn).performClick();
		assertEquals("请勾选我已阅读并且同意协议", ShadowToast.getTextOfLatestToast());
		// Nothing reached srv while the box was unticked.
		assertNull(srv.user(NEW_PHONE));

		// The second tap ticks it again.
		act.findViewById(R.id.register_tv_agree).performClick();
		act.findViewById(R.id.register_btn).performClick();
		waitFor(act::isFinishing);
		assertEquals("abc12345", srv.user(NEW_PHONE).pwd);
		assertEquals(srv.user(NEW_PHONE).id, LocalDataStore.getInstance().getUserInfo().getUser_id());
		assertNotNull(LocalDataStore.getInstance().getUserInfo().getOauth_token());
		assertEquals(NEW_PHONE, LocalDataStore.getInstance().getSavaNumber());
		assertEquals(RegisterSuccessAct.class.getName(),
				shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		// the success screen: its button and back both go on to the gesture set-up
		RegisterSuccessAct ok = Robolectric.buildActivity(RegisterSuccessAct.class).setup().get();
		// The button asks LockSetupAct for setup mode 2.
		ok.findViewById(R.id.registersuccess_btn).performClick();
		Intent next = shadowOf(ok).getNextStartedActivity();
		assertEquals(LockSetupAct.class.getName(), next.getComponent().getClassName());
		assertEquals(2, next.getIntExtra("lock_setup", 0));
		// A fresh controller, so the queue of started intents holds only the back press's intent.
		ActivityController<RegisterSuccessAct> c = Robolectric.buildActivity(RegisterSuccessAct.class).setup();
		c.get().onBackPressed();
		next = shadowOf(c.get()).getNextStartedActivity();
		assertEquals(LockSetupAct.class.getName(), next.getComponent().getClassName());
		// The back press asks for mode 1 instead and closes the screen.
		assertEquals(1, next.getIntExtra("lock_setup", 0));
		assertTrue(c.get().isFinishing());
	}
}
