/*
 * Checks the three transaction-record tabs (investments, recharges, withdrawals) against srv's
 * lists. The tab fragments are found through the child fragment managers of the activity's
 * fragments, and each list is then read row by row. firstLoadDone reads a private boolean by
 * reflection to learn that a tab's first load has been answered. The first test adds ten recharges
 * so the recharge tab spans two pages. The second uses a user with no records to get each tab's
 * empty message.
 */
package com.rd.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.fragment.mine.InvestLogFrag;
import com.rd.app.activity.fragment.mine.RechargeLogFrag;
import com.rd.app.activity.fragment.mine.WithdrawLogFrag;

import org.junit.Test;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.robolectric.shadows.ShadowToast;

import library.PullToRefreshListView;

/** The invest, withdraw and recharge logs list what was done, page by page, with the empty messages. */
public class LogTest extends MoneyTestBase {

	/** The log's pages, which LogFrag holds in its child fragment manager. */
	private static List<Fragment> pages(LogAct act) {
		// Null fragments and null child lists are skipped, so a fragment that is not yet attached
		// adds nothing.
		List<Fragment> pages = new ArrayList<Fragment>();
		for (Fragment f : act.getSupportFragmentManager().getFragments()) {
			if (f != null && f.getChildFragmentManager().getFragments() != null) {
				pages.addAll(f.getChildFragmentManager().getFragments());
			}
		}
		return pages;
	}

	/**
	 * Returns the view of the first page of that class; if none is present, the test fails with
	 * the class name.
	 */
	private static View page(LogAct act, Class<? extends Fragment> tab) {
		for (Fragment f : pages(act)) {
			if (tab.isInstance(f)) {
				return f.getView();
			}
		}
		throw new AssertionError(tab.getSimpleName());
	}

	/** The tab's first load has been answered: its flag for the first (silent) empty answer is down. */
	private static boolean firstLoadDone(LogAct act, Class<? extends Fragment> tab, String flag) throws Exception {
		for (Fragment f : pages(act)) {
			if (tab.isInstance(f)) {
				// The flag's name differs between fragment classes (isFirstEmpty or firstLoad), so
				// the caller passes it. An unknown name throws NoSuchFieldException. Before the
				// page exists, the method returns false.
				Field first = tab.getDeclaredField(flag);
				first.setAccessible(true);
				return !first.getBoolean(f);
			}
		}
		return false;
	}

	private static PullToRefreshListView list(LogAct act, Class<? extends Fragment> tab) {
		return (PullToRefreshListView) page(act, tab).findViewById(R.id.benefitlist_lv);
	}

	@Test
	public void logsListWhatWasDoneAndPage() throws Exception {
		final String u1 = "13800000001";
		MainTabAct main = openMine(u1);
		for (int i = 0; i < 10; i++) {
			fetch(asUser("member/recharge/doRecharge.html", "money=" + (100 + i)));
		}
		// the lists ask for their first page again when their refresh indicator shows 300 ms in:
		// the stand-in answers both requests after that
		final LogAct act;
		// The start and the 400 ms of app time both run inside the block, so the 300 ms re-request
		// is sent before any answer can come.
		synchronized (srv) {
			act = start(LogAct.class, tapOnMine(main, R.id.mine_tv_log));
			later(400);
		}
		assertEquals("交易记录", ((TextView) act.findViewById(R.id.actionbar_tv_title)).getText().toString());

		final PullToRefreshListView invest = list(act, InvestLogFrag.class);
		final PullToRefreshListView recharge = list(act, RechargeLogFrag.class);
		final PullToRefreshListView cash = list(act, WithdrawLogFrag.class);
		// Expected counts are read from srv before the waits.
		final int tenders = srv.tenders(u1).size(), cashes = srv.logs(u1, "cash").size();
		// The recharge list stops at 10 rows even though the user has more recharges, because that
		// is the first page.
		waitFor(() -> rows(invest) == tenders && rows(recharge) == 10 && rows(cash) == cashes);
		later(500);
		waitFor(() -> rows(invest) == tenders && !invest.isRefreshing());
		assertEquals(srv.tenders(u1).get(0).product.name, rowText(invest, 0, R.id.investlog_tv_title));

		waitFor(() -> rows(cash) == cashes && !cash.isRefreshing());

		tap(act.findViewById(R.id.log_tv_recharge));
		assertEquals("立即充值", ((TextView) act.findViewById(R.id.log_btn)).getText().toString());
		waitFor(() -> rows(recharge) == 10 && !recharge.isRefreshing());
		// Newest first, so the last recharge added, 109, heads the list.
		assertEquals("109.00", rowText(recharge, 0, R.id.rechargelog_tv_money));
		pull(recharge, false);
		// Paging up adds one row, so the user has a single recharge besides the ten added; it
		// shows 150000.00.
		waitFor(() -> rows(recharge) == 11 && !recharge.isRefreshing());
		assertEquals("150000.00", rowText(recharge, 10, R.id.rechargelog_tv_money));
		pull(recharge, false);
		// A third pull finds nothing more and only toasts.
		waitFor(() -> "没有更多内容".equals(ShadowToast.getTextOfLatestToast()));

		// The bottom button follows the selected tab: recharge opens RechargeAct, withdraw opens
		// WithdrawAct, and invest ends the screen.
		tap(act.findViewById(R.id.log_btn));
		assertEquals(RechargeAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		tap(act.findViewById(R.id.log_tv_withdraw));
		tap(act.findViewById(R.id.log_btn));
		assertEquals(WithdrawAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
		tap(act.findViewById(R.id.log_tv_invest));
		tap(act.findViewById(R.id.log_btn));
		assertTrue(act.isFinishing());
	}

	@Test
	public void emptyLogsSaySo() throws Exception {
		MainTabAct main = openMine("13800000002");
		final LogAct act = start(LogAct.class, tapOnMine(main, R.id.mine_tv_log));
		// All three first loads must be answered first, so the pulls below produce the empty
		// messages.
		waitFor(() -> firstLoadDone(act, InvestLogFrag.class, "isFirstEmpty") && firstLoadDone(act, RechargeLogFrag.class, "firstLoad")
				&& firstLoadDone(act, WithdrawLogFrag.class, "firstLoad"));
		pull(list(act, InvestLogFrag.class), true);
		waitFor(() -> "暂无投资记录".equals(ShadowToast.getTextOfLatestToast()));
		pull(list(act, RechargeLogFrag.class), true);
		waitFor(() -> "暂无充值记录".equals(ShadowToast.getTextOfLatestToast()));
		pull(list(act, WithdrawLogFrag.class), true);
		// The withdraw tab shows its empty text in a TextView on the page, where the other two
		// tabs toast it.
		final TextView empty = (TextView) page(act, WithdrawLogFrag.class).findViewById(R.id.benefitlist_tv);
		waitFor(() -> empty.getVisibility() == View.VISIBLE && empty.getText().toString().equals("暂无提现记录"));
	}
}
