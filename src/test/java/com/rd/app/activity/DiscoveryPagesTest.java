/*
 * Robolectric tests that start discovery-related screens with the intent extras their callers use,
 * and check what they show against the data held by the shared srv from AppTestBase. Results that
 * load in the background are awaited with waitFor before any assertion, and the main looper is
 * idled wherever a layout or a click has to settle first. Private helpers read the action-bar
 * title, look up an article by id, check that a help row expands when tapped, and fake a pull-down
 * gesture on a PullToRefreshListView. The notice-list test edits srv.articles and puts the saved
 * copy back in finally, so later tests see the same articles.
 */
package com.rd.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.discovery.AboutAct;
import com.rd.app.activity.discovery.AddBankCardAct;
import com.rd.app.activity.discovery.BindSuccessAct;
import com.rd.app.activity.discovery.HelpAct;
import com.rd.app.activity.discovery.HelpContentAct;
import com.rd.app.activity.discovery.InviteAct;
import com.rd.app.activity.discovery.InviteRecordAct;
import com.rd.app.activity.discovery.MessageAct;
import com.rd.app.activity.discovery.SafetyAct;
import com.rd.app.activity.mine.FeedBackAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

import library.PullToRefreshListView;
import server.StubServer;

/** Notice / news detail and the other discovery pages, each started as its caller does. */
public class DiscoveryPagesTest extends AppTestBase {

	@Test
	public void noticeDetailShowsTitleTimeAndFullWidthImages() throws Exception {
		// Id 12 must name an article in srv.articles; article(12) below fetches that same record,
		// so the title and time on screen can be compared with it.
		Intent intent = new Intent().putExtra("notice_id", 12);
		NoticeContentAct act = Robolectric.buildActivity(NoticeContentAct.class, intent).setup().get();
		assertEquals("详情", title(act));
		final TextView title = (TextView) act.findViewById(R.id.noticecontent_tv_title);
		// The title is filled only after the detail request answers, so the test waits for
		// non-empty text before comparing.
		waitFor(() -> title.getText().length() > 0);
		StubServer.Article news = article(12);
		assertEquals(news.title, title.getText().toString());
		// Integer division by 1000 and multiplication back truncate to whole seconds
		// (1500001234567 becomes 1500001234000); the pattern prints down to the second.
		assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(news.time / 1000 * 1000)),
				((TextView) act.findViewById(R.id.noticecontent_tv_time)).getText().toString());
		// The body goes in through loadDataWithBaseURL, so the shadow's record of that last call
		// holds the HTML the activity built.
		String html = shadowOf((WebView) act.findViewById(R.id.noticecontent_wv)).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("详情如下"));
		// The article's image path must come out with an inline width:100% style attached, which
		// makes the image span the WebView.
		assertTrue(html, html.contains("img/article12.png\" style=\"width:100%\""));
	}

	@Test
	public void noticeListShowsNoticesAndOpensOne() throws Exception {
		NoticeListAct act = Robolectric.buildActivity(NoticeListAct.class).setup().get();
		assertEquals("公告列表", title(act));
		final PullToRefreshListView pull = (PullToRefreshListView) act.findViewById(R.id.noticelist_lv);
		final ListView list = pull.getRefreshableView();
		// The list reports one row more than the three notices in srv, so a count of 4 means the
		// notices have arrived.
		waitFor(() -> list.getCount() == 3 + 1);
		// Position 1 skips the extra row at 0; the notice there has id 3, which the started intent
		// must carry.
		list.performItemClick(null, 1, 0);
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(NoticeContentAct.class.getName(), next.getComponent().getClassName());
		assertEquals(3, next.getIntExtra("notice_id", 0));
		// with no notice at the stand-in a pull-down says so
		java.util.List<StubServer.Article> kept = new java.util.ArrayList<StubServer.Article>(srv.articles);
		// Only articles whose nid is "notice" are removed; the others stay. Both this edit and the
		// restore hold srv's lock.
		synchronized (srv) {
			srv.articles.removeIf(a -> a.nid.equals("notice"));
		}
		try {
			// The refresh is triggered by a gesture rather than a direct call, so the list's own
			// pull threshold and refresh listener are exercised.
			pullDown(pull);
			// This toast only appears when the refresh answers with no notices.
			waitFor(() -> "暂无公告".equals(ShadowToast.getTextOfLatestToast()));
		} finally {
			synchronized (srv) {
				srv.articles.clear();
				srv.articles.addAll(kept);
			}
		}
	}

	@Test
	public void helpSafetyAboutAndFeedbackPagesShowTheirContent() throws Exception {
		HelpAct help = Robolectric.buildActivity(HelpAct.class).setup().get();
		assertEquals("帮助中心", title(help));
		ListView rows = (ListView) help.findViewById(R.id.help_lv);
		// The help list has nine fixed rows.
		assertEquals(9, rows.getAdapter().getCount());
		// Robolectric records started intents without launching them, so the content screen is
		// built on its own next.
		rows.performItemClick(null, 0, 0);
		assertEquals(HelpContentAct.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());

		// Built with no extras, the content screen shows the title checked here and five
		// expandable rows.
		HelpContentAct content = Robolectric.buildActivity(HelpContentAct.class).setup().get();
		assertEquals("注册登录篇", title(content));
		assertExpands((ListView) content.findViewById(R.id.helpcontent_lv), 5);

		SafetyAct safety = Robolectric.buildActivity(SafetyAct.class).setup().get();
		assertEquals("安全保障", title(safety));
		assertExpands((ListView) safety.findViewById(R.id.safety_lv), 5);

		assertEquals("关于示例团队", title(Robolectric.buildActivity(AboutAct.class).setup().get()));
		FeedBackAct feedback = Robolectric.buildActivity(FeedBackAct.class).setup().get();
		assertEquals("我要吐槽", title(feedback));
		assertEquals(View.VISIBLE, feedback.findViewById(R.id.feedback_et).getVisibility());
	}

	@Test
	public void inviteBankCardBindAndChartPagesOpen() throws Exception {
		InviteAct invite = Robolectric.buildActivity(InviteAct.class).setup().get();
		assertEquals("我的邀请", title(invite));
		invite.findViewById(R.id.invite_btn_record).performClick();
		assertEquals(InviteRecordAct.class.getName(), shadowOf(invite).getNextStartedActivity().getComponent().getClassName());

		InviteRecordAct record = Robolectric.buildActivity(InviteRecordAct.class).setup().get();
		assertEquals("邀请记录", title(record));
		int n = ((PullToRefreshListView) record.findViewById(R.id.inviterecord_lv)).getRefreshableView().getAdapter().getCount();
		// n counts the records plus the one extra row, so the range 2 to 11 accepts any record
		// count from 1 to 10.
		assertTrue(n >= 1 + 1 && n <= 10 + 1);
		record.findViewById(R.id.inviterecord_btn).performClick();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());

		AddBankCardAct card = Robolectric.buildActivity(AddBankCardAct.class).setup().get();
		assertEquals(View.VISIBLE, card.findViewById(R.id.addbankcard_et_card).getVisibility());

		// Type 1 selects the message checked next.
		BindSuccessAct bind = Robolectric.buildActivity(BindSuccessAct.class, new Intent().putExtra("type", 1)).setup().get();
		assertEquals("第三方资金账户开通成功", ((TextView) bind.findViewById(R.id.bind_tv)).getText().toString());
		bind.findViewById(R.id.bindsuccess_btn).performClick();
		// The button closes the screen, which isFinishing shows.
		assertTrue(bind.isFinishing());

		TabActivity tab = Robolectric.buildActivity(TabActivity.class).setup().get();
		View chart = tab.findViewById(R.id.chart5);
		// Idling the main looper for 1000 ms lets the chart lay out and run its delayed work
		// before it is drawn.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
		// Math.max(1, ...) keeps the bitmap at least 1×1 because createBitmap throws on a zero
		// width or height. The draw only has to finish without throwing.
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, chart.getWidth()), Math.max(1, chart.getHeight()), Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(bitmap));
	}

	@Test
	public void messagePageListsTheUsersMessages() throws Exception {
		loginAs("13800000001");
		MessageAct act = Robolectric.buildActivity(MessageAct.class).setup().get();
		assertEquals("我的消息", title(act));
		final ListView list = ((PullToRefreshListView) act.findViewById(R.id.message_lv)).getRefreshableView();
		// User id 1 is the account of 13800000001 logged in above; the list must show that many
		// messages plus the extra row.
		final long mine = srv.messages.stream().filter(m -> m.userId == 1).count();
		waitFor(() -> list.getAdapter().getCount() == mine + 1);
		assertEquals("1", ((TextView) act.findViewById(R.id.tv_msg_sum)).getText().toString());
	}

	private static String title(Activity act) {
		// Works only for screens whose layout has the action-bar title; otherwise findViewById
		// returns null and getText throws.
		return ((TextView) act.findViewById(R.id.actionbar_tv_title)).getText().toString();
	}

	/**
	 * Linear scan of srv.articles by numeric id; an unknown id fails the test with an
	 * AssertionError instead of returning null.
	 */
	private static StubServer.Article article(int id) {
		for (StubServer.Article a : srv.articles) {
			if (a.id == id) {
				return a;
			}
		}
		throw new AssertionError("no article " + id);
	}

	/** A tap on a row's title opens its text. */
	private static void assertExpands(ListView list, int rows) {
		assertEquals(rows, list.getAdapter().getCount());
		// The looper is idled so the list has laid out its children; otherwise getChildAt(0) can
		// be null.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		View row = list.getChildAt(0);
		assertEquals(View.GONE, row.findViewById(R.id.helpcontent_tv_content).getVisibility());
		row.findViewById(R.id.helpcontent_tv_title).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The first child is looked up again after the click rather than reusing the old
		// reference, so a row that was re-bound is still found.
		assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.helpcontent_tv_content).getVisibility());
	}

	/** Drags the list downwards past the threshold from its top. */
	private static void pullDown(PullToRefreshListView pull) {
		// Idle first so the view has a width for x and the first load has settled before the
		// gesture starts.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
		long t = SystemClock.uptimeMillis();
		float x = pull.getWidth() / 2f;
		// All four events share downTime t, 10 ms apart. The y coordinate goes 50, 80, 350, a drag
		// of 300 px downward, and UP at 350 releases the pull.
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 50, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, 80, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 350, 0));
		pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 350, 0));
	}
}
