/*
 * Clicks the next button of InputPhoneAct with nobody logged in and waits until srv has recorded a
 * statistics entry. It then checks that entry's page code, button code, remark, a userId of "0"
 * and a clickFrom of 2.
 */
package com.rd.app.activity.fragment;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.InputPhoneAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Map;

/** A tracked button posts its click statistics JSON to the statistics URL. */
public class ClickStatisticsTest extends AppTestBase {

	@Test
	public void nextButtonOfInputPhoneIsCounted() throws Exception {
		InputPhoneAct act = Robolectric.buildActivity(InputPhoneAct.class, new Intent()).setup().get();
		act.findViewById(R.id.inputphone_btn).performClick();
		waitFor(() -> {
			synchronized (srv) {
				return !srv.statistics.isEmpty();
			}
		});
		Map<String, Object> click = srv.statistics.get(0);
		assertEquals("WB52003", click.get("pageCode"));
		assertEquals("BT520030002", click.get("buttonCode"));
		assertEquals("输入手机号码的下一步按钮", click.get("remark"));
		assertEquals("0", click.get("userId"));
		// clickFrom arrives as a JSON number, so it is compared as a double with zero tolerance.
		assertEquals(2.0, ((Number) click.get("clickFrom")).doubleValue(), 0);
	}
}
