/*
 * Tests the redemption screens against the stub server. redemptionRecordsAndApply counts the
 * user's holding tenders on the server to know how many rows RedeemLogAct should list. It then
 * redeems the row offering 申请赎回 through a confirm dialog and checks that it moves to the redeemed
 * list. redeemAnAmount and the token test drive RedeemAct, whose fragment loads the redeemable
 * principal and a product uuid separately; both tests wait for both values before tapping. Each
 * test compares server balances taken before and after.
 */
package com.rd.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import java.lang.reflect.Field;

import com.alsanex.main.R;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.fragment.mine.RedeemFrag;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import library.PullToRefreshListView;
import server.StubServer;

/** Redemption records and apply, redeeming an amount of the current product. */
public class RedeemTest extends MoneyTestBase {

	private static final String U1 = "13800000001";

	@Test
	public void redemptionRecordsAndApply() throws Exception {
		MainTabAct main = openMine(U1);
		final RedeemLogAct act = start(RedeemLogAct.class, tapOnMine(main, R.id.mine_tv_getback));
		assertEquals("赎回记录", text(act, R.id.actionbar_tv_title));
		final PullToRefreshListView list = (PullToRefreshListView) act.findViewById(R.id.benefitlist_lv);
		// The expected rows are the tenders with status 1 on "borrow" products; monthly ends as
		// the last of them with category 2, the one expected to offer redemption.
		int holding = 0;
		StubServer.Tender monthly = null;
		for (StubServer.Tender t : srv.tenders(U1)) {
			if (t.status == 1 && t.product.kind.equals("borrow")) {
				holding++;
				monthly = t.product.category == 2 ? t : monthly;
			}
		}
		final int count = holding;
		// The test waits for the count, lets time pass with later(500), then waits again until the
		// count still holds and the list has stopped refreshing, so no row is tapped in the middle
		// of a reload.
		waitFor(() -> rows(list) == count);
		later(500);
		waitFor(() -> rows(list) == count && !list.isRefreshing());

		// A locked row opens no dialog when tapped.
		tapRow(list, rowWith(list, R.id.redeemlog_tv_dsmoney, "锁定中"));
		assertNull(ShadowDialog.getLatestDialog());

		// rowWith finds the row whose status label reads 申请赎回; its title must be the category-2
		// product found above.
		int row = rowWith(list, R.id.redeemlog_tv_dsmoney, "申请赎回");
		assertEquals(monthly.product.name, rowText(list, row, R.id.redeemlog_tv_title));
		double before = srv.balance(U1);
		tapRow(list, row);
		Dialog confirm = hintDialog();
		assertEquals("是否确定赎回？", text(confirm, R.id.dialog_tv_hint));
		// Confirming removes the row, sets the tender's status to 2 and credits at least its
		// money; the toast reports the actual credit, computed here from the balance difference.
		confirm.findViewById(R.id.dialog_btn_ensure).performClick();
		waitFor(() -> rows(list) == count - 1);
		assertEquals(2, monthly.status);
		assertTrue(srv.balance(U1) > before + monthly.money - 0.001);
		assertEquals("赎回成功，" + yuan(srv.balance(U1) - before) + "元已到账", ShadowToast.getTextOfLatestToast());

		// The right action bar item opens Old_RedeemLogAct, which must list exactly the one tender
		// just redeemed.
		tap(act.findViewById(R.id.actionbar_tv_right));
		Intent toOld = shadowOf(act).getNextStartedActivity();
		assertEquals(Old_RedeemLogAct.class.getName(), toOld.getComponent().getClassName());
		Old_RedeemLogAct old = start(Old_RedeemLogAct.class, toOld);
		assertEquals("已赎回", text(old, R.id.actionbar_tv_title));
		final PullToRefreshListView done = (PullToRefreshListView) old.findViewById(R.id.benefitlist_lv);
		waitFor(() -> rows(done) == 1);
		later(500);
		waitFor(() -> rows(done) == 1 && !done.isRefreshing());
		assertEquals(monthly.product.name, rowText(done, 0, R.id.redeemlog_tv_title));
		assertEquals("已赎回", rowText(done, 0, R.id.redeemlog_tv_dsmoney));
	}

	@Test
	public void noRedemptionRecords() throws Exception {
		MainTabAct main = openMine("13800000003");
		final RedeemLogAct act = start(RedeemLogAct.class, tapOnMine(main, R.id.mine_tv_getback));
		later(500);
		final View empty = act.findViewById(R.id.benefitlist_tv);
		// This account has no redemption records, so the list's empty text becomes visible with
		// 您还没有赎回记录.
		waitFor(() -> empty.getVisibility() == View.VISIBLE && text(act, R.id.benefitlist_tv).equals("您还没有赎回记录"));
	}

	@Test
	public void redeemAnAmount() throws Exception {
		loginAs(U1);
		double current = 0;
		for (StubServer.Tender t : srv.tenders(U1)) {
			// The redeemable principal is the sum of principal() over current-kind tenders; the
			// screen must show the same figure.
			current += t.product.kind.equals("current") ? t.principal() : 0;
		}
		final double wait = current;
		final RedeemAct act = start(RedeemAct.class, new Intent());
		// both loads have answered: the redeemable amount and the current product's uuid
		final Field uuid = RedeemFrag.class.getDeclaredField("financeUuid");
		// financeUuid is private in RedeemFrag and is read by reflection; the fragment is the
		// first one in the activity's fragment manager.
		uuid.setAccessible(true);
		final Object frag = act.getSupportFragmentManager().getFragments().get(0);
		waitFor(() -> text(act, R.id.redeem_tv_capital).equals("可赎回本金(元)：" + yuan(wait))
				&& uuid.get(frag) != null);
		EditText money = (EditText) act.findViewById(R.id.redeem_et_money);
		// Validation order: empty, a lone dot (treated as empty), zero, then any amount above the
		// redeemable principal.
		tap(act.findViewById(R.id.redeem_btn));
		assertEquals("请输入赎回金额", ShadowToast.getTextOfLatestToast());
		money.setText(".");
		tap(act.findViewById(R.id.redeem_btn));
		assertEquals("请输入赎回金额", ShadowToast.getTextOfLatestToast());
		money.setText("0");
		tap(act.findViewById(R.id.redeem_btn));
		assertEquals("赎回金额必须大于0", ShadowToast.getTextOfLatestToast());
		money.setText(yuan(wait + 1));
		tap(act.findViewById(R.id.redeem_btn));
		assertEquals("赎回金额不能大于可赎回本金", ShadowToast.getTextOfLatestToast());

		double before = srv.balance(U1);
		// 3000 is within the principal; the activity finishes once the server has credited it, and
		// it has started RedeemSuccessAct by then.
		money.setText("3000");
		tap(act.findViewById(R.id.redeem_btn));
		waitFor(() -> act.isFinishing());
		assertEquals(before + 3000, srv.balance(U1), 0.001);
		Intent toSuccess = shadowOf(act).getNextStartedActivity();
		assertEquals(RedeemSuccessAct.class.getName(), toSuccess.getComponent().getClassName());

		RedeemSuccessAct done = start(RedeemSuccessAct.class, toSuccess);
		assertEquals("赎回成功", text(done, R.id.bind_tv));
		assertEquals("知道了", text(done, R.id.bindsuccess_btn));
		// The success screen's right action bar item opens LogAct with from=redeem.
		tap(done.findViewById(R.id.actionbar_tv_right));
		Intent toLog = shadowOf(done).getNextStartedActivity();
		assertEquals(LogAct.class.getName(), toLog.getComponent().getClassName());
		assertEquals("redeem", toLog.getStringExtra("from"));
	}

	@Test
	public void redeemIsSentAgainAfterTheTokenIsRefreshed() throws Exception {
		loginAs(U1);
		final RedeemAct act = start(RedeemAct.class, new Intent());
		final Field uuid = RedeemFrag.class.getDeclaredField("financeUuid");
		uuid.setAccessible(true);
		final Object frag = act.getSupportFragmentManager().getFragments().get(0);
		waitFor(() -> uuid.get(frag) != null && text(act, R.id.redeem_tv_capital).startsWith("可赎回本金"));
		// The token is expired just before the submit; the balance still rises by 1000, so the
		// request goes through once the token has been refreshed.
		srv.expireToken(U1);
		double before = srv.balance(U1);
		((EditText) act.findViewById(R.id.redeem_et_money)).setText("1000");
		tap(act.findViewById(R.id.redeem_btn));
		waitFor(() -> act.isFinishing());
		assertEquals(before + 1000, srv.balance(U1), 0.001);
	}
}
