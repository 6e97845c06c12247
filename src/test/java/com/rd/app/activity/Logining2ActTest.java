package com.rd.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** J02: the countdown splash. */
public class Logining2ActTest extends AppTestBase {

	@Test
	public void skipTapOpensMainTabsOnce() throws Exception {
		Logining2Act act = Robolectric.buildActivity(Logining2Act.class).setup().get();
		assertEquals("5", ((TextView) act.findViewById(R.id.M)).getText().toString());

		act.findViewById(R.id.next_button).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(MainTabAct.class.getName(), next.getComponent().getClassName());
		assertTrue(act.isFinishing());

		// the 4 s timer does not open the main tabs a second time
		settle(4500);
		assertNull(shadowOf(act).getNextStartedActivity());
	}
}
