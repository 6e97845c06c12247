/*
 * Runs the forgot-password path end to end against srv. LoginAct's link starts InputPhoneAct with
 * type 1; that screen rejects an unregistered number and forwards a registered one to
 * ForgetPwdAct. There an SMS code and two matching passwords reset the password, which a fresh
 * LoginAct then accepts. Each screen is built from the intent the previous one recorded, since
 * Robolectric records started activities but does not launch them.
 */
package com.rd.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.lock.LockSetupAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Forgot password, from LoginAct's link through InputPhoneAct (type 1) to ForgetPwdAct. */
public class ForgetPwdActTest extends AppTestBase {

	/**
	 * A registered account whose password in srv is abc12345 before the reset, as asserted below.
	 */
	private static final String PHONE = "13800000003";

	private static void set(Activity act, int id, String text) {
		((EditText) act.findViewById(id)).setText(text);
	}

	@Test
	public void resetPasswordWithSmsCodeThenLogInWithTheNewOne() throws Exception {
		LoginAct login = Robolectric.buildActivity(LoginAct.class).setup().get();
		login.findViewById(R.id.login_tv_forget).performClick();
		Intent toInput = shadowOf(login).getNextStartedActivity();
		assertEquals(1, toInput.getIntExtra("type", 0));

		final InputPhoneAct input = Robolectric.buildActivity(InputPhoneAct.class, toInput).setup().get();
		set(input, R.id.inputphone_et_phone, "13900000008");
		input.findViewById(R.id.inputphone_btn).performClick();
		// An unregistered number gets this toast and no next screen.
		waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(input).getNextStartedActivity());
		set(input, R.id.inputphone_et_phone, PHONE);
		input.findViewById(R.id.inputphone_btn).performClick();
		// A registered number closes InputPhoneAct after starting ForgetPwdAct.
		waitFor(input::isFinishing);
		Intent toForget = shadowOf(input).getNextStartedActivity();
		assertEquals(ForgetPwdAct.class.getName(), toForget.getComponent().getClassName());

		final ForgetPwdAct act = Robolectric.buildActivity(ForgetPwdAct.class, toForget).setup().get();
		// Opening the screen sends a code. The code field then gets a value sure to differ from
		// it: 111111 when srv sent 000000, otherwise 000000.
		waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
		set(act, R.id.forgetpwd_et_code, "000000".equals(srv.lastSmsCode(PHONE)) ? "111111" : "000000");
		set(act, R.id.forgetpwd_et_pwd, "new12345");
		set(act, R.id.forgetpwd_et_pwd2, "new12346");
		act.findViewById(R.id.forgetpwd_btn).performClick();
		// The password mismatch is caught on the device, so the toast is read at once without
		// waiting.
		assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
		set(act, R.id.forgetpwd_et_pwd2, "new12345");
		act.findViewById(R.id.forgetpwd_btn).performClick();
		waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		// A wrong code leaves the stored password unchanged.
		assertEquals("abc12345", srv.user(PHONE).pwd);

		set(act, R.id.forgetpwd_et_code, srv.lastSmsCode(PHONE));
		act.findViewById(R.id.forgetpwd_btn).performClick();
		// Only a successful reset shows the hint dialog; its ensure button then closes the screen.
		waitFor(() -> hintDialog() != null);
		Dialog d = hintDialog();
		assertEquals("登录密码设置成功", text(d, R.id.dialog_tv_hint));
		d.findViewById(R.id.dialog_btn_ensure).performClick();
		waitFor(act::isFinishing);
		assertEquals("new12345", srv.user(PHONE).pwd);

		final LoginAct again = Robolectric.buildActivity(LoginAct.class).setup().get();
		set(again, R.id.login_et_phone, PHONE);
		set(again, R.id.login_et_pwd, "new12345");
		again.findViewById(R.id.login_btn).performClick();
		waitFor(again::isFinishing);
		// The login stores the user whose id matches srv's record, and LockSetupAct follows.
		assertEquals(srv.user(PHONE).id, LocalDataStore.getInstance().getUserInfo().getUser_id());
		assertEquals(LockSetupAct.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
	}
}
