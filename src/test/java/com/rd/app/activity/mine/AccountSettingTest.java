/*
 * Opens AccountSettingAct with name_status and bank_num extras and checks which rows show and
 * which screen each row starts. Values of 1 and 1 make the real-name and bank-card rows visible,
 * while 0 and 0 hide them. Started intents are read back through the activity's shadow and turned
 * into classes by classOf, so an intent naming a class that cannot be loaded fails the test. The
 * logout test saves a gesture pattern first, so it can check that logging out clears it along with
 * the user data.
 */
package com.rd.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.bean.FingerPasswordBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.lock.LockAct;
import com.rd.app.lock.LockManager;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Account settings hub and log out. */
public class AccountSettingTest extends AppTestBase {

	private Activity open(int nameStatus, int bankNum) {
		// Builds the screen fresh each time with the given extras.
		Intent intent = new Intent().putExtra("name_status", nameStatus).putExtra("bank_num", bankNum);
		return Robolectric.buildActivity(AccountSettingAct.class, intent).setup().get();
	}

	private Class<?> clickAndNext(Activity act, int id) {
		act.findViewById(id).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		// The result is null when nothing was started, or when the intent names no component, as
		// with an implicit ACTION_VIEW.
		return next == null ? null : next.getComponent() == null ? null : classOf(next);
	}

	private static Class<?> classOf(Intent i) {
		try {
			return Class.forName(i.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			// Turns a missing class into a test failure.
			throw new AssertionError(e);
		}
	}

	@Test
	public void hubShowsPhoneAndOpensEachRow() throws Exception {
		loginAs("13800000001");
		final Activity act = open(1, 1);
		assertEquals("13800000001", ((TextView) act.findViewById(R.id.accountsetting_tv_phone)).getText().toString());
		assertEquals(View.VISIBLE, act.findViewById(R.id.accountsetting_tv_realname).getVisibility());
		assertEquals(View.VISIBLE, act.findViewById(R.id.accountsetting_tv_bankcard).getVisibility());
		assertEquals(RealNameAct.class, clickAndNext(act, R.id.accountsetting_tv_realname));
		assertEquals(BankCardAct.class, clickAndNext(act, R.id.accountsetting_tv_bankcard));
		assertEquals(AmendPwdAct.class, clickAndNext(act, R.id.accountsetting_tv_amendpwd));
		// This row is checked by hand, not through clickAndNext, because its type extra "check"
		// also matters.
		act.findViewById(R.id.accountsetting_tv_lock).performClick();
		Intent lock = shadowOf(act).getNextStartedActivity();
		assertEquals(LockAct.class, classOf(lock));
		assertEquals("check", lock.getStringExtra("type"));

		// the feedback address comes from extra/spitslotUrl.html and opens in the browser
		final Intent[] started = new Intent[1];
		waitFor(() -> {
			// The click is repeated on each check until some intent is started, since the address
			// has to load first.
			act.findViewById(R.id.accountsetting_tv_hp).performClick();
			return (started[0] = shadowOf(act).getNextStartedActivity()) != null;
		});
		Intent web = started[0];
		assertEquals(Intent.ACTION_VIEW, web.getAction());
		assertEquals(srv.baseUrl() + "wap/helper/feedbackApp.html", web.getDataString());
	}

	@Test
	public void rowsHiddenWithoutRealNameAndCard() {
		loginAs("13800000002");
		Activity act = open(0, 0);
		assertEquals(View.GONE, act.findViewById(R.id.accountsetting_tv_realname).getVisibility());
		assertEquals(View.GONE, act.findViewById(R.id.accountsetting_tv_bankcard).getVisibility());
	}

	@Test
	public void logoutClearsUserAndGestureAndOpensMainTabs() throws Exception {
		loginAs("13800000001");
		// A saved pattern gives the logout something to clear, checked through getLockInfo below.
		LockManager.getInstance().savePattern("0124678");
		Activity act = open(1, 1);
		act.findViewById(R.id.accountsetting_btn_exit).performClick();
		// Logging out first asks for confirmation in a hint dialog.
		Dialog dialog = hintDialog();
		assertEquals("确定退出登录？", text(dialog, R.id.dialog_tv_hint));
		dialog.findViewById(R.id.dialog_btn_ensure).performClick();

		Intent main = shadowOf(act).getNextStartedActivity();
		assertEquals(MainTabAct.class, classOf(main));
		assertFalse(dialog.isShowing());
		// Each form of stored login state must be gone: the flag, the user info, the finger
		// password and the lock info.
		assertFalse(MyApplication.getInstance().hasUserInfo);
		assertNull(LocalDataStore.getInstance().getUserInfo());
		assertNull(LocalDataStore.getInstance().loadOrDefault(FingerPasswordBean.class, null));
		assertNull(LockManager.getInstance().getLockInfo());
		// back on the main tabs, logged out: the Mine tab asks for the login
		Activity tabs = Robolectric.buildActivity(MainTabAct.class, main).setup().get();
		tabs.findViewById(R.id.main_ll_mine).performClick();
		assertEquals(LoginAct.class, classOf(shadowOf(tabs).getNextStartedActivity()));
	}
}
