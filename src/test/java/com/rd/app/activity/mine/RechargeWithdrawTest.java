/*
 * Drives the recharge and withdraw flows on Robolectric against the stub server `srv`. Each test
 * opens the Mine tab for an account, taps into the money screen and waits for the balance loaded
 * from the server. It then checks the validation toasts one by one and submits an amount that goes
 * through the web page and the result handoff to the success screen. Balances are read from the
 * server before the action and compared afterwards, so the assertions hold whatever earlier tests
 * left behind. Tests that change a user's server fields do so under `synchronized (srv)` and put
 * the old values back.
 */
package com.rd.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.custom.LocalDataStore;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Recharge and withdraw, from the Mine tab through the web page to the success screen. */
public class RechargeWithdrawTest extends MoneyTestBase {

	/**
	 * Most tests use this account; its balance is never assumed but read from the server at the
	 * start of each test.
	 */
	private static final String U1 = "13800000001";

	@Test
	public void recharge() throws Exception {
		// Captured before the screen opens so the final checks can be relative: after the 1000
		// recharge the server must hold before + 1000.
		final double before = srv.balance(U1);
		MainTabAct main = openMine(U1);
		Intent toRecharge = tapOnMine(main, R.id.mine_tv_recharge);
		assertEquals(RechargeAct.class.getName(), toRecharge.getComponent().getClassName());
		final RechargeAct act = start(RechargeAct.class, toRecharge);
		final TextView balance = (TextView) act.findViewById(R.id.recharge_tv_usemoney);
		// The balance label is filled by an asynchronous load, so the test polls until it shows
		// the server balance formatted by yuan, with the screen's prefix.
		waitFor(() -> balance.getText().toString().equals("账户余额(元)：" + yuan(before)));
		EditText money = (EditText) act.findViewById(R.id.recharge_et_money);

		// An empty field is refused first, then 5, which is below the account's 10.0 minimum; a
		// refused tap only shows a toast and starts no activity, as the null check below confirms.
		tap(act.findViewById(R.id.recharge_btn));
		assertEquals("请输入充值金额", ShadowToast.getTextOfLatestToast());
		money.setText("5");
		tap(act.findViewById(R.id.recharge_btn));
		assertEquals("充值金额不可小于10.0元", ShadowToast.getTextOfLatestToast());
		// With the account minimum lowered to 0 in the local store, the screen's separate fixed
		// floor of 0.1 becomes the one that refuses 0.05.
		LocalDataStore.getInstance().getAccount().setRecharge_min_money(0);
		money.setText("0.05");
		tap(act.findViewById(R.id.recharge_btn));
		assertEquals("充值金额必须大于等于0.1元", ShadowToast.getTextOfLatestToast());
		// The field keeps at most two decimals, so typing 1000.123 leaves 1000.12 without any tap.
		money.setText("1000.123");
		assertEquals("1000.12", money.getText().toString());
		assertEquals(null, shadowOf(act).getNextStartedActivity());

		money.setText("1000");
		tap(act.findViewById(R.id.recharge_btn));
		// A valid amount opens WebViewMarkAct titled 充值 instead of showing a toast.
		Intent toWeb = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewMarkAct.class.getName(), toWeb.getComponent().getClassName());
		assertEquals("充值", toWeb.getStringExtra("title"));
		WebViewMarkAct web = start(WebViewMarkAct.class, toWeb);
		// doWebPage plays the page's part; by the time the 9999 response comes back, the server
		// has credited the money and the web screen is finishing.
		assertTrue(doWebPage(web).contains("data-code=\"9999\""));
		assertTrue(web.isFinishing());
		assertEquals(before + 1000, srv.balance(U1), 0.001);
		// Log entries come newest first, so index 0 is this recharge.
		assertEquals(1000.0, srv.logs(U1, "recharge").get(0).money, 0.001);

		// Handing the web screen's result back to RechargeAct is what starts RechargeSuccessAct
		// and makes RechargeAct finish.
		returnResult(act, web);
		Intent toSuccess = shadowOf(act).getNextStartedActivity();
		assertEquals(RechargeSuccessAct.class.getName(), toSuccess.getComponent().getClassName());
		assertTrue(act.isFinishing());
		RechargeSuccessAct done = start(RechargeSuccessAct.class, toSuccess);
		assertEquals("恭喜你，充值成功", ((TextView) done.findViewById(R.id.bind_tv)).getText().toString());
		tap(done.findViewById(R.id.bindsuccess_btn));
		assertTrue(done.isFinishing());

		// back on the Mine tab the balance shows the recharge
		mainTabs.pause().resume();
		// The wait covers the asynchronous reload of the Mine tab's balance that follows the
		// resume.
		waitFor(() -> ((TextView) main.findViewById(R.id.mine_tv_usemoney)).getText().toString().equals(yuan(before + 1000)));
	}

	@Test
	public void withdraw() throws Exception {
		final double before = srv.balance(U1);
		MainTabAct main = openMine(U1);
		Intent toWithdraw = tapOnMine(main, R.id.mine_tv_withdraw);
		assertEquals(WithdrawAct.class.getName(), toWithdraw.getComponent().getClassName());
		final WithdrawAct act = start(WithdrawAct.class, toWithdraw);
		final TextView balance = (TextView) act.findViewById(R.id.withdraw_tv_usemoney);
		// The withdraw screen loads the same balance; the bank line below shows the bound card's
		// bank and last four digits.
		waitFor(() -> balance.getText().toString().equals("账户余额(元)：" + yuan(before)));
		assertEquals("招商银行  尾号5678", ((TextView) act.findViewById(R.id.withdraw_tv_bank)).getText().toString());
		assertEquals("每月前3次提现免费，单笔提现金额需大于100.00元", text(act, R.id.withdraw_tip));
		EditText money = (EditText) act.findViewById(R.id.withdraw_et_money);

		// The checks come in this order: empty, below the 100 minimum, above the usable balance;
		// yuan(before + 1) is one yuan more than the account holds, so it fails the last check.
		tap(act.findViewById(R.id.withdraw_btn));
		assertEquals("请输入提现金额", ShadowToast.getTextOfLatestToast());
		money.setText("50");
		tap(act.findViewById(R.id.withdraw_btn));
		assertEquals("提现金额必须大于100.0元", ShadowToast.getTextOfLatestToast());
		money.setText(yuan(before + 1));
		tap(act.findViewById(R.id.withdraw_btn));
		assertEquals("提现金额不能大于可用余额", ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(act).getNextStartedActivity());

		// 500 passes all three checks, so the tap opens the 提现 web page; afterwards the server
		// balance is before - 500 and the newest cash log holds 500.
		money.setText("500");
		tap(act.findViewById(R.id.withdraw_btn));
		Intent toWeb = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewMarkAct.class.getName(), toWeb.getComponent().getClassName());
		assertEquals("提现", toWeb.getStringExtra("title"));
		WebViewMarkAct web = start(WebViewMarkAct.class, toWeb);
		assertTrue(doWebPage(web).contains("data-code=\"9999\""));
		assertEquals(before - 500, srv.balance(U1), 0.001);
		assertEquals(500.0, srv.logs(U1, "cash").get(0).money, 0.001);

		// As with recharge, returning the web result moves WithdrawAct on to WithdrawSuccessAct.
		returnResult(act, web);
		Intent toSuccess = shadowOf(act).getNextStartedActivity();
		assertEquals(WithdrawSuccessAct.class.getName(), toSuccess.getComponent().getClassName());
		WithdrawSuccessAct done = start(WithdrawSuccessAct.class, toSuccess);
		assertEquals("提现成功", ((TextView) done.findViewById(R.id.bind_tv)).getText().toString());
	}

	@Test
	public void withdrawBelowLimitTakesAll() throws Exception {
		// The real balance is kept so it can be restored after the test sets it to 80, below the
		// 100 minimum.
		double keep = srv.balance(U1);
		synchronized (srv) {
			srv.user(U1).useMoney = 80;
		}
		MainTabAct main = openMine(U1);
		final WithdrawAct act = start(WithdrawAct.class, tapOnMine(main, R.id.mine_tv_withdraw));
		// Waiting for 80.00 makes sure the screen validates against the lowered balance and not an
		// earlier one.
		waitFor(() -> ((TextView) act.findViewById(R.id.withdraw_tv_usemoney)).getText().toString().equals("账户余额(元)：80.00"));
		((EditText) act.findViewById(R.id.withdraw_et_money)).setText("50");
		tap(act.findViewById(R.id.withdraw_btn));
		// With a balance under 100, a part of it (50) is refused and only the whole balance may be
		// withdrawn, so 80 goes through to the doCash page.
		assertEquals("您的提现金额小于100.0必须一次全部提取", ShadowToast.getTextOfLatestToast());
		((EditText) act.findViewById(R.id.withdraw_et_money)).setText("80");
		tap(act.findViewById(R.id.withdraw_btn));
		assertTrue(shadowOf(act).getNextStartedActivity().getStringExtra("url").contains("member/cash/doCash.html"));
		synchronized (srv) {
			// Puts the kept balance back for the tests that follow.
			srv.user(U1).useMoney = keep;
		}
	}

	@Test
	public void withdrawRefusedWithTheServersMessage() throws Exception {
		// A second account, used where a test changes server-side fields.
		final String u3 = "13800000003";
		MainTabAct main = openMine(u3);
		Intent toWithdraw = tapOnMine(main, R.id.mine_tv_withdraw);
		synchronized (srv) {
			// With withdrawals frozen on the server, the submit is refused with the server's text
			// in a hint dialog, and no web page is started.
			srv.user(u3).cashFreeze = 1;
		}
		try {
			final WithdrawAct act = start(WithdrawAct.class, toWithdraw);
			waitFor(() -> text(act, R.id.withdraw_tv_usemoney).equals("账户余额(元)：" + yuan(srv.balance(u3))));
			((EditText) act.findViewById(R.id.withdraw_et_money)).setText("200");
			tap(act.findViewById(R.id.withdraw_btn));
			Dialog tip = hintDialog();
			assertTrue(tip.isShowing());
			assertEquals("您的提现权限已被冻结", text(tip, R.id.dialog_tv_hint));
			assertNull(shadowOf(act).getNextStartedActivity());
		} finally {
			synchronized (srv) {
				srv.user(u3).cashFreeze = 0;
			}
		}
	}

	@Test
	public void withdrawWithoutACardShowsTheBalance() throws Exception {
		final String u3 = "13800000003";
		MainTabAct main = openMine(u3);
		Intent toWithdraw = tapOnMine(main, R.id.mine_tv_withdraw);
		List<StubServer.Bank> banks;
		synchronized (srv) {
			// The cards are copied before the list is cleared so the finally block can restore the
			// same ones.
			banks = new ArrayList<StubServer.Bank>(srv.user(u3).banks);
			srv.user(u3).banks.clear();
		}
		try {
			final WithdrawAct act = start(WithdrawAct.class, toWithdraw);
			waitFor(() -> text(act, R.id.withdraw_tv_usemoney).equals("账户余额(元)：" + yuan(srv.balance(u3))));
			// Without a card the bank label stays empty, while the balance still loads normally.
			assertEquals("", text(act, R.id.withdraw_tv_bank));
		} finally {
			synchronized (srv) {
				srv.user(u3).banks.addAll(banks);
			}
		}
	}
}
