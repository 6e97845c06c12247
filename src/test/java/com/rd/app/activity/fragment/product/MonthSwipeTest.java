/*
 * Both gestures go through a two-event swipe, DOWN then UP with no move and no looper draining,
 * and each runs twice. The first try is made away from the end of the MyScrollView and must do
 * nothing. The second is made after scrolling to the end. For the product page the test also
 * checks isScrollable and hasReachedBottom. For the introduction it checks that finishing sets
 * RESULT_OK.
 */
package com.rd.app.activity.fragment.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.custom.MyScrollView;
import com.rd.app.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The monthly product's page opens its introduction with an upward swipe once its MyScrollView
 * can go no further, and the introduction closes with a downward swipe once its MyScrollView is at the end.
 */
public class MonthSwipeTest extends AppTestBase {

	private static void swipe(Activity a, float fromY, float toY) {
		long t = SystemClock.uptimeMillis();
		// There is no ACTION_MOVE between the two events: only the 100 ms gap and the distance
		// between fromY and toY describe the gesture.
		a.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
		a.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, toY, 0));
	}

	private static void scrollToEnd(MyScrollView sv) {
		// This is the largest scroll offset, child height minus viewport height.
		sv.scrollTo(0, sv.getChildAt(0).getHeight() - sv.getHeight());
	}

	@Test
	public void swipesOpenAndCloseTheIntroductionAtTheEndOfTheScrollViews() throws Exception {
		// Unlike MonthLActivityTest, no type extra is sent here.
		Intent intent = new Intent().putExtra("id", "104").putExtra("uuid", srv.product(104).uuid);
		MonthLActivity month = Robolectric.buildActivity(MonthLActivity.class, intent).setup().get();
		TextView lock = (TextView) month.findViewById(R.id.lock_period);
		waitFor(() -> lock.getText().toString().startsWith("逐期增息"));
		MyScrollView sv = (MyScrollView) month.findViewById(R.id.productcontent_sc);
		assertTrue(sv.isScrollable());

		swipe(month, 400, 200);
		// At the top of the page, the same upward swipe starts nothing.
		assertNull(shadowOf(month).getNextStartedActivity());
		scrollToEnd(sv);
		assertTrue(sv.hasReachedBottom());
		swipe(month, 400, 200);
		Intent info = shadowOf(month).getNextStartedActivity();
		assertEquals(MonthLInfo.class.getName(), info.getComponent().getClassName());
		assertEquals("104", info.getStringExtra("id"));

		MonthLInfo intro = Robolectric.buildActivity(MonthLInfo.class, info).setup().get();
		MyScrollView introScroll = (MyScrollView) intro.findViewById(R.id.sv_view);
		waitFor(() -> text(intro, R.id.month_pro_borrowAccount).length() > 0);
		swipe(intro, 200, 400);
		assertFalse(intro.isFinishing());
		scrollToEnd(introScroll);
		// A downward swipe from 200 to 400, now at the end, closes the introduction.
		swipe(intro, 200, 400);
		assertTrue(intro.isFinishing());
		// The introduction finishes with RESULT_OK as its result.
		assertEquals(Activity.RESULT_OK, shadowOf(intro).getResultCode());
	}
}
