/*
 * Robolectric tests of the gesture lock. `draw` turns dot indices into a synthetic drag on a
 * `LockPatternView`, and every other test drives the screens with it. The tests cover setting a
 * pattern that must be drawn twice, unlocking with a counted number of wrong tries, the lock
 * coming back when the app returns from the background, and a cold start whose first unlock
 * refreshes the token. The tests share state through the `LocalDataStore` and `LockManager`
 * singletons, which `loggedInWithLock` fills before a test opens a screen.
 */
package com.rd.app.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.InputPhoneAct;
import com.rd.app.activity.LoginAct;
import com.rd.app.bean.FingerPasswordBean;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.LocalDataStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** Gesture set-up, gesture unlock, and the lock widgets (LockPatternView, LockManager, SystemWatcher). */
public class LockTest extends AppTestBase {

	/** Drags a finger over the pad: down on the first dot, a move to each next one, up on the last. */
	static void draw(LockPatternView v, int... dots) {
		// Unless the pad has been laid out (`setup()` makes it visible), every point would fall at
		// 0,0 and no dot would be hit.
		assertTrue("pad not laid out", v.getWidth() > 0);
		// The pad is treated as a 3x3 grid of equal cells.
		float w = v.getWidth() / 3f;
		float h = v.getHeight() / 3f;
		long t = SystemClock.uptimeMillis();
		for (int i = 0; i < dots.length; i++) {
			// Dots are numbered row by row, so the column is dot % 3 and the row is dot / 3, and
			// the touch lands in the cell's centre; dot 5 gives x = 2.5w, y = 1.5h.
			float x = (dots[i] % 3 + 0.5f) * w;
			float y = (dots[i] / 3 + 0.5f) * h;
			int action = i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE;
			// Event times share the down time `t` and step by 50 ms per dot.
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, action, x, y, 0));
			// The up comes 10 ms after the last point, at the same spot, so a single dot still
			// makes a full down/up gesture.
			if (i == dots.length - 1) {
				v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50 + 10, MotionEvent.ACTION_UP, x, y, 0));
			}
		}
	}

	/** Logged in as the login screen leaves it (token in memory, username + refresh token stored), lock 0125 set. */
	private static RUserInfoBean loggedInWithLock() {
		RUserInfoBean user = loginAs("13800000001");
		// The stored copy keeps only the username and refresh token, not the oauth token; the
		// cold-start test depends on this when it reloads from storage.
		RUserInfoBean stored = new RUserInfoBean();
		stored.setUsername(user.getUsername());
		stored.setRefresh_token(user.getRefresh_token());
		LocalDataStore.getInstance().saveObject(stored);
		// "0125" is the string form of the dots that `draw(pad, 0, 1, 2, 5)` traces: the top row,
		// then the middle right.
		LockManager.getInstance().savePattern("0125");
		return user;
	}

	/**
	 * A null type leaves the extra out entirely, so `LockAct` reads no "type" at all.
	 */
	private static LockAct openLock(String type) {
		Intent intent = new Intent();
		if (type != null) {
			intent.putExtra("type", type);
		}
		return Robolectric.buildActivity(LockAct.class, intent).setup().get();
	}

	@Test
	public void patternViewTurnsDrawnPathIntoPattern() {
		LockSetupAct act = Robolectric.buildActivity(LockSetupAct.class).setup().get();
		LockPatternView pad = (LockPatternView) act.findViewById(R.id.locksetup_pattern);
		final List<String> detected = new ArrayList<String>();
		// Only the detected patterns are recorded; start, clear and cell-added events are ignored.
		pad.setOnPatternListener(new LockPatternView.OnPatternListener() {
			public void onPatternStart() {
			}

			public void onPatternCleared() {
			}

			public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
			}

			public void onPatternDetected(List<LockPatternView.Cell> pattern) {
				detected.add(PatternUtils.patternToString(pattern));
			}
		});
		// top left -> top right passes the top middle dot, top right -> bottom right the middle right one
		draw(pad, 0, 2, 8);
		// Dots 4, 3 and 6 are neighbours, so no dot is added between them, while the first drag
		// fills in 1 and 5 to give "01258".
		draw(pad, 4, 3, 6);
		assertEquals("[01258, 436]", detected.toString());
	}

	@Test
	public void setupStoresPatternDrawnTwiceAndRefusesDifferentOnes() {
		Intent intent = new Intent().putExtra("lock_setup", 1);
		LockSetupAct act = Robolectric.buildActivity(LockSetupAct.class, intent).setup().get();
		LockPatternView pad = (LockPatternView) act.findViewById(R.id.locksetup_pattern);
		TextView hint = (TextView) act.findViewById(R.id.locksetup_tv_hint);

		draw(pad, 0, 1, 2, 5);
		// After the first drawing, the hint asks the user to draw the pattern again.
		assertEquals("请再次绘制手势密码", hint.getText().toString());
		draw(pad, 0, 3, 6, 7);
		// A second drawing that differs is refused with a "the two drawings differ" hint; nothing
		// is stored and the screen stays open.
		assertEquals("两次绘制不一致，请重新绘制", hint.getText().toString());
		assertNull(LockManager.getInstance().getLockInfo());
		assertFalse(act.isFinishing());

		// After a mismatch, the next two matching drawings are accepted.
		draw(pad, 0, 1, 2, 5);
		draw(pad, 0, 1, 2, 5);
		// The pattern is stored as its dot string under the "LockPattern" pref, and the error
		// count starts at 0.
		assertEquals("0125", LocalDataStore.getInstance().getPref("LockPattern"));
		assertEquals(0, LockManager.getInstance().getLockInfo().getErrInputCount());
		assertEquals("手势密码设置成功", ShadowToast.getTextOfLatestToast());
		assertTrue(act.isFinishing());
	}

	@Test
	public void checkUnlockOpensLockChange() {
		loggedInWithLock();
		LockAct act = openLock("check");
		// The greeting masks the middle four digits of the username: 13800000001 becomes
		// 138****0001.
		assertEquals("Hi,138****0001", ((TextView) act.findViewById(R.id.lock_tv_name)).getText().toString());
		draw((LockPatternView) act.findViewById(R.id.lock_pattern), 0, 1, 2, 5);
		assertTrue(act.isFinishing());
		// In "check" mode, a right pattern finishes the lock and opens `LockSetupAct` to change
		// the pattern.
		assertEquals(LockSetupAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void wrongPatternsCountDownThenClearLoginAndOpenLoginAct() {
		loggedInWithLock();
		LockAct act = openLock(null);
		LockPatternView pad = (LockPatternView) act.findViewById(R.id.lock_pattern);
		TextView msg = (TextView) act.findViewById(R.id.lock_tv_msg);
		// Each wrong try k (1 to 4) shows 5 - k tries left and raises the stored error count to k.
		for (int left = 4; left >= 1; left--) {
			draw(pad, 0, 3, 6, 7);
			assertEquals("密码错误，还可以再输入" + left + "次", msg.getText().toString());
			assertEquals(5 - left, LockManager.getInstance().getLockInfo().getErrInputCount());
		}
		// The fifth wrong try clears the user and the lock info and shows the too-many-errors
		// dialog.
		draw(pad, 0, 3, 6, 7);
		assertNull(LocalDataStore.getInstance().getUserInfo());
		assertNull(LockManager.getInstance().getLockInfo());
		android.app.Dialog d = hintDialog();
		assertEquals("错误次数过多，请重新登录", text(d, R.id.dialog_tv_hint));
		// Confirming the dialog opens `LoginAct` with type "lockfailure".
		d.findViewById(R.id.dialog_btn_ensure).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
		assertEquals("lockfailure", next.getStringExtra("type"));
	}

	@Test
	public void rightPatternResetsTheCount() {
		loggedInWithLock();
		LockAct act = openLock(null);
		LockPatternView pad = (LockPatternView) act.findViewById(R.id.lock_pattern);
		draw(pad, 0, 3, 6, 7);
		// One wrong try followed by the right pattern resets the count to 0; a plain unlock just
		// finishes and starts nothing.
		draw(pad, 0, 1, 2, 5);
		assertTrue(act.isFinishing());
		assertEquals(0, LockManager.getInstance().getLockInfo().getErrInputCount());
		assertNull(shadowOf(act).getNextStartedActivity());
	}

	@Test
	public void lockShowsWhenLockedAppComesBackFromBackgroundAndNotBefore() {
		loggedInWithLock();
		ActivityController<InputPhoneAct> c = Robolectric.buildActivity(InputPhoneAct.class).setup();
		Activity act = c.get();
		assertNull(shadowOf(act).getNextStartedActivity());
		// A pause and resume without a stop must not lock.
		c.pause();
		c.resume();
		assertNull("paused only, not in the background", shadowOf(act).getNextStartedActivity());

		// Only a stop followed by a restart counts as coming back from the background, and that
		// opens `LockAct` with no type.
		c.pause().stop();
		c.restart().start().resume();
		Intent lock = shadowOf(act).getNextStartedActivity();
		assertEquals(LockAct.class.getName(), lock.getComponent().getClassName());
		assertNull(lock.getStringExtra("type"));
	}

	@Test
	public void coldStartAsksFirstUnlockWhichRefreshesTheToken() throws Exception {
		RUserInfoBean before = loggedInWithLock();
		// the next start of the app: only the stored data is left
		java.lang.reflect.Field f = LocalDataStore.class.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
		LocalDataStore.getInstance().loadUserInfo();
		assertNull(LocalDataStore.getInstance().getUserInfo().getOauth_token());

		Activity act = Robolectric.buildActivity(InputPhoneAct.class).setup().get();
		Intent lock = shadowOf(act).getNextStartedActivity();
		assertEquals(LockAct.class.getName(), lock.getComponent().getClassName());
		// With a stored user but no token in memory, the first screen asks for the "first" unlock.
		assertEquals("first", lock.getStringExtra("type"));

		final LockAct lockAct = Robolectric.buildActivity(LockAct.class, lock).setup().get();
		draw((LockPatternView) lockAct.findViewById(R.id.lock_pattern), 0, 1, 2, 5);
		// The token refresh is asynchronous, so the test waits for the lock to finish before
		// checking the server.
		waitFor(lockAct::isFinishing);
		assertNotNull(srv.lastCall("user/refreshToken.html"));
		RUserInfoBean user = LocalDataStore.getInstance().getUserInfo();
		assertNotNull(user.getOauth_token());
		// The refreshed token must differ from the one the earlier login got.
		assertNotEquals(before.getOauth_token(), user.getOauth_token());
		assertEquals("13800000001", user.getUsername());
	}
}
