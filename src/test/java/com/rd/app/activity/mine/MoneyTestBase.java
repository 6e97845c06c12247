package com.rd.app.activity.mine;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.MainTabAct;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.LocalDataStore;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import library.PullToRefreshListView;

import java.util.concurrent.TimeUnit;

/** What the money and asset job tests share: the Mine tab as entry, pulls, taps and the web page's part. */
public abstract class MoneyTestBase extends AppTestBase {

	/** The main tabs opened by openMine (to pause and resume them). */
	protected ActivityController<MainTabAct> mainTabs;

	/** Logs in, opens the main tabs and the Mine tab, and waits until the account has loaded. */
	protected MainTabAct openMine(String phone) throws Exception {
		synchronized (srv) {
			srv.activityPictures.clear();
		}
		loginAs(phone);
		mainTabs = Robolectric.buildActivity(MainTabAct.class).setup();
		final MainTabAct main = mainTabs.get();
		main.findViewById(R.id.main_ll_mine).performClick();
		// the home page has loaded the app config (the withdraw note) and Mine the account
		waitFor(() -> main.findViewById(R.id.mine_tv_recharge).hasOnClickListeners()
				&& LocalDataStore.getInstance().getUpJson() != null);
		return main;
	}

	/** Taps the Mine row and returns the screen it started (null when none). */
	protected Intent tapOnMine(MainTabAct main, int id) throws Exception {
		while (shadowOf(main).getNextStartedActivity() != null) {
		}
		tap(main.findViewById(id));
		return shadowOf(main).getNextStartedActivity();
	}

	/** The user waits: the app's clock moves on (its delayed auto-refresh runs). */
	protected static void later(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	protected static <T extends Activity> T start(Class<T> c, Intent intent) {
		return Robolectric.buildActivity(c, intent).setup().get();
	}

	/** A finger drags the pull-to-refresh view down (from the top) or up (at the bottom) and lets go. */
	protected static void pull(View v, boolean down) {
		if (!down && v instanceof PullToRefreshListView) {
			// the user has scrolled to the end of the list first
			ListView lv = ((PullToRefreshListView) v).getRefreshableView();
			for (int i = 0; i < 10 * lv.getCount(); i++) {
				lv.scrollListBy(100);
			}
		}
		long t = SystemClock.uptimeMillis();
		float x = v.getWidth() / 2f, y0 = down ? 5 : v.getHeight() - 5, step = down ? 60 : -60;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y0, 0));
		for (int i = 1; i <= 10; i++) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, y0 + i * step, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y0 + 10 * step, 0));
	}

	protected static String yuan(double d) {
		return String.format("%.2f", d);
	}

	/** Rows a pull-to-refresh list shows (its list has one header row). */
	protected static int rows(PullToRefreshListView l) {
		ListView v = l.getRefreshableView();
		return v.getAdapter() == null ? 0 : v.getAdapter().getCount() - 1;
	}

	protected static String rowText(PullToRefreshListView l, int row, int id) {
		ListView v = l.getRefreshableView();
		View item = v.getAdapter().getView(row + 1, null, v);
		return ((TextView) item.findViewById(id)).getText().toString();
	}

	/** The row whose view of that id shows the text. */
	protected static int rowWith(PullToRefreshListView l, int id, String text) {
		for (int i = 0; i < rows(l); i++) {
			if (rowText(l, i, id).equals(text)) {
				return i;
			}
		}
		throw new AssertionError("no row " + text);
	}

	protected static void tapRow(PullToRefreshListView l, int row) {
		ListView v = l.getRefreshableView();
		shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
		v.performItemClick(v.getAdapter().getView(row + 1, null, v), row + 1, row + 1);
	}

	/** URL of a stand-in path for the logged-in user (what the app's signed requests carry). */
	protected static String asUser(String path, String query) {
		RUserInfoBean user = LocalDataStore.getInstance().getUserInfo();
		return srv.baseUrl() + path + "?" + query + "&oauth_token=" + user.getOauth_token() + "&user_id=" + user.getUser_id();
	}

	/** res_data of a stand-in answer for the logged-in user. */
	protected static JsonObject answer(String path) throws Exception {
		return JsonParser.parseString(fetch(asUser(path, "page=1"))).getAsJsonObject().getAsJsonObject("res_data");
	}
}
