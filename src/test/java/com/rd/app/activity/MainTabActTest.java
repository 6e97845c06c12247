/*
 * Checks MainTabAct's four bottom tabs: which fragment fills main_fl_content, which label is
 * coloured and which icon drawable is set. It also covers picking the tab from extras, the double
 * back-press exit, recreation, and which activity MyApplication reports as current after a screen
 * above the tabs closes. assertShowing idles the main looper and then requires exactly one visible
 * fragment in the content frame. The exit test swaps in a SecurityManager that turns System.exit
 * into an exception, and restores the previous one in finally.
 */
package com.rd.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.message.MessageManager;
import com.rd.app.AppTestBase;
import com.rd.app.activity.fragment.NewHomeFrag;
import com.rd.app.activity.fragment.discovery.NewDiscoveryFragment;
import com.rd.app.activity.fragment.mine.MineFrag;
import com.rd.app.activity.fragment.product.ProductListFrag2;
import com.rd.app.custom.MyApplication;
import com.rd.framework.activity.ActivityUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.security.Permission;
import java.util.Arrays;

/** The main tabs. */
public class MainTabActTest extends AppTestBase {

	@Test
	public void tabsShowTheirPageAndColourTheirLabel() throws Exception {
		MainTabAct main = Robolectric.buildActivity(MainTabAct.class).setup().get();
		assertShowing(main, NewHomeFrag.class, R.id.main_tv_home, R.id.main_iv_home, R.drawable.tab_home_click);

		main.findViewById(R.id.main_ll_list).performClick();
		assertShowing(main, ProductListFrag2.class, R.id.main_tv_list, R.id.main_iv_list, R.drawable.tab_product_click);
		main.findViewById(R.id.main_ll_discovery).performClick();
		assertShowing(main, NewDiscoveryFragment.class, R.id.main_tv_discovery, R.id.main_iv_discovery, R.drawable.tab_find_click);

		// mine while logged out opens the login screen and leaves the tab as it was
		main.findViewById(R.id.main_ll_mine).performClick();
		// The mine tab needs a user, so while logged out it only starts LoginAct.
		assertEquals(LoginAct.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		assertShowing(main, NewDiscoveryFragment.class, R.id.main_tv_discovery, R.id.main_iv_discovery, R.drawable.tab_find_click);

		loginAs("13800000001");
		main.findViewById(R.id.main_ll_mine).performClick();
		// Once logged in, the same tap opens no screen and switches the tab.
		assertNull(shadowOf(main).getNextStartedActivity());
		assertShowing(main, MineFrag.class, R.id.main_tv_mine, R.id.main_iv_mine, R.drawable.tab_me_click);

		main.findViewById(R.id.main_ll_home).performClick();
		assertShowing(main, NewHomeFrag.class, R.id.main_tv_home, R.id.main_iv_home, R.drawable.tab_home_click);
	}

	@Test
	public void extrasPickTheTab() throws Exception {
		// webtype "productList" selects the product tab; WebPagesTest's goto_productlist route
		// sends this extra.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainTabAct.class).putExtra("webtype", "productList");
		MainTabAct main = Robolectric.buildActivity(MainTabAct.class, intent).setup().get();
		assertShowing(main, ProductListFrag2.class, R.id.main_tv_list, R.id.main_iv_list, R.drawable.tab_product_click);

		// cut_page_type 3 selects discovery; the goto_mine route sends 2 for the mine tab.
		intent = new Intent(RuntimeEnvironment.getApplication(), MainTabAct.class).putExtra("cut_page_type", 3);
		main = Robolectric.buildActivity(MainTabAct.class, intent).setup().get();
		assertShowing(main, NewDiscoveryFragment.class, R.id.main_tv_discovery, R.id.main_iv_discovery, R.drawable.tab_find_click);
	}

	@Test
	public void backOnceShowsTheHintTwiceEndsTheApp() throws Exception {
		// lastBackPressTime is static in ActivityUtils. Resetting it to 0 through reflection makes
		// this press count as a first press, whatever an earlier test left there.
		Field last = ActivityUtils.class.getDeclaredField("lastBackPressTime");
		last.setAccessible(true);
		last.set(null, 0L);
		MainTabAct main = Robolectric.buildActivity(MainTabAct.class).setup().get();

		// The key is consumed (true), and the first press only shows the exit hint.
		assertTrue(main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(main.getString(R.string.app_exit), ShadowToast.getTextOfLatestToast());
		assertFalse(main.isFinishing());

		// the second press finishes every activity and ends the process; the exit is stopped here
		// so that the test JVM lives on
		SecurityManager before = System.getSecurityManager();
		// This manager allows every permission check, so restoring the old manager later is not
		// refused. Only exit throws, carrying the status in the message.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkPermission(Permission perm, Object context) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("System.exit(" + status + ")");
			}
		});
		try {
			main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			// Reached only if the second press returned without calling System.exit.
			fail("the app did not exit");
		} catch (SecurityException e) {
			// The exit status must be 0.
			assertEquals("System.exit(0)", e.getMessage());
		} finally {
			System.setSecurityManager(before);
		}
		// The activity is finishing even though the exit was cut short.
		assertTrue(main.isFinishing());
	}

	@Test
	public void aRecreatedActivityShowsOneSetOfPages() throws Exception {
		ActivityController<MainTabAct> c = Robolectric.buildActivity(MainTabAct.class).setup();
		c.get().findViewById(R.id.main_ll_list).performClick();
		// Idle so the tab switch's fragment transaction commits before the recreate.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		// made again, as on a rotation: the restored pages give way to a fresh set
		MainTabAct main = c.recreate().get();
		assertShowing(main, NewHomeFrag.class, R.id.main_tv_home, R.id.main_iv_home, R.drawable.tab_home_click);
		// Exactly one page sits in the content frame, not the restored pages plus a new set.
		assertEquals(1, pagesIn(main, R.id.main_fl_content));
	}

	@Test
	public void aClosedScreenLeavesTheScreenBelowCurrent() throws Exception {
		// one closed screen of each base: BaseAct, BaseActivity, BasicFragmentActivity. The screen below
		// resumes before the closed one is destroyed.
		for (Class<? extends Activity> top : Arrays.asList(Logining2Act.class, MessageManager.class, LoginAct.class)) {
			// The tabs are stopped underneath, as when another screen covers them.
			ActivityController<MainTabAct> below = Robolectric.buildActivity(MainTabAct.class).setup();
			below.pause().stop();
			ActivityController<? extends Activity> closed = Robolectric.buildActivity(top).setup();
			closed.get().finish();
			closed.pause();
			below.restart().start().resume();
			closed.stop().destroy();
			// The message names the top class, so a failure shows which base class it came from.
			assertSame(top.getSimpleName(), below.get(), MyApplication.getInstance().getCurrentActivity());
		}
	}

	/** The page of the class is the one shown, and only its tab label and icon are coloured. */
	private static void assertShowing(MainTabAct main, Class<? extends Fragment> page, int label, int icon, int iconRes) {
		// Pending fragment transactions commit only when the looper runs, so idle before reading
		// the fragments.
		shadowOf(android.os.Looper.getMainLooper()).idle();
		int shown = 0;
		for (Fragment f : main.getSupportFragmentManager().getFragments()) {
			// Null entries are skipped, and only visible fragments in the content frame count.
			if (f != null && f.isVisible() && f.getId() == R.id.main_fl_content) {
				assertEquals(page, f.getClass());
				shown++;
			}
		}
		// Exactly one page may be visible.
		assertEquals(1, shown);
		int selected = main.getResources().getColor(R.color.mian_color);
		for (int id : new int[] {R.id.main_tv_home, R.id.main_tv_list, R.id.main_tv_discovery, R.id.main_tv_mine}) {
			// A label has the selected colour exactly when it is the chosen tab; the other three
			// must not have it.
			assertEquals(id == label, ((TextView) main.findViewById(id)).getCurrentTextColor() == selected);
		}
		// getCreatedFromResId gives the resource the icon was loaded from, so this compares
		// drawable ids rather than images.
		assertEquals(iconRes, shadowOf(((ImageView) main.findViewById(icon)).getDrawable()).getCreatedFromResId());
	}
}
