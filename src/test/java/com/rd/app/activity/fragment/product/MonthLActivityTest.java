/*
 * Exercises MonthLActivity, the monthly-rising product screen, and its introduction screen
 * MonthLInfo, all for product 104 held by srv. The helpers measure the drawn bar chart by counting
 * runs of one colour along a pixel row, scroll a ScrollView to its end, and send a three-event
 * swipe and then drain the main looper. The first test runs in native graphics mode so that
 * drawing into a Bitmap yields real pixels. Tests that change srv's product fields set them back
 * afterwards, so later tests see the original figures.
 */
package com.rd.app.activity.fragment.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.product.ToInvestAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

/** The monthly-rising product: detail, income, bar chart, buy, and its project introduction. */
public class MonthLActivityTest extends AppTestBase {

	/** The number of separate runs of bar colour in a row of the picture. */
	static int redRuns(Bitmap bm, int y) {
		// A run starts at each pixel of exactly the tested colour whose left neighbour is not that
		// colour. A row reading red, red, white, red gives 2, and any other shade ends a run.
		int runs = 0;
		boolean in = false;
		for (int x = 0; x < bm.getWidth(); x++) {
			boolean red = bm.getPixel(x, y) == 0xffff4444;
			if (red && !in) runs++;
			in = red;
		}
		return runs;
	}

	static void scrollToBottom(ScrollView sv) {
		// Child height minus viewport height is the largest scroll offset: a 2000 px child in an
		// 800 px view scrolls to 1200, where nothing more lies below.
		sv.scrollTo(0, sv.getChildAt(0).getHeight() - sv.getHeight());
	}

	static void swipe(Activity a, int fromY, int toY) {
		// All three events share the down time t and are 10 ms apart. The move passes through the
		// midpoint, for example 250 for a swipe from 400 to 100.
		long t = SystemClock.uptimeMillis();
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, (fromY + toY) / 2, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 100, toY, 0));
		// Draining the main looper lets anything the gesture posted, such as starting or finishing
		// an activity, run before the caller checks.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Native graphics mode is needed so that chart.draw paints real pixels into the Bitmap that
	 * redRuns reads.
	 */
	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE)
	public void monthlyDetailShowsRatesIncomeAndChart_buyOpensInvest() throws Exception {
		// A logged-in user makes the buy tap go to ToInvestAct instead of LoginAct.
		loginWithAccount("13800000001");
		Intent in = new Intent().putExtra("id", "104").putExtra("uuid", srv.product(104).uuid).putExtra("type", 1);
		// The controller is kept so the lifecycle can be driven again at the end of the test.
		ActivityController<MonthLActivity> c = Robolectric.buildActivity(MonthLActivity.class, in).setup();
		MonthLActivity a = c.get();
		waitFor(() -> text(a, R.id.lock_period).length() > 0);
		assertEquals("月月升", text(a, R.id.actionbar_tv_title));
		assertEquals("逐期增息，T+30日后可灵活退出", text(a, R.id.lock_period));
		assertEquals("6.0~11.5%", text(a, R.id.tv_int_rte));
		assertEquals("剩余金额：695000.00元", text(a, R.id.tv_surplus_money));
		assertEquals("立即买入", text(a, R.id.productcontent_btn));
		// 12 periods at the last period's rate: 10000 x 11.5% = 1150
		assertEquals("满12期预计收益:1150.00元", text(a, R.id.tv_yqsr));
		((EditText) a.findViewById(R.id.et_money_edit)).setText("20000");
		// 20000 x 11.5% = 2300, so the estimate follows the typed amount.
		assertEquals("满12期预计收益:2300.00元", text(a, R.id.tv_yqsr));
		// an amount past the int range: 12345678901 x 11.5%
		((EditText) a.findViewById(R.id.et_money_edit)).setText("12345678901");
		// The exact product is 1419753073.615; the expected text keeps two decimals and ends in
		// .61.
		assertEquals("满12期预计收益:1419753073.61元", text(a, R.id.tv_yqsr));
		((EditText) a.findViewById(R.id.et_money_edit)).setText("20000");

		// the chart draws twelve bars once its animation has run
		View chart = a.findViewById(R.id.chart);
		// Advancing the main looper's clock by three seconds lets the animation reach its final
		// frame before the chart is drawn into the bitmap.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		Bitmap bm = Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888);
		chart.draw(new Canvas(bm));
		// the row a little above the bars' base
		int y = chart.getHeight() - 1;
		while (y > 0 && redRuns(bm, y) == 0) y--;
		// After the loop, y is the lowest row that holds the bar colour, or 0 if none does. Five
		// rows above it every bar is still present, and each bar forms one run, giving 12.
		assertEquals(12, redRuns(bm, y - 5));

		// buy: the invest screen with the amount typed
		a.findViewById(R.id.productcontent_btn).performClick();
		// The invest screen is started for a result, with request code 1000.
		org.robolectric.shadows.ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(ToInvestAct.class.getName(), r.intent.getComponent().getClassName());
		assertEquals(1000, r.requestCode);
		assertEquals("20000", r.intent.getStringExtra("money"));
		assertEquals("104", r.intent.getStringExtra("id"));
		assertEquals("30", r.intent.getStringExtra("timeLimit"));
		assertEquals("月月升NO.4", r.intent.getStringExtra("productName"));
		// After the tap, the estimate shows the 10000 figure again (1150.00), not the 2300.00 for
		// the typed 20000.
		assertEquals("满12期预计收益:1150.00元", text(a, R.id.tv_yqsr));

		// coming back refreshes the remaining amount
		srv.product(104).accountYes += 20000;
		// pause, stop, restart, start, resume is the sequence for leaving and returning. The
		// raised accountYes lowers the remaining amount from 695000 to 675000.
		c.pause().stop().restart().start().resume();
		waitFor(() -> text(a, R.id.tv_surplus_money).equals("剩余金额：675000.00元"));
		// This puts back srv's figure for the tests that follow.
		srv.product(104).accountYes -= 20000;
	}

	@Test
	public void saleCountdownStopsWithTheScreen() throws Exception {
		// The original start time is kept so the finally block can restore it.
		long start = srv.product(104).putStartTime;
		// One day (86400000 ms) ahead means the sale has not begun, so the button shows a
		// countdown.
		srv.product(104).putStartTime = System.currentTimeMillis() + 86400000L;
		try {
			Intent in = new Intent().putExtra("id", "104").putExtra("uuid", srv.product(104).uuid).putExtra("type", 1);
			ActivityController<MonthLActivity> c = Robolectric.buildActivity(MonthLActivity.class, in).setup();
			MonthLActivity a = c.get();
			waitFor(() -> text(a, R.id.productcontent_btn).startsWith("距离开售时间:"));
			// The screen is destroyed while its countdown is running.
			c.pause().stop().destroy();
			shadowOf(Looper.getMainLooper()).idle();
			String shown = text(a, R.id.productcontent_btn);
			settle(2200);
			// The text after settle(2200), more than two seconds later, must equal the text
			// captured right after destruction, so the countdown no longer updates the button.
			assertEquals(shown, text(a, R.id.productcontent_btn));
		} finally {
			// This runs even when an assertion fails, so later tests see product 104 on sale.
			srv.product(104).putStartTime = start;
		}
	}

	@Test
	public void swipeUpShowsTheIntroduction() throws Exception {
		Intent in = new Intent().putExtra("id", "104").putExtra("uuid", srv.product(104).uuid).putExtra("type", 1);
		MonthLActivity a = Robolectric.buildActivity(MonthLActivity.class, in).setup().get();
		waitFor(() -> text(a, R.id.lock_period).length() > 0);
		// logged out, buying asks for the login
		a.findViewById(R.id.productcontent_btn).performClick();
		assertEquals(LoginAct.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());

		// The upward swipe from 400 to 100 opens the introduction only once the page is scrolled
		// to its end.
		scrollToBottom((ScrollView) a.findViewById(R.id.productcontent_sc));
		swipe(a, 400, 100);
		Intent i = shadowOf(a).getNextStartedActivity();
		assertEquals(MonthLInfo.class.getName(), i.getComponent().getClassName());
		assertEquals("104", i.getStringExtra("id"));

		// made again, as on a rotation: one detail page
		MonthLInfo remade = Robolectric.buildActivity(MonthLInfo.class, i).setup().recreate().get();
		// After recreate and a drained looper, fl_content must hold exactly one page, not a second
		// one added by the rebuild.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, pagesIn(remade, R.id.fl_content));
		// A separate, fresh instance is used to read the loaded content.
		MonthLInfo info = Robolectric.buildActivity(MonthLInfo.class, i).setup().get();
		assertEquals("产品详情", text(info, R.id.actionbar_tv_title));
		waitFor(() -> text(info, R.id.month_pro_borrowAccount).length() > 0);
		assertEquals("1000000.00", text(info, R.id.month_pro_borrowAccount));
		assertEquals("T+30日后可申请退出", text(info, R.id.month_pro_exitrule));
		assertEquals("月月升NO.4", text(info, R.id.month_pro_content));
		TableLayout table = (TableLayout) info.findViewById(R.id.month_table);
		// The last table row is period 12 at 11.5%, the top of the 6.0~11.5% range.
		TableRow last = (TableRow) table.getChildAt(table.getChildCount() - 1);
		assertEquals("12", ((TextView) last.getChildAt(0)).getText().toString());
		assertEquals("11.5%", ((TextView) last.getChildAt(1)).getText().toString());
		// srv's most recent borrowIntroduce request carried id 104.
		assertEquals("104", srv.lastCall("invest/borrowIntroduce.html").p("id"));

		info.findViewById(R.id.actionbar_tv_right).performClick();
		i = shadowOf(info).getNextStartedActivity();
		assertEquals(WebViewMark2Act.class.getName(), i.getComponent().getClassName());
		assertEquals("详细介绍", i.getStringExtra("title"));
		assertEquals(srv.baseUrl() + "question/d_questions_reg_login.html", i.getStringExtra("url"));

		// a downward swipe at the end of the page closes it
		scrollToBottom((ScrollView) info.findViewById(R.id.sv_view));
		swipe(info, 100, 400);
		// The downward swipe from 100 to 400, made after scrolling to the end, finishes the
		// introduction.
		assertTrue(info.isFinishing());
	}
}
