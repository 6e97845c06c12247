/*
 * Robolectric tests that drive the coupon and award screens against the stub server held by
 * AppTestBase, logged in as a test user. The first test checks that used and expired packets are
 * greyed and inert, that a usable packet opens its product list and then a product detail with the
 * same packet, and that the rate-up ticket page shows its empty text. The second checks that the
 * award screen fills both lists and shows both empty texts for a user with no data. Each step
 * waits for the asynchronous replies, then idles the main looper before reading views.
 */
package com.alsanex.main.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.bins.ReadPaceInfo;
import com.rd.app.AppTestBase;
import com.rd.app.activity.discovery.AwardAct;
import com.rd.app.activity.product.ProductContentAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import library.PullToRefreshListView;

/** Coupons (DiscountActivityManager, ReadSelectActivity) and awards (AwardAct). */
public class CouponsTest extends AppTestBase {

	@Test
	public void couponsListPacketsAndAUsableOneOpensItsProducts() throws Exception {
		loginAs("13800000001");
		DiscountActivityManager act = Robolectric.buildActivity(DiscountActivityManager.class).setup().get();
		assertEquals("优惠券", ((TextView) act.findViewById(R.id.actionbar_tv_title)).getText().toString());
		final ListView list = ((PullToRefreshListView) act.findViewById(R.id.lv_list)).getRefreshableView();
		// Four packets plus one more adapter row, which row() skips by starting at index 1.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 4 + 1);
		// Runs the main looper for 400 ms so UI work posted after the reply is done before rows
		// are built.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));

		// used and expired packets are greyed and open nothing
		for (String name : new String[] {"已用红包", "过期红包"}) {
			int used = row(list, name);
			View v = list.getAdapter().getView(used, null, list);
			assertEquals(View.VISIBLE, v.findViewById(R.id.iv_past).getVisibility());
			assertEquals(View.GONE, v.findViewById(R.id.tv_use).getVisibility());
			// A click on a greyed row must start no activity.
			list.performItemClick(v, used, 0);
			assertNull(shadowOf(act).getNextStartedActivity());
		}

		// a usable one opens the products it applies to
		int usable = row(list, "投资红包");
		View v = list.getAdapter().getView(usable, null, list);
		assertEquals(View.VISIBLE, v.findViewById(R.id.tv_use).getVisibility());
		list.performItemClick(v, usable, 0);
		Intent select = shadowOf(act).getNextStartedActivity();
		assertEquals(ReadSelectActivity.class.getName(), select.getComponent().getClassName());
		// The clicked packet travels to the product list as the Serializable extra "readInfo".
		ReadPaceInfo packet = (ReadPaceInfo) select.getSerializableExtra("readInfo");
		assertEquals("HB000004", packet.getPacketSerial());

		ReadSelectActivity products = Robolectric.buildActivity(ReadSelectActivity.class, select).setup().get();
		assertEquals("投资列表", ((TextView) products.findViewById(R.id.actionbar_tv_title)).getText().toString());
		final ListView productList = (ListView) products.findViewById(R.id.lv_list);
		waitFor(() -> productList.getAdapter() != null && productList.getAdapter().getCount() > 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// getChildAt needs the list laid out, which the idle just above lets happen.
		productList.performItemClick(productList.getChildAt(0), 0, 0);
		Intent detail = shadowOf(products).getNextStartedActivity();
		assertEquals(ProductContentAct.class.getName(), detail.getComponent().getClassName());
		// The product detail must receive the same packet the product list was opened with.
		assertEquals(packet.getPacketSerial(), ((ReadPaceInfo) detail.getSerializableExtra("readInfo")).getPacketSerial());

		// the rate-up ticket page
		ViewPager pager = (ViewPager) act.findViewById(R.id.vp_pager);
		pager.setCurrentItem(1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The page's fragment is taken from the pager adapter so its empty-state text can be read.
		TextView none = (TextView) ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(1).getView()
				.findViewById(R.id.redpacketchoose_tv);
		assertEquals("您暂没有加息券", none.getText().toString());
	}

	@Test
	public void awardsListRedPacketsAndTickets() throws Exception {
		loginAs("13800000001");
		AwardAct act = Robolectric.buildActivity(AwardAct.class).setup().get();
		final ListView packets = (ListView) act.findViewById(R.id.redpacket_lv);
		waitFor(() -> packets.getAdapter().getCount() > 0);
		final ListView tickets = ((PullToRefreshListView) act.findViewById(R.id.ticket_lv)).getRefreshableView();
		// More than one row, since the pull-to-refresh list holds one adapter row beyond the
		// tickets.
		waitFor(() -> tickets.getAdapter().getCount() > 1);
		act.findViewById(R.id.award_tv_ticket).performClick();
		// The ticket tab click moves the pager to its second page.
		assertEquals(1, ((ViewPager) act.findViewById(R.id.award_vp)).getCurrentItem());

		// a new user has neither
		loginAs("13800000002");
		// Holding the server's lock keeps it from answering while user 2's data is removed.
		synchronized (srv) {
			srv.packets.removeIf(p -> p.userId == 2);
			srv.tickets.removeIf(t -> t.userId == 2);
		}
		AwardAct empty = Robolectric.buildActivity(AwardAct.class).setup().get();
		final TextView noPacket = (TextView) empty.findViewById(R.id.redpacket_tv);
		final TextView noTicket = (TextView) empty.findViewById(R.id.ticket_tv);
		// Both empty texts are awaited in one condition because the two replies may arrive in
		// either order.
		waitFor(() -> "您还没有红包".equals(noPacket.getText().toString()) && "您还没有加息券".equals(noTicket.getText().toString()));
	}

	/** The list position of the packet with that name. */
	private static int row(ListView list, String name) {
		// Starts at 1 to skip the extra first row, and builds a fresh row view for each position.
		for (int i = 1; i < list.getAdapter().getCount(); i++) {
			TextView t = (TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_name);
			if (name.equals(t.getText().toString())) {
				return i;
			}
		}
		throw new AssertionError("no row " + name);
	}
}
