/*
 * Covers the product list tab on MainTabAct, the sold-out list in ProductOverAct, and the class
 * lists in ProductTypeAct and ProductTypeListDetailAct, against srv's products. The helpers tap a
 * list row through its adapter, scroll a ListView to its end, and make a finger pull out of a
 * series of move events; each helper that sends input drains the main looper afterwards. Several
 * steps change srv's product list or fields, some of them inside synchronized (srv) blocks, and
 * undo the change afterwards. startClassList splits the activity lifecycle so that page 1's answer
 * arrives before the screen resumes.
 */
package com.rd.app.activity.fragment.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.product.ProductContentAct;
import com.rd.app.activity.product.ProductOverAct;
import com.rd.app.activity.product.ProductTypeAct;
import com.rd.app.activity.product.ProductTypeListDetailAct;
import com.rd.app.custom.LocalDataStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import library.PullToRefreshListView;
import server.StubServer;

/** Product list tab, sold-out list, categories. */
public class ProductListTest extends AppTestBase {

	static Intent tapRow(Activity act, ListView lv, int pos) {
		// performItemClick needs a row view, so one is built fresh from the adapter at pos; the
		// position is also passed as the id.
		lv.performItemClick(lv.getAdapter().getView(pos, null, lv), pos, pos);
		shadowOf(Looper.getMainLooper()).idle();
		// The result is null when the tap started nothing.
		return shadowOf(act).getNextStartedActivity();
	}

	static void scrollToEnd(ListView lv) {
		// Scrolls 200 px at a time while, within the first 50 steps, the last row is not yet
		// visible, or while the list can still scroll down.
		for (int k = 0; k < 50 && lv.getLastVisiblePosition() < lv.getCount() - 1 || lv.canScrollList(1); k++) {
			lv.scrollListBy(200);
		}
	}

	/** A finger pull: down (from the top) or up (at the end of the list). */
	static void pull(View v, boolean down) {
		long t = SystemClock.uptimeMillis();
		// A pull down moves through y = 70, 130, 190, 250, 310, 370 and lifts at 400. A pull up
		// moves through 340, 280, 220, 160, 100, 40 and lifts at 10.
		int from = down ? 10 : 400, to = down ? 400 : 10, step = down ? 60 : -60;
		v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, from, 0));
		for (int y = from + step; down ? y <= to : y >= to; y += step) {
			v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 50, y, 0));
		}
		v.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 50, to, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void productTabShowsGroups_cachesThem_andOpensDetails() throws Exception {
		MainTabAct act = Robolectric.buildActivity(MainTabAct.class).setup().get();
		// The list tab is opened only after the cache holds activityJson4.
		waitFor(() -> LocalDataStore.cache.get("activityJson4") != null);
		act.findViewById(R.id.main_ll_list).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ListView lv = (ListView) act.findViewById(R.id.product_list_lv_hd);
		waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
		// The rows alternate: a group header, then that group's products.
		List<String> rows = rowTexts(lv);
		assertTrue(rows.toString(), rows.get(0).contains("新手专享"));
		assertTrue(rows.get(1).contains("新手专享NO.1"));
		assertTrue(rows.get(2).contains("活动专区"));
		assertTrue(rows.get(3).contains("周年庆活动标"));
		assertTrue(rows.get(4).contains("月月升"));
		assertTrue(rows.get(5).contains("月月升NO.4"));
		assertTrue(rows.get(6).contains("热销理财"));
		int over = rows.size() - 2;  // the last group: the sold-out products
		assertTrue(rows.get(over).contains("往日已售罄"));
		assertTrue(rows.get(over + 1).contains("稳盈宝NO.1"));
		// The product_data preference holds the list text, including 稳盈宝NO.2.
		assertTrue(LocalDataStore.getInstance().getPref("product_data").contains("稳盈宝NO.2"));

		// the list popup of the day, and the activity picture
		Dialog popup = dialogWith(R.id.dialoghint_iv);
		assertTrue(popup.isShowing());
		// Tapping the picture in the popup closes the popup.
		popup.findViewById(R.id.dialoghint_iv).performClick();
		assertFalse(popup.isShowing());
		View activityImg = act.findViewById(R.id.list_activity_img);
		assertEquals(View.VISIBLE, activityImg.getVisibility());
		activityImg.performClick();
		Intent i = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewMark2Act.class.getName(), i.getComponent().getClassName());
		assertEquals(srv.baseUrl() + "wap/activity.html", i.getStringExtra("url"));

		// only the 往日已售罄 header takes a tap; it opens 已售罄 with its list
		assertFalse(lv.getAdapter().isEnabled(0));
		assertTrue(lv.getAdapter().isEnabled(over));
		// The sold-out header opens ProductOverAct, whose own list shows 稳盈宝NO.1 below its header
		// row.
		i = tapRow(act, lv, over);
		assertEquals(ProductOverAct.class.getName(), i.getComponent().getClassName());
		Activity soldOut = Robolectric.buildActivity(ProductOverAct.class, i).setup().get();
		ListView sl = ((PullToRefreshListView) soldOut.findViewById(R.id.product_list_lv)).getRefreshableView();
		waitFor(() -> sl.getCount() > 1);
		assertTrue(rowTexts(sl).get(1).contains("稳盈宝NO.1"));
		// Row 1 is product 101, which opens the general detail screen; row 5, product 104, opens
		// MonthLActivity instead.
		i = tapRow(act, lv, 1);
		assertEquals(ProductContentAct.class.getName(), i.getComponent().getClassName());
		assertEquals("101", i.getStringExtra("id"));
		i = tapRow(act, lv, 5);
		assertEquals(MonthLActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("104", i.getStringExtra("id"));
		// Walks up from the list through its parents until an ancestor contains
		// actionbar_tv_right, whose tap opens ProductTypeAct.
		View title = (View) act.findViewById(R.id.product_list_lv_hd).getParent();
		while (title.findViewById(R.id.actionbar_tv_right) == null) title = (View) title.getParent();
		title.findViewById(R.id.actionbar_tv_right).performClick();
		assertEquals(ProductTypeAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());

		// the next start shows the cached list before the stand-in answers
		synchronized (srv) {
			// srv's monitor is held while the name changes and the second MainTabAct starts. The
			// trailing space in the check means the renamed 稳盈宝NO.2改, which has 改 right after
			// NO.2, cannot satisfy it.
			srv.product(102).name = "稳盈宝NO.2改";
			MainTabAct again = Robolectric.buildActivity(MainTabAct.class).setup().get();
			again.findViewById(R.id.main_ll_list).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			ListView cached = (ListView) again.findViewById(R.id.product_list_lv_hd);
			assertTrue(rowTexts(cached).toString().contains("稳盈宝NO.2 "));
		}
		// The original name is restored after the block.
		srv.product(102).name = "稳盈宝NO.2";
	}

	@Test
	public void soldOutListPagesAndSaysWhenThereIsNoMore() throws Exception {
		List<StubServer.Product> extra = new ArrayList<StubServer.Product>();
		synchronized (srv) {
			for (int k = 0; k < 10; k++) {
				StubServer.Product p = new StubServer.Product();
				// ids 500 to 509, each uuid ending in its id. Status 3, with accountYes equal to
				// account, marks each product as fully sold.
				p.id = 500 + k; p.uuid = "00000000-0000-4000-8000-000000000" + p.id; p.name = "已售" + k; p.kind = "borrow";
				p.category = 1; p.status = 3; p.account = 1000; p.accountYes = 1000; p.timeLimit = 3;
				extra.add(p);
			}
			srv.products.addAll(extra);
		}
		try {
			Activity act = Robolectric.buildActivity(ProductOverAct.class).setup().get();
			assertEquals("已售罄", ((TextView) act.findViewById(R.id.actionbar_tv_title)).getText().toString());
			PullToRefreshListView plv = (PullToRefreshListView) act.findViewById(R.id.product_list_lv);
			ListView lv = plv.getRefreshableView();
			// Page 1 holds 10 products, 稳盈宝NO.1 followed by 已售0 to 已售8, so with the header the
			// count is 11.
			waitFor(() -> lv.getCount() == 11);  // the header row and page 1
			assertTrue(rowTexts(lv).get(1).contains("稳盈宝NO.1"));
			assertTrue(rowTexts(lv).get(10).contains("已售8"));
			scrollToEnd(lv);
			// Pulling up at the end asks for page 2, which holds only 已售9, making 12 rows and a
			// page parameter of 2.
			pull(plv, false);
			waitFor(() -> lv.getCount() == 12);
			assertTrue(rowTexts(lv).get(11).contains("已售9"));
			assertEquals(2, srv.lastCall("invest/fullList.html").i("page", 0));
			scrollToEnd(lv);
			pull(plv, false);
			// The third pull finds nothing more: the toast appears and the count stays at 12.
			waitFor(() -> "没有更多内容".equals(ShadowToast.getTextOfLatestToast()));
			assertEquals(12, lv.getCount());
		} finally {
			synchronized (srv) {
				// The ten products are removed even if an assertion failed.
				srv.products.removeAll(extra);
			}
		}
		// nothing sold out: 9995
		srv.product(105).status = 1;
		try {
			Robolectric.buildActivity(ProductOverAct.class).setup();
			waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			// Product 105 goes back to status 3 for the tests that follow.
			srv.product(105).status = 3;
		}
	}

	/**
	 * Opens a class's list as a user sees it: page 1 arrives within the 300 ms before the screen
	 * refreshes the list, and the refresh's answer replaces it.
	 */
	static Activity startClassList(Intent i) throws Exception {
		// The number of requests made so far, so that awaitAnswers waits only for the answer this
		// activity triggers.
		int asked = calls("invest/byBorrowClassList.html");
		ActivityController<ProductTypeListDetailAct> c = Robolectric.buildActivity(ProductTypeListDetailAct.class, i).create().start();
		PullToRefreshListView plv = (PullToRefreshListView) c.get().findViewById(R.id.product_list_lv);
		awaitAnswers("invest/byBorrowClassList.html", asked);
		// The rest of the lifecycle runs only after page 1 has been answered.
		c.postCreate(null).resume().visible().topActivityResumed(true);
		// Advancing 300 ms reaches the screen's refresh, whose end the next line waits for.
		shadowOf(Looper.getMainLooper()).idleFor(300, TimeUnit.MILLISECONDS);
		waitFor(() -> !plv.isRefreshing());
		return c.get();
	}

	@Test
	public void categoriesListTheirProducts() throws Exception {
		Activity act = Robolectric.buildActivity(ProductTypeAct.class).setup().get();
		assertEquals("项目分类", ((TextView) act.findViewById(R.id.actionbar_tv_title)).getText().toString());
		ListView lv = ((PullToRefreshListView) act.findViewById(R.id.product_list_lv)).getRefreshableView();
		// Five rows: a header and four classes.
		waitFor(() -> lv.getCount() == 5);
		List<String> rows = rowTexts(lv);
		assertTrue(rows.toString(), rows.get(1).contains("活动标") && rows.get(4).contains("月月升"));
		Intent i = tapRow(act, lv, 4);
		assertEquals(ProductTypeListDetailAct.class.getName(), i.getComponent().getClassName());
		assertEquals("月月升", i.getStringExtra("className"));
		// The class row passes its userid "2" along with the class name.
		assertEquals("2", i.getStringExtra("userid"));
		// The tap must also lead srv.statistics to record BT510010007.
		waitFor(() -> srv.statistics.toString().contains("BT510010007"));

		// 月月升: its products open the monthly detail
		Activity month = startClassList(i);
		assertEquals("月月升", ((TextView) month.findViewById(R.id.actionbar_tv_title)).getText().toString());
		ListView ml = ((PullToRefreshListView) month.findViewById(R.id.product_list_lv)).getRefreshableView();
		// A header plus the single monthly product.
		assertEquals(2, ml.getCount());
		assertTrue(rowTexts(ml).get(1).contains("月月升NO.4"));
		i = tapRow(month, ml, 1);
		assertEquals(MonthLActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("104", i.getStringExtra("id"));

		// 热销标: the product detail
		i = tapRow(act, lv, 3);
		Activity hot = startClassList(i);
		ListView hl = ((PullToRefreshListView) hot.findViewById(R.id.product_list_lv)).getRefreshableView();
		assertTrue(rowTexts(hl).toString().contains("稳盈宝NO.2"));
		i = tapRow(hot, hl, 1);
		assertEquals(ProductContentAct.class.getName(), i.getComponent().getClassName());

		// a class without products
		Intent none = new Intent().putExtra("className", "节日特惠").putExtra("userid", "9");
		Robolectric.buildActivity(ProductTypeListDetailAct.class, none).setup();
		waitFor(() -> "暂无数据".equals(ShadowToast.getTextOfLatestToast()));
	}
}
