/*
 * Checks the Mine tab of the main tabs. Its figures must match srv's account, a pull must reload
 * them, each row must open the expected screen, and the hotline must go through the CALL_PHONE
 * permission. User 13800000002 has recharge and withdraw lead to settings. User 13800000003 gets
 * freeze flags that are reset in finally, because srv is shared. Changes to srv's users are made
 * under its lock.
 */
package com.rd.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.coupon.DiscountActivityManager;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.discovery.SettingAct;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The Mine tab shows the stand-in's account, refreshes on a pull and opens each screen. */
public class MineFragTest extends MoneyTestBase {

	/**
	 * Returns the class of the started screen; if the tap started nothing, getComponent fails with
	 * a NullPointerException.
	 */
	private String screen(MainTabAct main, int id) throws Exception {
		return tapOnMine(main, id).getComponent().getClassName();
	}

	@Test
	public void overviewRefreshAndRows() throws Exception {
		final String u1 = "13800000001";
		final MainTabAct main = openMine(u1);
		double investing = 0;
		// The invested figure adds up the principal of tenders with status 1 only.
		for (StubServer.Tender t : srv.tenders(u1)) {
			investing += t.status == 1 ? t.principal() : 0;
		}
		// The title masks the middle digits, so 13800000001 shows as 138****0001.
		assertEquals("138****0001", text(main, R.id.actionbar_tv_title));
		assertEquals(yuan(srv.balance(u1)), text(main, R.id.mine_tv_usemoney));
		assertEquals("1234.56", text(main, R.id.mine_tv_yesinterest));
		assertEquals(yuan(investing), text(main, R.id.mine_tv_investmoney));

		final double before = srv.balance(u1);
		synchronized (srv) {
			// Raises the balance by 66 on srv and expects a pull to show it. The old value is
			// restored afterwards so later checks see the original balance.
			srv.user(u1).useMoney = before + 66;
		}
		pull(main.findViewById(R.id.pull_scroll), true);
		waitFor(() -> text(main, R.id.mine_tv_usemoney).equals(yuan(before + 66)));
		synchronized (srv) {
			srv.user(u1).useMoney = before;
		}

		assertEquals(AccountSettingAct.class.getName(), screen(main, R.id.mine_iv_head));
		assertEquals(RechargeAct.class.getName(), screen(main, R.id.mine_tv_recharge));
		assertEquals(WithdrawAct.class.getName(), screen(main, R.id.mine_tv_withdraw));
		assertEquals(DiscountActivityManager.class.getName(), screen(main, R.id.mine_tv_coupons));
		assertEquals(SettingAct.class.getName(), screen(main, R.id.mine_tv_securitysetting));
		assertEquals(BenefitAct.class.getName(), screen(main, R.id.mine_tv_interestinfo));
		assertEquals(LogAct.class.getName(), screen(main, R.id.mine_tv_log));
		assertEquals(AssetAct.class.getName(), screen(main, R.id.mine_tv_money));
		assertEquals(RedeemLogAct.class.getName(), screen(main, R.id.mine_tv_getback));

		// the hotline asks for the permission; denied, it says so; granted, it calls
		tap(main.findViewById(R.id.ll_phone));
		// Hands a denial for request code 1001 straight to the activity, as the system would after
		// its permission dialog.
		main.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
		assertEquals("你没有设置权限，不能更新", ShadowToast.getTextOfLatestToast());
		// Once the permission is granted, tapping the row starts the call directly.
		shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
		Intent call = tapOnMine(main, R.id.ll_phone);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:4000-000-000", call.getDataString());
	}

	@Test
	public void withoutRealNameRechargeAndWithdrawGoToSettings() throws Exception {
		MainTabAct main = openMine("13800000002");
		assertEquals(SettingAct.class.getName(), screen(main, R.id.mine_tv_recharge));
		assertEquals(SettingAct.class.getName(), screen(main, R.id.mine_tv_withdraw));
	}

	@Test
	public void frozenRechargeAndWithdrawSaySo() throws Exception {
		final String u3 = "13800000003";
		synchronized (srv) {
			srv.user(u3).rechargeFreeze = 1;
			srv.user(u3).cashFreeze = 1;
		}
		try {
			MainTabAct main = openMine(u3);
			// A frozen row starts no screen, so tapOnMine returns null and a toast explains why.
			assertNull(tapOnMine(main, R.id.mine_tv_recharge));
			assertEquals("您的充值权限已被冻结", ShadowToast.getTextOfLatestToast());
			assertNull(tapOnMine(main, R.id.mine_tv_withdraw));
			assertEquals("您的提现权限已被冻结", ShadowToast.getTextOfLatestToast());
		} finally {
			synchronized (srv) {
				srv.user(u3).rechargeFreeze = 0;
				srv.user(u3).cashFreeze = 0;
			}
		}
	}
}
