/*
 * Checks the asset, income and asset-flow screens against the JSON that srv returns for the
 * logged-in user. answer fetches a path's res_data, and money formats one field the way the app
 * does, so expected text follows the current data. The first test also changes the data with a
 * purchase and pulls to refresh, expecting the screen to follow. Screens are opened through the
 * Mine tab when the intent matters, or started with an empty Intent otherwise. noIncomeNoFlow uses
 * a user with no records to reach the empty messages.
 */
package com.rd.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.google.gson.JsonObject;
import com.rd.app.activity.MainTabAct;
import com.rd.app.util.ToastUtil;

import org.junit.Test;

import library.PullToRefreshListView;

/** My assets (and the fixed-term / quick-invest breakdowns), income details, asset flow. */
public class AssetBenefitFlowTest extends MoneyTestBase {

	private static final String U1 = "13800000001";

	/**
	 * Formatting through ToastUtil.formatMoney makes the expected text the same string the screen
	 * builds from that field.
	 */
	private static String money(JsonObject o, String key) {
		return ToastUtil.formatMoney(o.get(key).getAsString());
	}

	/** The message a list shows in its place when empty. */
	private static String emptyText(PullToRefreshListView l) {
		// A list that has not come back empty may have no empty view yet, so the result is null
		// and a waiting condition just stays false.
		android.view.View empty = l.getRefreshableView().getEmptyView();
		return empty == null ? null : ((TextView) empty.findViewById(R.id.tv_message)).getText().toString();
	}

	@Test
	public void myAssetsShowTheStandInsFiguresAndRefresh() throws Exception {
		MainTabAct main = openMine(U1);
		final AssetAct act = start(AssetAct.class, tapOnMine(main, R.id.mine_tv_money));
		assertEquals("我的资产", text(act, R.id.actionbar_tv_title));
		// Nothing changes on srv between this fetch and the screen's own request, so both see the
		// same figures.
		final JsonObject a = answer("member/finanTerm/totalAsset.html");
		waitFor(() -> text(act, R.id.asset_tv_total).equals(money(a, "total")));
		assertEquals(money(a, "xftTotal") + "元", text(act, R.id.asset_tv_money1));
		assertEquals(money(a, "xftAccount"), text(act, R.id.asset_tv_capital1));
		assertEquals(money(a, "btTotal") + "元", text(act, R.id.asset_tv_money3));
		assertEquals(money(a, "btAccount"), text(act, R.id.asset_tv_capital3));

		// buying 1000 of the current product shows on a pull
		assertTrue(fetch(asUser("additional/finanCurrent/buyFinance.html", "money=1000&uuid=" + srv.product(1).uuid))
				.contains("data-code=\"9999\""));
		// The bought 1000 is added to the current product's capital, so an xftAccount of 5000
		// becomes 6000.00.
		final String capital = yuan(a.get("xftAccount").getAsDouble() + 1000);
		pull(act.findViewById(R.id.pl_scroll), true);
		waitFor(() -> text(act, R.id.asset_tv_capital1).equals(capital));

		// The totals are fetched again after the purchase, so the breakdown screens are compared
		// with the updated figures.
		final JsonObject b = answer("member/finanTerm/totalAsset.html");
		final DqAssetAct dq = start(DqAssetAct.class, new Intent());
		waitFor(() -> text(dq, R.id.dqasset_tv_total).equals(money(b, "ypTotal")));
		JsonObject first = b.getAsJsonArray("ypList").get(0).getAsJsonObject();
		assertEquals(money(first, "waitTotal") + "元", text(dq, R.id.dqasset_tv_money1));
		final KtAssetAct kt = start(KtAssetAct.class, new Intent());
		waitFor(() -> text(kt, R.id.ktasset_tv_total).equals(money(b, "btTotal")));
		ListView list = (ListView) kt.findViewById(R.id.ktasset_lv);
		// Each entry of btList must become one adapter row.
		assertEquals(b.getAsJsonArray("btList").size(), list.getAdapter().getCount());
	}

	@Test
	public void incomeDetailsAndAssetFlow() throws Exception {
		MainTabAct main = openMine(U1);
		Intent toBenefit = tapOnMine(main, R.id.mine_tv_interestinfo);
		final BenefitAct act = start(BenefitAct.class, toBenefit);
		assertEquals("收益详情", text(act, R.id.actionbar_tv_title));
		// a single page: no labels of tabs that have none
		assertFalse(act.findViewById(R.id.benefit_tv_htdq).isShown());
		final JsonObject income = answer("member/benifit/borrowCollectionList.html");
		final PullToRefreshListView list = (PullToRefreshListView) act.findViewById(R.id.benefitlist_lv);
		// First waits for the rows, then lets 500 ms of app time pass so the delayed auto-refresh
		// fires. It then waits again until that reload has ended with the same count, so later
		// reads do not race it.
		waitFor(() -> rows(list) == income.getAsJsonArray("dataList").size());
		later(500);
		waitFor(() -> !list.isRefreshing() && rows(list) == income.getAsJsonArray("dataList").size());
		// The total passes through toDecimalString before formatMoney, the same path from double
		// to text that the screen uses.
		assertEquals(ToastUtil.formatMoney(ToastUtil.toDecimalString(income.get("sumInterest").getAsDouble())),
				text(act, R.id.benefit_tv_total));
		assertEquals(income.getAsJsonArray("dataList").get(0).getAsJsonObject().get("name").getAsString(),
				rowText(list, 0, R.id.benefitlist_tv1));

		// the title icon opens the asset flow: the balance flow, newest first, 10 a page
		tap(act.findViewById(R.id.actionbar_tv_right));
		Intent toFlow = shadowOf(act).getNextStartedActivity();
		assertEquals(AssetFlowAct.class.getName(), toFlow.getComponent().getClassName());
		// Ten recharges of 200 to 209 fill the first page of 10 and make the newest line +209.00.
		for (int i = 0; i < 10; i++) {
			fetch(asUser("member/recharge/doRecharge.html", "money=" + (200 + i)));
		}
		final AssetFlowAct flow = start(AssetFlowAct.class, toFlow);
		assertEquals("资产流水", text(flow, R.id.actionbar_tv_title));
		assertFalse(flow.findViewById(R.id.assetflow_tv_htdq).isShown());
		final PullToRefreshListView lines = (PullToRefreshListView) flow.findViewById(R.id.benefitlist_lv);
		waitFor(() -> rows(lines) == 10 && !lines.isRefreshing());
		assertEquals("+209.00", rowText(lines, 0, R.id.assetflow_tv_money));
		pull(lines, false);
		final int all = srv.logs(U1, "main").size();
		// The second page adds up to 10 more rows, so the count stops at 20, or at the user's
		// total number of main logs if that is smaller. Row 10 is the first row of page two.
		waitFor(() -> rows(lines) == Math.min(all, 20) && !lines.isRefreshing());
		assertTrue(rowText(lines, 10, R.id.assetflow_tv_money).startsWith("-"));

		// the button ends the screen with a result that takes the main tabs to the products
		tap(act.findViewById(R.id.benefit_btn));
		assertTrue(act.isFinishing());
		// Hands the finished screen's result to the main tabs. The product tab's label then takes
		// the main colour, which shows the tabs switched.
		returnResult(main, act);
		assertEquals(main.getResources().getColor(R.color.mian_color), ((TextView) main.findViewById(R.id.main_tv_list)).getCurrentTextColor());
	}

	@Test
	public void noIncomeNoFlow() throws Exception {
		MainTabAct main = openMine("13800000002");
		final BenefitAct act = start(BenefitAct.class, tapOnMine(main, R.id.mine_tv_interestinfo));
		final PullToRefreshListView list = (PullToRefreshListView) act.findViewById(R.id.benefitlist_lv);
		// Lets the delayed refresh run before waiting for the empty message.
		later(500);
		waitFor(() -> "您还没有收益详情".equals(emptyText(list)));
		final AssetFlowAct flow = start(AssetFlowAct.class, new Intent());
		final PullToRefreshListView lines = (PullToRefreshListView) flow.findViewById(R.id.benefitlist_lv);
		waitFor(() -> "您还没有资产流水".equals(emptyText(lines)));
	}
}
