/*
 * Checks that the bank card screen lists the one card bound to user 13800000001, with the number
 * masked except its last four digits, and that tapping the hotline row starts a dial intent, not a
 * direct call, for the hotline number.
 */
package com.rd.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Bank card list (account/banklist.html) and the hotline row. */
public class BankCardTest extends AppTestBase {

	@Test
	public void listsBoundCardsAndDialsHotline() throws Exception {
		loginAs("13800000001");
		final Activity act = Robolectric.buildActivity(BankCardAct.class).setup().get();
		final ListView list = (ListView) act.findViewById(R.id.bankcard_lv);
		// The adapter is filled only after the card request returns, so the test waits for exactly
		// one row before reading it.
		waitFor(() -> list.getAdapter().getCount() == 1);
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("招商银行", ((TextView) row.findViewById(R.id.bankcard_tv_bank)).getText().toString());
		assertEquals("**** **** **** 5678", ((TextView) row.findViewById(R.id.bankcard_tv_card)).getText().toString());

		act.findViewById(R.id.bankcard_ll).performClick();
		Intent dial = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:4000000000", dial.getDataString());
	}
}
