/*
 * Exercises the home page inside MainTabAct against data served by srv. The tests cover product
 * cards, the message badge, the ConvenientBanner's paging and links, pull-to-refresh, the
 * once-a-day picture popup and the web shortcuts. The helpers v, text and tap all read the
 * activity stored in act by launch, so launch must run before them. Changes to srv are made under
 * its monitor, and values a test changes are set back before it ends.
 */
package com.rd.app.activity.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.message.MyMessageManager;
import com.rd.app.AppTestBase;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.fragment.product.MonthLActivity;
import com.rd.app.activity.product.ProductContentAct;
import com.rd.app.activity.product.ProductTypeListDetailAct;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.customview.three.convenientbanner.ConvenientBanner;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Map;

import library.PullToRefreshScrollView;
import server.StubServer;

/** Home page (with the ConvenientBanner), the daily popup, the web shortcuts. */
public class NewHomeFragTest extends AppTestBase {

	/**
	 * Replaced on each launch, so the helpers always act on the latest activity.
	 */
	private MainTabAct act;

	/**
	 * The cast is unchecked, so asking for the wrong view type fails only where the result is
	 * used.
	 */
	@SuppressWarnings("unchecked")
	private <V extends View> V v(int id) {
		return (V) act.findViewById(id);
	}

	private String text(int id) {
		return ((TextView) v(id)).getText().toString();
	}

	/**
	 * The main looper is idled after the click so posted work runs. The result is null when
	 * nothing was started.
	 */
	private Intent tap(int id) {
		v(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(act).getNextStartedActivity();
	}

	/**
	 * One gesture with a fixed down time: down at y 10, moves at y 40, 100, 160, 220, 280, 340 and
	 * 400, and up at 400. Each event's time is offset by its y in milliseconds.
	 */
	private void pullDown(View view) {
		long t = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
		for (int y = 40; y <= 400; y += 60) {
			view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
		}
		view.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 400, 0));
	}

	/**
	 * A substring match on the whole statistics list, so the button code may appear anywhere in
	 * any entry.
	 */
	private static boolean counted(String button) {
		synchronized (srv) {
			return srv.statistics.toString().contains(button);
		}
	}

	private MainTabAct launch() {
		act = Robolectric.buildActivity(MainTabAct.class).setup().get();
		return act;
	}

	@Test
	public void homeShowsBannersCardsAndBadge_pullReloads_tapsOpenProducts() throws Exception {
		loginAs("13800000001");
		launch();
		ConvenientBanner<?> banner = v(R.id.top_viewpager);
		ViewPager pager = (ViewPager) banner.getChildAt(0);
		// Both the product card and the banner pages are waited for, since they load
		// independently.
		waitFor(() -> text(R.id.home_new_name).length() > 0 && pager.getAdapter().getCount() > 0);
		assertEquals("新手专享NO.1", text(R.id.home_new_name));
		assertEquals("12.0%", text(R.id.home_new_rate));
		assertEquals("30天", text(R.id.home_new_limit));
		assertEquals("月月升NO.4", text(R.id.home_yue_name));
		assertEquals("1", text(R.id.tv_message_sum));

		// the banner: one page per banner from its holders, a dot each, turning every 5 s and back to the first
		assertEquals(3, pager.getAdapter().getCount());
		assertTrue(pager.getChildAt(0) instanceof ImageView);
		assertEquals(3, ((ViewGroup) banner.getChildAt(1)).getChildCount());
		assertEquals(0, pager.getCurrentItem());
		// Each 5000 ms of idling turns one page, 0 to 1 to 2, and the third turn wraps back to 0.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(1, pager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(2, pager.getCurrentItem());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
		assertEquals(0, pager.getCurrentItem());
		// a tap on the page shown opens its link and is counted
		pager.getChildAt(0).performClick();
		Intent web = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewMark2Act.class.getName(), web.getComponent().getClassName());
		// The opened URL is the first banner's picHref, read back from srv.
		assertEquals(srv.banners.get(0).get("picHref"), web.getStringExtra("url"));
		waitFor(() -> counted("BT500010001"));

		// pull to refresh reloads banners and cards
		synchronized (srv) {
			// With one of the three banners removed and a new message with status 0 added for
			// userId 1, a reload must show 2 pages and a badge of "2".
			srv.banners.remove(2);
			StubServer.Message m = new StubServer.Message();
			m.id = 99; m.userId = 1; m.status = 0; m.title = "新消息"; m.content = "x"; m.time = System.currentTimeMillis();
			srv.messages.add(m);
		}
		pullDown(v(R.id.scrollView1));
		waitFor(() -> "2".equals(text(R.id.tv_message_sum)) && pager.getAdapter().getCount() == 2);
		// The refresh indicator must be cleared once the reload is done.
		assertFalse(((PullToRefreshScrollView) v(R.id.scrollView1)).isRefreshing());

		Intent i = tap(R.id.home_new_btn);
		assertEquals(ProductContentAct.class.getName(), i.getComponent().getClassName());
		// The new-user card passes id "101", product 101's uuid from srv, and type 1.
		assertEquals("101", i.getStringExtra("id"));
		assertEquals(srv.product(101).uuid, i.getStringExtra("uuid"));
		assertEquals(1, i.getIntExtra("type", 0));
		i = tap(R.id.home_yue_btn);
		assertEquals(MonthLActivity.class.getName(), i.getComponent().getClassName());
		assertEquals("104", i.getStringExtra("id"));
		i = tap(R.id.rl_new_xszx);
		assertEquals(ProductTypeListDetailAct.class.getName(), i.getComponent().getClassName());
		// The two category rows pass className and a userid of "0" and "2".
		assertEquals("新手标", i.getStringExtra("className"));
		assertEquals("0", i.getStringExtra("userid"));
		i = tap(R.id.rl_tjxm);
		assertEquals("月月升", i.getStringExtra("className"));
		assertEquals("2", i.getStringExtra("userid"));
		assertEquals(MyMessageManager.class.getName(), tap(R.id.home_message).getComponent().getClassName());
	}

	@Test
	public void dailyPopupShowsOnceADayAndRoutesItsLink() throws Exception {
		launch();
		// Today in yyyy-MM-dd, the form the stored op date is compared in.
		String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		waitFor(() -> dialogWith(R.id.dialoghint_iv) != null);
		Dialog popup = dialogWith(R.id.dialoghint_iv);
		// Showing the popup records today as the op date, which is what stops a second showing.
		assertEquals(today, LocalDataStore.getInstance().getOpDate());
		// goto_productlist: the products tab
		popup.findViewById(R.id.dialoghint_iv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(popup.isShowing());
		// The products tab is known to be selected when its label has the main colour.
		assertEquals(act.getResources().getColor(R.color.mian_color), ((TextView) v(R.id.main_tv_list)).getCurrentTextColor());

		// the same day: no popup again
		ShadowDialog.reset();
		launch();
		settle(1500);
		assertNull(ShadowDialog.getLatestDialog());

		// another day, a web link: opened with the user's info appended
		String href = srv.baseUrl() + "wap/app_brand.html";
		synchronized (srv) {
			srv.activityPictures.get(0).put("picHref", href);
		}
		// A past op date makes the popup due again on the next launch.
		LocalDataStore.getInstance().setOpDate("2000-01-01");
		launch();
		waitFor(() -> dialogWith(R.id.dialoghint_iv) != null);
		dialogWith(R.id.dialoghint_iv).findViewById(R.id.dialoghint_iv).performClick();
		Intent i = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewMark2Act.class.getName(), i.getComponent().getClassName());
		// For a web link the logged-out user's values are appended: href plus
		// ?userId=0&userName=0&hfstatus=0.
		assertEquals(href + "?userId=0&userName=0&hfstatus=0", i.getStringExtra("url"));
		synchronized (srv) {
			// Restores the goto_productlist link this test started from.
			srv.activityPictures.get(0).put("picHref", "goto_productlist");
		}
	}

	@Test
	public void webShortcutsOpenTheirPages() throws Exception {
		synchronized (srv) {
			// With no popup pictures no dialog covers the shortcuts.
			srv.activityPictures.clear();
		}
		launch();
		settle(500);
		String base = srv.baseUrl();
		// ids, urls and titles are parallel arrays, indexed together by k.
		int[] ids = {R.id.iv_plar_data, R.id.home_img_brand, R.id.home_img_safety, R.id.home_img_reg,
				R.id.ll_new_guidelins, R.id.ll_help_center, R.id.ll_feedback};
		String[] urls = {base + "wap/app_statistics.html", base + "wap/app_brand.html", base + "wap/app_safety.html",
				base + "wap/app_registeredGifts.html?userId=0", base + "wap/helper/noviceGuideApp.html",
				base + "question/questions.html", base + "wap/helper/feedbackApp.html"};
		String[] titles = {"平台数据", "品牌介绍", "安全保障", "注册有礼", "新手指引", "帮助中心", "意见反馈"};
		for (int k = 0; k < ids.length; k++) {
			Intent i = tap(ids[k]);
			assertEquals(titles[k], WebViewMark2Act.class.getName(), i.getComponent().getClassName());
			assertEquals(titles[k], i.getStringExtra("title"));
			assertEquals(urls[k], i.getStringExtra("url"));
			// Each URL is also fetched from srv and must have its shortcut's title. titles[k] is
			// the assertion message, so a failure names the shortcut.
			assertTrue(titles[k], fetch(urls[k]).contains("<title>" + titles[k] + "</title>"));
		}
		waitFor(() -> counted("BT500010004"));
		// logged out, the message icon asks for the login
		assertEquals(LoginAct.class.getName(), tap(R.id.home_message).getComponent().getClassName());
	}
}
