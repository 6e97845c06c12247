/*
 * Opens investments from the transaction records and checks the screens each kind leads to. A
 * borrow investment opens the detail screen and its contract page; a term investment opens the
 * exit-style screen. openInvestLog must run first, because tapTender uses the log activity and
 * list it stores in the fields. Results are checked on srv's own Tender objects, which the
 * screens' requests change. The web-page test turns off srv.continueStyleByApi and restores it in
 * finally, because srv is shared with later tests.
 */
package com.rd.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.alsanex.main.R;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.activity.fragment.mine.RedeemLogFrag;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import library.PullToRefreshListView;
import server.StubServer;

/** Investment detail, contract and redeem; the maturity exit style of a term investment. */
public class InvestDetailsQuitTest extends MoneyTestBase {

	private static final String U1 = "13800000001";

	/**
	 * Set by openInvestLog and used by tapTender and the row checks that follow.
	 */
	private LogAct log;
	private PullToRefreshListView invest;

	/** Opens the transaction records from the Mine tab and waits for the investments. */
	private void openInvestLog() throws Exception {
		MainTabAct main = openMine(U1);
		log = start(LogAct.class, tapOnMine(main, R.id.mine_tv_log));
		invest = (PullToRefreshListView) log.findViewById(R.id.benefitlist_lv);
		// The expected row count comes from srv. The method waits for it, lets the delayed reload
		// run, then waits until the list settles at the same count.
		final int count = srv.tenders(U1).size();
		waitFor(() -> rows(invest) == count);
		later(500);
		waitFor(() -> rows(invest) == count && !invest.isRefreshing());
	}

	private StubServer.Tender tenderOf(String kind) {
		for (StubServer.Tender t : srv.tenders(U1)) {
			// Returns the first tender of that kind with status 1. If there is none, the test
			// fails with the kind as its message.
			if (t.product.kind.equals(kind) && t.status == 1) {
				return t;
			}
		}
		throw new AssertionError(kind);
	}

	/** Taps the invest-log row of the tender and returns the screen it opened. */
	private Intent tapTender(StubServer.Tender t) {
		// The row is found by product name, so the test does not depend on list order.
		tapRow(invest, rowWith(invest, R.id.investlog_tv_title, t.product.name));
		return shadowOf(log).getNextStartedActivity();
	}

	@Test
	public void investmentDetailAndContract() throws Exception {
		openInvestLog();
		StubServer.Tender t = tenderOf("borrow");
		Intent toDetails = tapTender(t);
		assertEquals(InvestDetailsAct.class.getName(), toDetails.getComponent().getClassName());
		final InvestDetailsAct act = start(InvestDetailsAct.class, toDetails);
		assertEquals(t.product.name, text(act, R.id.investDetails_name));
		assertEquals(yuan(t.money), text(act, R.id.investDetails_money));
		assertEquals(View.GONE, act.findViewById(R.id.redeem_btn).getVisibility());
		// The term is the time limit followed by a day unit when borrowTimeType is 1, otherwise a
		// month unit. For example, a limit of 3 with type 2 gives 3个月.
		String term = t.product.timeLimit + (t.product.borrowTimeType == 1 ? "天" : "个月");
		waitFor(() -> text(act, R.id.investDetails_timeLimit).equals(term));

		tap(act.findViewById(R.id.investdetails_contract));
		// The toast says the project is still raising money, yet the contract page opens anyway.
		assertEquals("项目募集中，满标后生成正式合同", ShadowToast.getTextOfLatestToast());
		Intent toContract = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewMark2Act.class.getName(), toContract.getComponent().getClassName());
		assertEquals("投资合同", toContract.getStringExtra("title"));
		String contract = fetch(toContract.getStringExtra("url"));
		// The contract page is fetched from the URL carried in the intent and must show the tender
		// id and the product name.
		assertTrue(contract.contains("投资合同 No." + t.id));
		assertTrue(contract.contains(t.product.name));
	}

	@Test
	public void redeemFromDetail() throws Exception {
		loginAs(U1);
		StubServer.Tender monthly = null;
		for (StubServer.Tender t : srv.tenders(U1)) {
			// Keeps the last status-1 tender of category 2. If there is none, monthly stays null
			// and the next line throws.
			monthly = t.status == 1 && t.product.category == 2 ? t : monthly;
		}
		// Opened with these extras, the screen shows the redeem button, unlike when it is opened
		// from the log row in the first test.
		Intent intent = new Intent().putExtra("redeemStatus", 0).putExtra("uuid", monthly.uuid).putExtra("tenderid", (long) monthly.id);
		final InvestDetailsAct act = start(InvestDetailsAct.class, intent);
		assertEquals(View.VISIBLE, act.findViewById(R.id.redeem_btn).getVisibility());
		tap(act.findViewById(R.id.redeem_btn));
		Dialog confirm = hintDialog();
		confirm.findViewById(R.id.dialog_btn_ensure).performClick();
		waitFor(() -> act.isFinishing());
		// After the redeem, srv has moved the tender to status 2, and RedeemLogFrag's static flag
		// asks the redeem log to reload.
		assertEquals(2, monthly.status);
		assertTrue(RedeemLogFrag.needRefresh);
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("赎回成功"));
	}

	@Test
	public void changeExitStyle() throws Exception {
		openInvestLog();
		StubServer.Tender term = tenderOf("term");
		// continueStyle is 0 or 1 here, so 1 minus it picks the other style: 0 becomes 1 and 1
		// becomes 0.
		final int to = 1 - term.continueStyle;
		Intent toQuit = tapTender(term);
		assertEquals(QuitAct.class.getName(), toQuit.getComponent().getClassName());
		final QuitAct quit = start(QuitAct.class, toQuit);
		waitFor(() -> quit.findViewById(R.id.quit_ll).getVisibility() == View.VISIBLE);
		assertEquals("确定", text(quit, R.id.quit_btn));
		// Submitting the style already in use is refused locally with a toast.
		tap(quit.findViewById(R.id.quit_btn));
		assertEquals("所选到期退出方式与当前相同，无需修改", ShadowToast.getTextOfLatestToast());
		// The quit option stands for style 0 and the continue option for style 1.
		tap(quit.findViewById(to == 0 ? R.id.quit_ll_quit : R.id.quit_ll_continue));
		tap(quit.findViewById(R.id.quit_btn));
		waitFor(() -> quit.isFinishing());
		assertEquals(to, term.continueStyle);

		// Delivering the result to the log makes it toast and reload, and the row's label then
		// follows the new style.
		returnResult(log, quit);
		assertEquals("更改到期退出方式成功", ShadowToast.getTextOfLatestToast());
		final int row = rowWith(invest, R.id.investlog_tv_title, term.product.name);
		waitFor(() -> rowText(invest, row, R.id.investlog_tv_quit).equals(to == 0 ? "到期退出" : "本息续投"));
	}

	@Test
	public void changeExitStyleThroughWebPageAndRefusal() throws Exception {
		loginAs(U1);
		StubServer.Tender term = tenderOf("term");
		// With this off, the button reads differently and leads to a web page that makes the
		// change, not a direct request.
		srv.continueStyleByApi = false;
		try {
			final QuitAct quit = start(QuitAct.class, new Intent().putExtra("id", (long) term.id));
			waitFor(() -> quit.findViewById(R.id.quit_ll).getVisibility() == View.VISIBLE);
			assertEquals("下一步", text(quit, R.id.quit_btn));
			int to = 1 - term.continueStyle;
			tap(quit.findViewById(to == 0 ? R.id.quit_ll_quit : R.id.quit_ll_continue));
			tap(quit.findViewById(R.id.quit_btn));
			Intent toWeb = shadowOf(quit).getNextStartedActivity();
			assertEquals(WebViewMarkAct.class.getName(), toWeb.getComponent().getClassName());
			assertEquals("更改到期退出方式", toWeb.getStringExtra("title"));
			WebViewMarkAct web = start(WebViewMarkAct.class, toWeb);
			// doWebPage submits the page, and its answer must carry the success data-code before
			// srv shows the new style.
			assertTrue(doWebPage(web).contains("data-code=\"9999\""));
			assertEquals(to, term.continueStyle);
			returnResult(quit, web);
			assertTrue(quit.isFinishing());
		} finally {
			srv.continueStyleByApi = true;
		}

		// a borrow investment has no exit style to change
		final QuitAct other = start(QuitAct.class, new Intent().putExtra("id", (long) tenderOf("borrow").id));
		waitFor(() -> other.findViewById(R.id.quit_ll).getVisibility() == View.VISIBLE);
		tap(other.findViewById(R.id.quit_btn));
		assertEquals("不能更改到期退出方式", ShadowToast.getTextOfLatestToast());
	}
}
