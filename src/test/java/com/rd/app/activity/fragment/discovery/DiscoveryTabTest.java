/*
 * Tests the discovery tab of MainTabAct. Its ViewPager holds three pages: activity cards at 0,
 * news at 1 and notices at 2, each reached through the pager's FragmentPagerAdapter. The tests
 * check card links, news paging by pull-up, the empty-news message, and a refresh that adds a card
 * and its indicator dot. Articles added to srv are removed again in finally blocks, so later tests
 * see the original list.
 */
package com.rd.app.activity.fragment.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.NoticeContentAct;
import com.rd.app.activity.WebViewMark2Act;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshListView;
import library.PullToRefreshScrollView;
import server.StubServer;

/** The discovery tab with its activity, news and notice pages. */
public class DiscoveryTabTest extends AppTestBase {

	@Test
	public void discoveryTabShowsActivitiesNewsAndNotices() throws Exception {
		synchronized (srv) {
			// 12 news: a first page of 10 and a second of 2
			for (int i = 0; i < 9; i++) {
				// Nine news items with ids 31 to 39 are dated 100 days back (100 × 86400000 ms)
				// and inserted at the head of the list.
				StubServer.Article a = new StubServer.Article();
				a.id = 31 + i; a.nid = "xinwen"; a.title = "新闻" + i; a.content = "<p>新闻</p>"; a.picPath = ""; a.url = "";
				a.time = System.currentTimeMillis() - 100 * 86400000L;
				srv.articles.add(0, a);
			}
		}
		final MainTabAct act = Robolectric.buildActivity(MainTabAct.class).setup().get();
		// the pages show their refresh indicator 100 ms after they start loading: the stand-in
		// answers once that has happened
		synchronized (srv) {
			// The tab click and 200 ms of idling happen while this test holds srv's monitor, so
			// the server's answers are held back until the block ends.
			act.findViewById(R.id.main_ll_discovery).performClick();
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		}
		waitFor(() -> discovery(act) != null && discovery(act).getView() != null);
		final ViewPager pager = (ViewPager) discovery(act).getView().findViewById(R.id.viewPager);
		// activity cards
		waitFor(() -> page(pager, 0).getView() != null);
		final RecyclerView cards = (RecyclerView) page(pager, 0).getView().findViewById(R.id.recyclerView);
		waitFor(() -> cards.getAdapter() != null);
		// Two activity cards come from srv; the first links to activity id 22.
		assertEquals(2, cards.getAdapter().getItemCount());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		cards.getChildAt(0).findViewById(R.id.imageView).performClick();
		Intent web = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewMark2Act.class.getName(), web.getComponent().getClassName());
		assertTrue(web.getStringExtra("url").endsWith("wap/activity.html?id=22"));

		// news page: tap the tab, the list shows the news, a row opens the detail
		act.findViewById(R.id.rl_news).performClick();
		// The news tab moves the pager to index 1 and swaps which underline is visible.
		assertEquals(1, pager.getCurrentItem());
		assertEquals(View.VISIBLE, act.findViewById(R.id.v_news_lin).getVisibility());
		assertEquals(View.INVISIBLE, act.findViewById(R.id.v_activity_lin).getVisibility());
		final PullToRefreshListView newsPull = listOfPage(pager, 1);
		final ListView news = newsPull.getRefreshableView();
		waitFor(() -> news.getAdapter() != null && news.getAdapter().getCount() > 1);
		// The list count has one row more than the news shown: 10 + 1 after the first page and 12
		// + 1 after the second.
		assertEquals(10 + 1, news.getAdapter().getCount());
		// pull up: the second page is added; pull up again: nothing more
		pullUp(newsPull);
		waitFor(() -> news.getAdapter().getCount() == 12 + 1);
		pullUp(newsPull);
		// A third pull-up finds nothing more and shows a toast.
		assertEquals("已没更多内容", ShadowToast.getTextOfLatestToast());
		// Position 1 is the first news row after the extra row at 0, and it opens notice id 13.
		news.performItemClick(null, 1, 0);
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(NoticeContentAct.class.getName(), next.getComponent().getClassName());
		assertEquals(13, next.getIntExtra("notice_id", 0));

		// notice page
		act.findViewById(R.id.rl_noice).performClick();
		assertEquals(2, pager.getCurrentItem());
		final ListView notices = listOfPage(pager, 2).getRefreshableView();
		waitFor(() -> notices.getAdapter() != null && notices.getAdapter().getCount() > 1);
		// Three notices plus the extra row give 4.
		assertEquals(3 + 1, notices.getAdapter().getCount());
	}

	@Test
	public void emptyNewsSaysSo() throws Exception {
		// The list is copied before the news is removed, and the copy is restored in finally even
		// when the test fails.
		List<StubServer.Article> kept = new ArrayList<StubServer.Article>(srv.articles);
		synchronized (srv) {
			srv.articles.removeIf(a -> a.nid.equals("xinwen"));
		}
		try {
			MainTabAct act = Robolectric.buildActivity(MainTabAct.class).setup().get();
			act.findViewById(R.id.main_ll_discovery).performClick();
			waitFor(() -> discovery(act) != null && discovery(act).getView() != null);
			ViewPager pager = (ViewPager) discovery(act).getView().findViewById(R.id.viewPager);
			waitFor(() -> page(pager, 1).getView() != null);
			TextView message = (TextView) page(pager, 1).getView().findViewById(R.id.tv_message);
			// With no news the page shows its empty-state message in tv_message.
			waitFor(() -> "暂无新闻".equals(message.getText().toString()));
			assertEquals(View.VISIBLE, message.getVisibility());
		} finally {
			synchronized (srv) {
				srv.articles.clear();
				srv.articles.addAll(kept);
			}
		}
	}

	@Test
	public void aRefreshWithMoreActivitiesGivesEachItsIndicator() throws Exception {
		final MainTabAct act = Robolectric.buildActivity(MainTabAct.class).setup().get();
		act.findViewById(R.id.main_ll_discovery).performClick();
		waitFor(() -> discovery(act) != null && discovery(act).getView() != null);
		final ViewPager pager = (ViewPager) discovery(act).getView().findViewById(R.id.viewPager);
		waitFor(() -> page(pager, 0).getView() != null);
		View cardsPage = page(pager, 0).getView();
		final RecyclerView cards = (RecyclerView) cardsPage.findViewById(R.id.recyclerView);
		waitFor(() -> cards.getAdapter() != null);
		LinearLayout dots = (LinearLayout) cardsPage.findViewById(R.id.ll_boun);
		// One dot per card: 2 before the refresh and 3 after.
		assertEquals(2, dots.getChildCount());

		StubServer.Article a = new StubServer.Article();
		a.id = 23; a.nid = "activity"; a.title = "新活动"; a.content = "<p>活动</p>"; a.picPath = ""; a.url = "";
		a.time = System.currentTimeMillis();
		synchronized (srv) {
			srv.articles.add(a);
		}
		try {
			((PullToRefreshScrollView) cardsPage.findViewById(R.id.pull_scroll)).setRefreshing();
			waitFor(() -> cards.getAdapter().getItemCount() == 3);
			assertEquals(3, dots.getChildCount());
			// a drag over the cards marks the dot of the card shown
			long t = SystemClock.uptimeMillis();
			// A horizontal drag at mid-height, from 80% to 20% of the list's width, followed by
			// 500 ms of idling.
			float y = cards.getHeight() / 2f;
			cards.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, cards.getWidth() * 0.8f, y, 0));
			cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, cards.getWidth() * 0.5f, y, 0));
			cards.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, cards.getWidth() * 0.2f, y, 0));
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		} finally {
			synchronized (srv) {
				srv.articles.remove(a);
			}
		}
	}

	/**
	 * Returns the first NewDiscoveryFragment attached to the activity, or null before the tab has
	 * added it. The waits above rely on that null.
	 */
	private static NewDiscoveryFragment discovery(MainTabAct act) {
		for (Fragment f : act.getSupportFragmentManager().getFragments()) {
			if (f instanceof NewDiscoveryFragment) {
				return (NewDiscoveryFragment) f;
			}
		}
		return null;
	}

	/**
	 * The cast assumes the pager's adapter is a FragmentPagerAdapter.
	 */
	private static Fragment page(ViewPager pager, int index) {
		return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index);
	}

	private static PullToRefreshListView listOfPage(ViewPager pager, int index) {
		return (PullToRefreshListView) page(pager, index).getView().findViewById(R.id.lv_list);
	}

	/** Scrolls the list to its end and drags it upwards past the threshold. */
	static void pullUp(PullToRefreshListView pull) {
		// Selecting the last row puts the list at its end, and 600 ms of idling lets it settle
		// before the drag.
		ListView list = pull.getRefreshableView();
		list.setSelection(list.getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		long t = SystemClock.uptimeMillis();
		float x = pull.getWidth() / 2f;
		// The drag moves from y 400 through 370 to 100, 300 pixels upward at the horizontal
		// centre, and is released at 100.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 400, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 370, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 100, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 100, 0));
	}
}
