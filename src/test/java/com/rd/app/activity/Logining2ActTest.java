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
import org.robolectric.android.controller.ActivityController;

/** The countdown splash. */
public class Logining2ActTest extends AppTestBase {

	@Test
	public void skipTapOpensMainTabsOnce() throws Exception {
		// the countdown starts at 5: read before the main looper runs the ticks that a slow start lets pass
		ActivityController<Logining2Act> c = Robolectric.buildActivity(Logining2Act.class).create();
		assertEquals("5", ((TextView) c.get().findViewById(R.id.M)).getText().toString());
		Logining2Act act = c.start().postCreate(null).resume().visible().topActivityResumed(true).get();

		act.findViewById(R.id.next_button).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(MainTabAct.class.getName(), next.getComponent().getClassName());
		assertTrue(act.isFinishing());

		// the 4 s timer does not open the main tabs a second time
		settle(4500);
		assertNull(shadowOf(act).getNextStartedActivity());
	}
}
