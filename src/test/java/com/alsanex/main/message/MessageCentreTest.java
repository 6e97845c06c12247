/*
 * Robolectric tests for the personal message centre and the notice list. The first test adds an
 * unread message for user 1 at the stub server, then checks the unread badge, that a recreated
 * screen holds one message list, that a tap expands and marks a message read at the server, and
 * that edit, select all and submit leave nothing unread. The second test checks that notice read
 * state is stored through NoticeDao, shown again by a new screen, and that a screen destroyed
 * before its reply arrives copes. Server data is read and changed only under the server's lock.
 */
package com.alsanex.main.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.db.NoticeDao;
import com.rd.app.AppTestBase;
import com.rd.app.activity.NoticeContentAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.time.Duration;

import library.PullToRefreshListView;
import server.StubServer;

/** Message centre (MyMessageManager) and notice list with local read state (MessageManager). */
public class MessageCentreTest extends AppTestBase {

	@Test
	public void myMessagesExpandMarkReadAndSelectAll() throws Exception {
		loginAs("13800000001");
		StubServer.Message extra = new StubServer.Message();
		synchronized (srv) {
			// Belongs to user 1, so it joins that user's messages and is what the later tap reads.
			extra.id = 9001; extra.userId = 1; extra.title = "活动通知"; extra.content = "<p>周年庆活动开始</p>";
			extra.time = System.currentTimeMillis();
			srv.messages.add(extra);
		}
		MyMessageManager act = Robolectric.buildActivity(MyMessageManager.class).setup().get();
		assertEquals("消息中心", ((TextView) act.findViewById(R.id.actionbar_tv_title)).getText().toString());
		final ListView list = ((PullToRefreshListView) act.findViewById(R.id.message_lv)).getRefreshableView();
		// Three messages for user 1 plus one extra adapter row.
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3 + 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The badge counts unread messages, two here before any is opened.
		assertEquals("2", ((TextView) act.findViewById(R.id.tv_msg_sum)).getText().toString());

		// made again, as on a rotation: one message list
		MyMessageManager remade = Robolectric.buildActivity(MyMessageManager.class).setup().recreate().get();
		shadowOf(Looper.getMainLooper()).idle();
		// A recreated screen must hold one message list under rl_message, not one per creation.
		assertEquals(1, pagesIn(remade, R.id.rl_message));

		// a tap on an unread message opens it and marks it read at the stand-in
		View row = row(list, "活动通知");
		row.findViewById(R.id.message_rl).performClick();
		// Waits until the server has stored the message as read, which is status 1.
		waitFor(() -> extra.status == 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		// The row is looked up again because the list is redrawn after the read; its content is
		// now expanded.
		assertEquals(View.VISIBLE, row(list, "活动通知").findViewById(R.id.message_tv_content).getVisibility());
		assertEquals("1", ((TextView) act.findViewById(R.id.tv_msg_sum)).getText().toString());

		// edit, select all, submit: every message is read
		TextView right = (TextView) act.findViewById(R.id.actionbar_tv_right);
		assertEquals("编辑", right.getText().toString());
		// The right button toggles edit mode, turning its label from 编辑 into 取消 and showing the
		// bottom bar rl_bu.
		right.performClick();
		assertEquals("取消", right.getText().toString());
		assertEquals(View.VISIBLE, act.findViewById(R.id.rl_bu).getVisibility());
		((CheckBox) act.findViewById(R.id.cb_all)).setChecked(true);
		act.findViewById(R.id.bt_select).performClick();
		// Passes once read.html has been called and user 1 has no unread message left.
		waitFor(() -> srv.lastCall("member/message/read.html") != null && unread() == 0);
		assertEquals("编辑", right.getText().toString());
		assertEquals(View.GONE, act.findViewById(R.id.rl_bu).getVisibility());
		// With no unread message the badge is hidden, not shown as 0.
		assertEquals(View.GONE, act.findViewById(R.id.tv_msg_sum).getVisibility());
	}

	@Test
	public void noticesKeepTheirReadStateInTheDatabase() throws Exception {
		// Notices need no login, so none is done here.
		MessageManager act = Robolectric.buildActivity(MessageManager.class).setup().get();
		final View strip = act.findViewById(R.id.pages_tab);
		final ListView list = ((PullToRefreshListView) act.findViewById(R.id.lv_list)).getRefreshableView();
		waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 3 + 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		final TextView badge = (TextView) strip.findViewById(R.id.tv_msg_sum);
		assertEquals("3", badge.getText().toString());

		// a tapped notice opens its detail and is stored as read
		row(list, "春节放假安排公告").findViewById(R.id.rr_all).performClick();
		Intent next = shadowOf(act).getNextStartedActivity();
		assertEquals(NoticeContentAct.class.getName(), next.getComponent().getClassName());
		// The extra carries the id of the tapped notice, 2 for this title.
		assertEquals(2, next.getIntExtra("notice_id", 0));
		NoticeDao dao = new NoticeDao(act);
		assertEquals("2", dao.findNoticeId("2"));
		// The asserts show that findNoticeId returns the stored id for a read notice and "-1" for
		// one not stored.
		assertEquals("-1", dao.findNoticeId("1"));
		assertEquals("2", badge.getText().toString());

		// edit, select all, mark read: no unread notice is left
		act.findViewById(R.id.actionbar_tv_right).performClick();
		((CheckBox) act.findViewById(R.id.cb_all)).setChecked(true);
		act.findViewById(R.id.bt_select).performClick();
		// The mark-read action is checked at once without waiting, so the database write happens
		// within the click.
		assertEquals("1", dao.findNoticeId("1"));
		assertEquals("3", dao.findNoticeId("3"));
		assertEquals(View.GONE, badge.getVisibility());

		// opened again, the list shows the stored state
		MessageManager again = Robolectric.buildActivity(MessageManager.class).setup().get();
		final ListView list2 = ((PullToRefreshListView) again.findViewById(R.id.lv_list)).getRefreshableView();
		waitFor(() -> list2.getAdapter() != null && list2.getAdapter().getCount() == 3 + 1);
		// A new screen rebuilds the badge from the database, and with every notice read it stays
		// hidden.
		assertEquals(View.GONE, again.findViewById(R.id.pages_tab).findViewById(R.id.tv_msg_sum).getVisibility());

		// left before the list's reply comes: the reply finds no screen to count on
		synchronized (srv) {
			// The server cannot answer while its lock is held, so the list reply arrives only
			// after the screen is destroyed; settle lets that late reply run, and the test fails
			// only if handling it throws.
			Robolectric.buildActivity(MessageManager.class).setup().pause().stop().destroy();
		}
		settle(1000);
	}

	private static int unread() {
		// Counts user 1's unread messages under the server's lock so the count never sees the list
		// mid-change.
		synchronized (srv) {
			int n = 0;
			for (StubServer.Message m : srv.messages) {
				if (m.userId == 1 && m.status == 0) {
					n++;
				}
			}
			return n;
		}
	}

	static View row(ListView list, String title) {
		// Searches only the rows currently laid out as children, trying the title view of one row
		// layout and then tv_message of the other.
		for (int i = 0; i < list.getChildCount(); i++) {
			View v = list.getChildAt(i);
			TextView t = (TextView) v.findViewById(R.id.message_tv_title);
			if (t == null) {
				t = (TextView) v.findViewById(R.id.tv_message);
			}
			if (t != null && title.equals(t.getText().toString())) {
				return v;
			}
		}
		throw new AssertionError("no row " + title);
	}
}
