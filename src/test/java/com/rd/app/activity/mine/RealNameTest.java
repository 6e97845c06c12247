/*
 * Checks real-name identification. A seeded user sees their name and ID number on the view screen.
 * A new user passes the form's local checks, identifies, and then sees the values saved on srv. A
 * user who is already identified is refused. showRealName waits until the name field has text,
 * because the screen fills it only after its request returns.
 */
package com.rd.app.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.discovery.RealNameIdentifyAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Real-name identification, then shows the name and ID number. */
public class RealNameTest extends AppTestBase {

	private static Activity showRealName() throws Exception {
		final Activity act = Robolectric.buildActivity(RealNameAct.class).setup().get();
		// Any text at all counts as loaded, because the field shows a label prefix together with
		// the name.
		waitFor(() -> text(act, R.id.realname_tv_name).length() > 0);
		return act;
	}

	@Test
	public void seededUserSeesRealName() throws Exception {
		loginAs("13800000001");
		Activity act = showRealName();
		assertEquals("实名认证", text(act, R.id.actionbar_tv_title));
		assertEquals("姓名：张三", text(act, R.id.realname_tv_name));
		assertEquals("身份证号：110101199001011234", text(act, R.id.realname_tv_card));
	}

	@Test
	public void identifyThenViewShowsIt() throws Exception {
		loginAs("13800000002");
		Activity act = Robolectric.buildActivity(RealNameIdentifyAct.class).setup().get();
		EditText name = (EditText) act.findViewById(R.id.identify_et_realname);
		EditText card = (EditText) act.findViewById(R.id.identify_et_card);

		// The form checks the name before the ID number, so an empty name is reported even though
		// this ID is valid.
		card.setText("110101199303031236");
		act.findViewById(R.id.identify_btn).performClick();
		assertEquals("请输入真实姓名", ShadowToast.getTextOfLatestToast());
		name.setText("王五");
		// An ID number of only 10 digits fails the check.
		card.setText("1101011993");
		act.findViewById(R.id.identify_btn).performClick();
		assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());

		card.setText("110101930303123");  // 15 digits, as the app's check allows
		act.findViewById(R.id.identify_btn).performClick();
		waitFor(() -> "实名认证成功".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(act.isFinishing());
		// Success finishes the form and saves the new name on srv's user, which the view screen
		// then shows.
		assertEquals("王五", srv.user("13800000002").realName);

		Activity view = showRealName();
		assertEquals("姓名：王五", text(view, R.id.realname_tv_name));
		assertEquals("身份证号：110101930303123", text(view, R.id.realname_tv_card));
	}

	@Test
	public void refusalShowsItsMessageAndKeepsTheUser() throws Exception {
		loginAs("13800000001");
		Activity act = Robolectric.buildActivity(RealNameIdentifyAct.class).setup().get();
		((EditText) act.findViewById(R.id.identify_et_realname)).setText("张三");
		((EditText) act.findViewById(R.id.identify_et_card)).setText("110101199001011234");
		act.findViewById(R.id.identify_btn).performClick();
		// srv refuses a user who is already identified. The refusal appears as a toast, no
		// logged-in-elsewhere dialog opens, and the form stays open.
		waitFor(() -> "您已完成实名认证".equals(ShadowToast.getTextOfLatestToast()));
		assertNull(hintDialog());  // no "logged in elsewhere"
		assertFalse(act.isFinishing());
	}
}
