/*
 * Tests ToInvestAct, the invest confirmation screen. buyIntent builds its intent through
 * ProductContentAct's buy button, while investIntent builds the extras straight from server
 * product data. openInvest then waits until both the account and the red-packet limit have loaded;
 * the limit is read from the fragment's private redNum. The tests pick red packets and a rate-up
 * ticket on their chooser screens, feed the results back with returnResult, and buy through the
 * tender page. They then check balances, product sales, tender fields and packet and ticket status
 * on the server; refusals are read from the hint dialog through buyWith.
 */
package com.rd.app.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.activity.fragment.product.ToInvestFrag;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

import server.StubServer;

/** Invest, choose red packets, choose a rate-up ticket. */
public class ToInvestTest extends AppTestBase {

	/** The intent that the product detail's buy button starts. */
	static Intent buyIntent(int productId, String money) throws Exception {
		// The amount typed into the calculator is what the buy button passes on as the money
		// extra.
		Activity d = Robolectric.buildActivity(ProductContentAct.class, ProductContentTest.product(productId, 1)).setup().get();
		waitFor(() -> text(d, R.id.productcontent_tv_title).length() > 0);
		((EditText) d.findViewById(R.id.productcontent_et_cal)).setText(money);
		d.findViewById(R.id.productcontent_btn).performClick();
		return shadowOf(d).getNextStartedActivityForResult().intent;
	}

	/** Opens the invest screen and waits for its account (invest/toInvest.html) and red packet rule (index/checkRedPackeUseNumb.html). */
	static ToInvestAct openInvest(Intent i) throws Exception {
		ToInvestAct a = Robolectric.buildActivity(ToInvestAct.class, i).setup().get();
		// redNum stays 0 until the red-packet rule answers, so a non-zero value marks that load as
		// done.
		waitFor(() -> text(a, R.id.toinvest_tv_usemoney).length() > 0 && redNum(a) != 0);
		return a;
	}

	private static int redNum(ToInvestAct a) throws Exception {
		// Scans the fragments for ToInvestFrag and reads its private redNum by reflection; it
		// returns 0 when no such fragment is found.
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f instanceof ToInvestFrag) {
				Field n = ToInvestFrag.class.getDeclaredField("redNum");
				n.setAccessible(true);
				return n.getInt(f);
			}
		}
		return 0;
	}

	/** Waits until the usable red packets (index/selectUsableUserRedPacketList.html) have been shown. */
	static void waitForPackets(ToInvestAct a) throws Exception {
		// Index 2 is the right-hand compound drawable, which is only set once the usable packets
		// are shown.
		waitFor(() -> ((TextView) a.findViewById(R.id.toinvest_tv_redpacket)).getCompoundDrawables()[2] != null);
	}

	/**
	 * Clicks, drains the main looper so the click's posted work runs, and returns the next
	 * activity started for a result, or null.
	 */
	static ShadowActivity.IntentForResult tap(Activity a, int id) {
		a.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(a).getNextStartedActivityForResult();
	}

	@Test
	public void investWithRedPacketsAndTicket_throughTheTenderPage() throws Exception {
		loginWithAccount("13800000001");
		double balance = srv.balance("13800000001");
		double sold = srv.product(102).accountYes;
		ToInvestAct a = openInvest(buyIntent(102, "5000"));
		assertEquals("稳盈宝NO.2", text(a, R.id.toinvest_tv_productname));
		// The balance is shown as the plain double appended to the prefix, not formatted by yuan.
		assertEquals("可用余额(元)：" + balance, text(a, R.id.toinvest_tv_usemoney));
		assertEquals("5000", text(a, R.id.toinvest_et_money));

		// The red packets that fit 5000
		waitForPackets(a);
		ShadowActivity.IntentForResult r = tap(a, R.id.toinvest_ll_redpacket);
		assertEquals(RedPacketChooseAct.class.getName(), r.intent.getComponent().getClassName());
		// Request code 1 is the red packet chooser.
		assertEquals(1, r.requestCode);
		RedPacketChooseAct choose = Robolectric.buildActivity(RedPacketChooseAct.class, r.intent).setup().get();
		ListView lv = (ListView) choose.findViewById(R.id.redpacketchoose_lv);
		// Two packets fit 5000; tapping both and confirming returns a total of 70.0, which the
		// invest screen then shows.
		waitFor(() -> lv.getAdapter().getCount() == 2);
		lv.performItemClick(null, 0, 0);
		lv.performItemClick(null, 1, 1);
		choose.findViewById(R.id.redpacketchoose_btn).performClick();
		waitFor(choose::isFinishing);
		returnResult(a, choose);
		assertEquals("70.0", text(a, R.id.toinvest_tv_redpacket));

		// A rate-up ticket
		r = tap(a, R.id.toinvest_ll_uprate);
		assertEquals(TicketChooseAct.class.getName(), r.intent.getComponent().getClassName());
		TicketChooseAct ticket = Robolectric.buildActivity(TicketChooseAct.class, r.intent).setup().get();
		assertEquals("选择加息券", text(ticket, R.id.actionbar_tv_title));
		ListView tl = (ListView) ticket.findViewById(R.id.redpacketchoose_lv);
		// The ticket list is filled as soon as the chooser is set up, so there is no wait; picking
		// the first ticket shows 1.0%.
		assertEquals(2, tl.getAdapter().getCount());
		tl.performItemClick(null, 0, 0);
		ticket.findViewById(R.id.redpacketchoose_btn).performClick();
		returnResult(a, ticket);
		assertEquals("1.0%", text(a, R.id.toinvest_tv_uprate));

		// buy: the tender page, whose part the test does
		a.findViewById(R.id.toinvest_btn).performClick();
		// The buy request answers asynchronously, so the test polls until a started activity is
		// pending; request code 2 marks the tender page.
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(WebViewMarkAct.class.getName(), r.intent.getComponent().getClassName());
		assertEquals(2, r.requestCode);
		WebViewMarkAct web = Robolectric.buildActivity(WebViewMarkAct.class, r.intent).setup().get();
		WebView wv = (WebView) web.findViewById(R.id.web_view);
		String url = shadowOf(wv).getLastLoadedUrl();
		assertTrue(url, url.contains("invest/tender.html"));
		assertTrue(doWebPage(web).contains("data-code=\"9999\""));
		returnResult(a, web);
		assertTrue(a.isFinishing());
		// The invest screen finishes with type 3 in its result intent, the value that
		// ProductContentAct and ProductDetailAct react to.
		assertEquals(3, shadowOf(a).getResultIntent().getIntExtra("type", 0));

		// The 70 in packets reduces what leaves the balance, so a 5000 investment costs 4930
		// there, while the product's sold amount rises by the full 5000.
		assertEquals(balance - (5000 - 70), srv.balance("13800000001"), 0.001);
		assertEquals(sold + 5000, srv.product(102).accountYes, 0.001);
		StubServer.Tender t = srv.tenders("13800000001").get(0);
		assertEquals(102, t.product.id);
		assertEquals(5000, t.money, 0.001);
		assertEquals(1.0, t.upApr, 0.001);
		// Packets 1 and 4 and ticket 1 end with status 1; the lists are read under the server's
		// lock.
		synchronized (srv) {
			for (StubServer.Packet p : srv.packets) {
				if (p.id == 1 || p.id == 4) assertEquals(1, p.status);
			}
			for (StubServer.Ticket k : srv.tickets) {
				if (k.id == 1) assertEquals(1, k.status);
			}
		}
		// the balance flow lists the investment and the packets
		StubServer.Log invest = srv.logs("13800000001", "main").get(1);
		assertEquals("投资稳盈宝NO.2", invest.name);
		assertEquals(5000, invest.money, 0.001);
		assertEquals("红包抵扣", srv.logs("13800000001", "main").get(0).name);
	}

	static Intent investIntent(int id, int category, String money) {
		StubServer.Product p = srv.product(id);
		// canUseHongBao is false only for products of type 101; category is passed as given, for
		// example -10 in the refusal test.
		return new Intent().putExtra("type", 1).putExtra("id", "" + id).putExtra("uuid", p.uuid)
				.putExtra("productName", p.name).putExtra("borrowTimeType", "" + p.borrowTimeType)
				.putExtra("timeLimit", "" + p.timeLimit).putExtra("canUseHongBao", p.type != 101)
				.putExtra("is_directional", p.directional).putExtra("money", money).putExtra("category", category);
	}

	static String buyWith(Activity a, String money) throws Exception {
		((EditText) a.findViewById(R.id.toinvest_et_money)).setText(money);
		// Resetting the dialogs makes hintText read the dialog produced by this tap and not an
		// older one.
		ShadowDialog.reset();
		tap(a.findViewById(R.id.toinvest_btn));
		return hintText();
	}

	@Test
	public void amountRulesAndRefusals() throws Exception {
		loginWithAccount("13800000001");
		ToInvestAct a = openInvest(investIntent(103, -10, ""));
		// Each amount fails a different check for product 103: zero, more than the balance, below
		// the minimum, above the 50000 maximum.
		assertEquals("买入金额必须大于0", buyWith(a, "0"));
		assertEquals("可用余额不足", buyWith(a, "200000"));
		assertEquals("买入金额不能小于最低起投金额", buyWith(a, "500"));
		assertEquals("买入金额不能大于最大买入金额50000.0", buyWith(a, "60000"));

		// the agreements open in the web page screen
		ShadowActivity.IntentForResult r = tap(a, R.id.toinvest_tv_protocol1);
		assertEquals(WebViewMarkAct.class.getName(), r.intent.getComponent().getClassName());
		assertTrue(r.intent.getStringExtra("url").startsWith(srv.baseUrl() + "protocol/manage_protocol.html"));
		assertTrue(tap(a, R.id.toinvest_tv_protocol2).intent.getStringExtra("url").startsWith(srv.baseUrl() + "protocol/risk_protocol.html"));
		// Product 104 with category 2 shows an extra agreement link, which opens its own protocol
		// page.
		ToInvestAct month = openInvest(investIntent(104, 2, "1000"));
		assertTrue(tap(month, R.id.toinvest_tv_yys).intent.getStringExtra("url").startsWith(srv.baseUrl() + "protocol/risk_MonthUpprotocol.html"));

		// 222: the new-user product bought before
		ToInvestAct n = Robolectric.buildActivity(ToInvestAct.class, investIntent(101, 0, "")).setup().get();
		waitFor(() -> "仅限未投资过该标的用户购买".equals(hintText()));
		hintDialog().findViewById(R.id.dialog_btn_ensure).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(n.isFinishing());

		// red packets need a large enough amount (a decimal one too)
		loginWithAccount("13800000003");
		// 1000.5 is under the 5000 that packets need, so tapping the packet row shows that
		// threshold in a hint instead of the chooser.
		ToInvestAct b = openInvest(investIntent(102, 1, "1000.5"));
		waitForPackets(b);
		ShadowDialog.reset();
		b.findViewById(R.id.toinvest_ll_redpacket).performClick();
		assertEquals("5000元,才可使用红包!", hintText());

		// 210: no real name yet
		loginAs("13800000002");
		// For a user without a real name, the refusal also arrives on load, and confirming it
		// closes the screen.
		ToInvestAct u2 = Robolectric.buildActivity(ToInvestAct.class, investIntent(102, 1, "")).setup().get();
		waitFor(() -> "请先进行实名认证".equals(hintText()));
		hintDialog().findViewById(R.id.dialog_btn_ensure).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(u2.isFinishing());
	}

	@Test
	public void directionalProductNeedsItsPassword() throws Exception {
		loginWithAccount("13800000003");
		double balance = srv.balance("13800000003");
		double sold = srv.product(106).accountYes;
		ToInvestAct a = openInvest(buyIntent(106, "1000"));
		assertEquals(android.view.View.VISIBLE, a.findViewById(R.id.toinvest_ll_dx).getVisibility());
		((EditText) a.findViewById(R.id.toinvest_et_dx)).setText("888888");
		a.findViewById(R.id.toinvest_btn).performClick();
		waitFor(() -> shadowOf(a).peekNextStartedActivityForResult() != null);
		String url = shadowOf(a).getNextStartedActivityForResult().intent.getStringExtra("url");
		assertTrue(url, url.contains("pwd=888888"));
		assertTrue(fetch(url).contains("data-code=\"9999\""));
		assertEquals(balance - 1000, srv.balance("13800000003"), 0.001);
		assertEquals(sold + 1000, srv.product(106).accountYes, 0.001);
	}

	@Test
	public void choosersLimitPacketsAndToggleTickets() throws Exception {
		loginWithAccount("13800000001");
		synchronized (srv) {  // U1's two usable packets, whatever an earlier test spent
			for (StubServer.Packet p : srv.packets) {
				if (p.id == 1 || p.id == 4) p.status = 0;
			}
		}
		// With the server's per-tender packet limit at 1, choosing a second packet raises the
		// over-limit hint; the finally block puts the limit back to 2.
		srv.redNum = 1;
		try {
			ToInvestAct a = openInvest(investIntent(102, 1, "5000"));
			waitForPackets(a);
			ShadowActivity.IntentForResult r = tap(a, R.id.toinvest_ll_redpacket);
			RedPacketChooseAct choose = Robolectric.buildActivity(RedPacketChooseAct.class, r.intent).setup().get();
			ListView lv = (ListView) choose.findViewById(R.id.redpacketchoose_lv);
			waitFor(() -> lv.getAdapter().getCount() == 2);
			lv.performItemClick(null, 0, 0);
			lv.performItemClick(null, 1, 1);
			assertEquals("超过该标的红包使用个数", hintText());
		} finally {
			srv.redNum = 2;
		}
		// too small an amount for any packet
		Intent few = new Intent().putExtra("hbList", new java.util.ArrayList<Integer>()).putExtra("hbcodeList", new java.util.ArrayList<String>())
				.putExtra("uuid", srv.product(102).uuid).putExtra("money", "1000").putExtra("redNum", 2);
		// A chooser started directly with an amount of 1000 finds no packet it can use and shows
		// the empty text.
		RedPacketChooseAct none = Robolectric.buildActivity(RedPacketChooseAct.class, few).setup().get();
		waitFor(() -> "您没有满足使用条件的红包".equals(text(none, R.id.redpacketchoose_tv)));

		// a ticket tapped twice is no ticket
		ToInvestAct a = openInvest(investIntent(102, 1, "5000"));
		ShadowActivity.IntentForResult r = tap(a, R.id.toinvest_ll_uprate);
		TicketChooseAct ticket = Robolectric.buildActivity(TicketChooseAct.class, r.intent).setup().get();
		ListView tl = (ListView) ticket.findViewById(R.id.redpacketchoose_lv);
		tl.performItemClick(null, 0, 0);
		// A second tap on the same ticket deselects it, so the returned ticketId is 0.
		tl.performItemClick(null, 0, 0);
		ticket.findViewById(R.id.redpacketchoose_btn).performClick();
		assertEquals(0, shadowOf(ticket).getResultIntent().getIntExtra("ticketId", -1));
	}

	@Test
	public void buyTheCurrentProductThroughItsPage() throws Exception {
		loginWithAccount("13800000003");
		double balance = srv.balance("13800000003");
		double sold = srv.product(1).accountYes;
		Activity d = Robolectric.buildActivity(ProductContentAct.class, ProductContentTest.product(1, 2)).setup().get();
		waitFor(() -> text(d, R.id.productcontent_tv_title).length() > 0);
		((EditText) d.findViewById(R.id.productcontent_et_cal)).setText("1000");
		d.findViewById(R.id.productcontent_btn).performClick();
		ToInvestAct a = openInvest(shadowOf(d).getNextStartedActivityForResult().intent);
		assertEquals(android.view.View.GONE, a.findViewById(R.id.toinvest_ll).getVisibility());  // no packets for the current product
		// Without packets the full amount is charged: request code 2 opens the buyFinance page,
		// and fetching it moves 1000 from the balance to the product's sales.
		tap(a.findViewById(R.id.toinvest_btn));
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(2, r.requestCode);
		String url = r.intent.getStringExtra("url");
		assertTrue(url, url.startsWith(srv.baseUrl() + "additional/finanCurrent/buyFinance.html"));
		assertTrue(fetch(url).contains("data-code=\"9999\""));
		assertEquals(balance - 1000, srv.balance("13800000003"), 0.001);
		assertEquals(sold + 1000, srv.product(1).accountYes, 0.001);
	}

	@Test
	public void investSuccessButtonsClose() throws Exception {
		Activity ok = Robolectric.buildActivity(InvestSuccessAct.class).setup().get();
		// Each of the success screen's two buttons finishes the activity.
		ok.findViewById(R.id.investsuccess_btn_know).performClick();
		assertTrue(ok.isFinishing());
		Activity more = Robolectric.buildActivity(InvestSuccessAct.class).setup().get();
		more.findViewById(R.id.investsuccess_btn_continue).performClick();
		assertTrue(more.isFinishing());
	}
}
