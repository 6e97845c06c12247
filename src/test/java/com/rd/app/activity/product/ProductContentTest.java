/*
 * Tests ProductContentAct, the product detail screen: the fields it shows, the income calculator,
 * and the buy button's branches for login state, real name and an earlier purchase. product builds
 * the launch intent from server product data, and open starts the screen and waits for the title
 * to load. buy taps the button, drains the main looper and returns whatever was started, or null
 * when nothing was.
 */
package com.rd.app.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.discovery.SettingAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Product detail with the income calculator. */
public class ProductContentTest extends AppTestBase {

	/**
	 * Extras: the id as a string, the server product's uuid, and the type (1 for regular products,
	 * 2 for the current product in these tests); other test classes reuse this builder.
	 */
	static Intent product(int id, int type) {
		return new Intent().putExtra("id", "" + id).putExtra("uuid", srv.product(id).uuid).putExtra("type", type);
	}

	private Activity open(int id, int type) throws Exception {
		Activity a = Robolectric.buildActivity(ProductContentAct.class, product(id, type)).setup().get();
		// The title is filled only after the detail request answers, so a non-empty title marks
		// the load as done.
		waitFor(() -> text(a, R.id.productcontent_tv_title).length() > 0);
		return a;
	}

	private static Intent buy(Activity a) {
		a.findViewById(R.id.productcontent_btn).performClick();
		// Idling the main looper lets work posted by the click run before the started intent is
		// read.
		shadowOf(Looper.getMainLooper()).idle();
		return shadowOf(a).getNextStartedActivity();
	}

	@Test
	public void detailShowsProductAndCalculatesIncome_buyOpensInvest() throws Exception {
		loginWithAccount("13800000003");
		ActivityController<ProductContentAct> c = Robolectric.buildActivity(ProductContentAct.class, product(101, 1)).setup();
		Activity a = c.get();
		waitFor(() -> text(a, R.id.productcontent_tv_title).length() > 0);
		assertEquals("产品详情", text(a, R.id.actionbar_tv_title));
		assertEquals("新手专享NO.1", text(a, R.id.productcontent_tv_title));
		assertEquals("12.0", text(a, R.id.productcontent_tv_apr));
		assertEquals("30", text(a, R.id.productcontent_tv_timelimit));
		assertEquals("天", text(a, R.id.productcontent_tv_unit));
		assertEquals("75000.00", text(a, R.id.productcontent_tv_left));
		assertEquals("100元起投,上限10000元", text(a, R.id.productcontent_tv_min));
		assertEquals("立即买入", text(a, R.id.msmy));
		// income = principal x apr / 360 x days; 10000 by default
		assertEquals("100.00", text(a, R.id.productcontent_tv_calresult));
		EditText cal = (EditText) a.findViewById(R.id.productcontent_et_cal);
		cal.setText("5000");
		// 5000 × 12% / 360 × 30 = 50.00; an empty field counts as 0, which gives 0.00.
		assertEquals("50.00", text(a, R.id.productcontent_tv_calresult));
		cal.setText("");
		assertEquals("0.00", text(a, R.id.productcontent_tv_calresult));
		cal.setText("3000");

		Intent i = buy(a);
		assertEquals(ToInvestAct.class.getName(), i.getComponent().getClassName());
		// The buy opens ToInvestAct for a result with request code 3; the extras carry the typed
		// amount and the product data, with category 0 and red packets allowed for product 101.
		assertEquals(3, shadowOf(a).getNextStartedActivityForResult().requestCode);
		assertEquals("101", i.getStringExtra("id"));
		assertEquals(srv.product(101).uuid, i.getStringExtra("uuid"));
		assertEquals("3000", i.getStringExtra("money"));
		assertEquals("新手专享NO.1", i.getStringExtra("productName"));
		assertEquals(1, i.getIntExtra("type", 0));
		assertEquals(0, i.getIntExtra("category", -1));
		assertTrue(i.getBooleanExtra("canUseHongBao", false));

		// back from a purchase (type 3): the calculator starts over
		shadowOf(a).receiveResult(i, Activity.RESULT_OK, new Intent().putExtra("type", 3));
		// After a type-3 result the field is cleared, and the calculator falls back to the 10000
		// default, which gives 100.00 again.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", ((EditText) a.findViewById(R.id.productcontent_et_cal)).getText().toString());
		assertEquals("100.00", text(a, R.id.productcontent_tv_calresult));
	}

	@Test
	public void buyChecksLoginRealNameAndFormerPurchase() throws Exception {
		// logged out: the login
		Activity a = open(102, 1);
		// Logged out, the buy button leads to LoginAct.
		assertEquals(LoginAct.class.getName(), buy(a).getComponent().getClassName());

		// no real name: the settings (type 3)
		loginWithAccount("13800000002");
		a = open(102, 1);
		Intent i = buy(a);
		// An account without a real name is sent to SettingAct with type 3.
		assertEquals(SettingAct.class.getName(), i.getComponent().getClassName());
		assertEquals(3, i.getIntExtra("type", 0));

		// the new-user product bought before: a tip that leads to the product list
		loginWithAccount("13800000001");
		Activity b = open(101, 1);
		// Account 1 has already bought product 101, so nothing starts; the tip dialog's ensure
		// button opens MainTabAct on the product list.
		assertEquals(null, buy(b));
		Dialog tip = hintDialog();
		assertTrue(tip.isShowing());
		assertEquals("您已投资过请到投资广场逛逛吧!", text(tip, R.id.dialog_tv_hint));
		tip.findViewById(R.id.dialog_btn_ensure).performClick();
		i = shadowOf(b).getNextStartedActivity();
		assertEquals(MainTabAct.class.getName(), i.getComponent().getClassName());
		assertEquals("productList", i.getStringExtra("webtype"));
	}

	@Test
	public void statesSoldOutCountdownAndCurrentProduct() throws Exception {
		// Product 105 is sold out, which the buy label states.
		assertEquals("已售罄", text(open(105, 1), R.id.msmy));

		Activity a = open(107, 1);
		String first = text(a, R.id.msmy);
		assertTrue(first, first.startsWith("距离开售时间:1天23小时59分"));
		// Product 107 opens for sale later; waiting for the label to change shows that the
		// countdown ticks and keeps its prefix.
		waitFor(() -> !text(a, R.id.msmy).equals(first));
		assertTrue(text(a, R.id.msmy).startsWith("距离开售时间:"));

		// the current product (type 2), for a logged-in user
		loginAs("13800000001");
		// The current product, opened with type 2, swaps the apr, limit and redemption labels for
		// its own.
		Activity cur = open(1, 2);
		assertEquals("日进斗金", text(cur, R.id.productcontent_tv_title));
		assertEquals("初始年化收益", text(cur, R.id.productcontent_tv_aprdesc));
		assertEquals("投资上限", text(cur, R.id.productcontent_tv_timedesc));
		assertEquals("不限", text(cur, R.id.productcontent_tv_timelimit));
		assertEquals("次日可申请赎回，每日最多赎回5万", text(cur, R.id.productcontent_tv_ldx));
		assertEquals("逐月涨0.5%，最高9.0%", text(cur, R.id.productcontent_tv_yqapr));
		assertEquals("立即买入", text(cur, R.id.msmy));
	}
}
