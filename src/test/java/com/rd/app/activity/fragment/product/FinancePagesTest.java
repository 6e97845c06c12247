/*
 * Drives three finance screens under Robolectric against product data held by srv, and checks the
 * text they show and the intents their taps start. The current and term pages are fragments, so
 * each is shown through an empty BasicFragmentActivity subclass declared here. The old monthly
 * page is an activity started with the id, uuid and type extras of product 104. Each test waits
 * for loaded data, asserts the labels, then clicks and reads the next started intent from the
 * activity's shadow. Login state decides the route: investing while logged out must open LoginAct.
 */
package com.rd.app.activity.fragment.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.product.MonthAddAct;
import com.rd.app.activity.product.ProductContentAct;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The current and term finance pages (finanTerm/index.html) and the old monthly page, which nothing opens. */
public class FinancePagesTest extends AppTestBase {

	/**
	 * Empty subclass that fixes BasicFragmentActivity's type argument to ProductRjdjFrag; it is
	 * public and static so Robolectric can create it by class through reflection.
	 */
	public static class RjdjHost extends BasicFragmentActivity<ProductRjdjFrag> {
	}

	/**
	 * Same pattern as RjdjHost, for ProductHtdqFrag.
	 */
	public static class HtdqHost extends BasicFragmentActivity<ProductHtdqFrag> {
	}

	@Test
	public void currentProductPageShowsRatesAndOpensDetail() throws Exception {
		Activity a = Robolectric.buildActivity(RjdjHost.class).setup().get();
		// Both the container's visibility and a non-empty rate are required before any label is
		// read.
		waitFor(() -> a.findViewById(R.id.product_rjdj_ll).getVisibility() == View.VISIBLE
				&& !text(a, R.id.product_rjdj_tv_apr).isEmpty());
		assertEquals("9.0%", text(a, R.id.product_rjdj_tv_apr));
		assertEquals("6.0%起，逐月涨0.5%，最高9.0%", text(a, R.id.product_rjdj_tv_aprinfo));
		assertEquals("总投资金额：10,000,000.00元", text(a, R.id.product_rjdj_tv_total));
		assertEquals("剩余可买金额：7,992,000.00元", text(a, R.id.product_rjdj_tv_left));
		assertEquals("立即买入", text(a, R.id.product_btn_text));
		// No user is logged in yet, so investing must lead to LoginAct rather than a purchase
		// screen.
		a.findViewById(R.id.product_rjdj_ll_invest).performClick();
		assertEquals(LoginAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// The login comes only now, so the LoginAct check above ran logged out.
		loginAs("13800000001");
		a.findViewById(R.id.product_rjdj_tv_moreinfo).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ProductContentAct.class.getName(), i.getComponent().getClassName());
		assertEquals("1", i.getStringExtra("id"));
		// The current product is opened with type 2, the term product with type 3; the default of
		// 0 makes a missing extra fail the check.
		assertEquals(2, i.getIntExtra("type", 0));
	}

	@Test
	public void termPageSwitchesBetweenTheThreeTerms() throws Exception {
		loginAs("13800000001");
		Activity a = Robolectric.buildActivity(HtdqHost.class).setup().get();
		waitFor(() -> a.findViewById(R.id.product_htdq_ll).getVisibility() == View.VISIBLE
				&& !text(a, R.id.product_htdq_tv_apr).isEmpty());
		assertEquals("海豚定期3个月", text(a, R.id.product_htdq_name1));
		assertEquals("海豚定期12个月", text(a, R.id.product_htdq_name3));
		// On opening, the 3-month term is selected, so its 7.0% rate and time-limit line show
		// before any tap.
		assertEquals("6个月", text(a, R.id.product_htdq_tv_180));
		assertEquals("7.0%", text(a, R.id.product_htdq_tv_apr));
		assertEquals("期限3个月,到期本息续投或退出", text(a, R.id.product_htdq_tv_timelimit));
		// Choosing the 6-month option changes the rate to 8.0% and the remaining amount, and the
		// invest tap then opens product "12".
		a.findViewById(R.id.product_htdq_ll_180).performClick();
		assertEquals("8.0%", text(a, R.id.product_htdq_tv_apr));
		assertEquals("剩余可买金额：800,000.00元", text(a, R.id.product_htdq_tv_left));
		a.findViewById(R.id.product_htdq_ll_invest).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(ProductContentAct.class.getName(), i.getComponent().getClassName());
		assertEquals("12", i.getStringExtra("id"));
		assertEquals(3, i.getIntExtra("type", 0));
	}

	@Test
	public void oldMonthlyPageShowsDetailAndIntroduction() throws Exception {
		// The id goes in as a String and the type as an int, with the uuid read from srv's product
		// 104.
		Intent in = new Intent().putExtra("id", "104").putExtra("uuid", srv.product(104).uuid).putExtra("type", 1);
		Activity a = Robolectric.buildActivity(MonthAddAct.class, in).setup().get();
		assertEquals("产品详情", text(a, R.id.actionbar_tv_title));
		waitFor(() -> text(a, R.id.productcontent_tv_title).length() > 0);
		assertEquals("月月升NO.4", text(a, R.id.productcontent_tv_title));
		assertEquals("6.0~11.5", text(a, R.id.productcontent_tv_apr));
		assertEquals("锁定期", text(a, R.id.productcontent_tv_timedesc));
		assertEquals("695,000.00", text(a, R.id.productcontent_tv_left));
		assertEquals("立即买入", text(a, R.id.productcontent_btn));
		a.findViewById(R.id.productcontent_btn).performClick();
		assertEquals(LoginAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// The project tab moves the log_vp pager to index 1, the second page, whose exit rule is
		// filled in separately and so is waited for.
		a.findViewById(R.id.month_project).performClick();
		assertEquals(1, ((ViewPager) a.findViewById(R.id.log_vp)).getCurrentItem());
		waitFor(() -> text(a, R.id.month_pro_exitrule).length() > 0);
		assertEquals("T+30日后可申请退出", text(a, R.id.month_pro_exitrule));

		a.findViewById(R.id.actionbar_tv_right).performClick();
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(WebViewMark2Act.class.getName(), i.getComponent().getClassName());
		// The expected address is srv.baseUrl() followed by the question page path.
		assertEquals(srv.baseUrl() + "question/d_questions_reg_login.html", i.getStringExtra("url"));
	}
}
