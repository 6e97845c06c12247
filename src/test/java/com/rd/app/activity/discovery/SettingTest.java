/*
 * Drives SettingAct under Robolectric for three users prepared on the shared server object srv:
 * one not real-named, one with a bound card, and one real-named without a card. Each test opens
 * the activity and waits for the setting layout to become visible. It then reads each row's status
 * from the right-hand compound drawable and checks what the main button does. The recharge test
 * follows the started intent into WebViewMarkAct, runs its page, checks the card and balance kept
 * by srv, and hands the page's result back to SettingAct.
 */
package com.rd.app.activity.discovery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.custom.LocalDataStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Security settings: status icons, real-name gate, quick recharge and bind card through WebViewMarkAct. */
public class SettingTest extends AppTestBase {

	/**
	 * getCompoundDrawables returns left, top, right, bottom, so index 2 is the right-hand icon.
	 * The shadow reports the resource id that drawable was created from, so tests compare ids
	 * rather than images.
	 */
	private static int statusIcon(Activity act, int row) {
		return shadowOf(((TextView) act.findViewById(row)).getCompoundDrawables()[2]).getCreatedFromResId();
	}

	/**
	 * setup takes the activity through create, start and resume. The loading image is checked only
	 * after the layout shows, so the two must switch together.
	 */
	private Activity open(Intent intent) throws Exception {
		final Activity act = Robolectric.buildActivity(SettingAct.class, intent).setup().get();
		waitFor(() -> act.findViewById(R.id.setting_ll).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, act.findViewById(R.id.pro_loding_img).getVisibility());
		return act;
	}

	@Test
	public void notRealNamedOffersIdentification() throws Exception {
		loginAs("13800000002");
		Activity act = open(new Intent());
		// Only the phone row carries find_yyz for this user. The other three rows carry find_wyz,
		// the drawable the card row also shows in the no-card test.
		assertEquals(R.drawable.find_yyz, statusIcon(act, R.id.setting_tv_bindphone));
		assertEquals(R.drawable.find_wyz, statusIcon(act, R.id.setting_tv_realname));
		assertEquals(R.drawable.find_wyz, statusIcon(act, R.id.setting_tv_account));
		assertEquals(R.drawable.find_wyz, statusIcon(act, R.id.setting_tv_pwd));
		TextView btn = (TextView) act.findViewById(R.id.setting_btn);
		assertEquals("实名认证", btn.getText().toString());
		// The click must start RealNameIdentifyAct, which getNextStartedActivity takes from the
		// shadow's queue.
		btn.performClick();
		assertEquals(RealNameIdentifyAct.class.getName(), shadowOf(act).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void cardBoundIsSafeAndRefreshesAccount() throws Exception {
		loginAs("13800000001");
		final Activity act = open(new Intent());
		assertEquals(R.drawable.find_yyz, statusIcon(act, R.id.setting_tv_realname));
		assertEquals(R.drawable.find_yyz, statusIcon(act, R.id.setting_tv_bankcard));
		assertEquals("您的账户安全度：高", ((TextView) act.findViewById(R.id.setting_tv_title)).getText().toString());
		assertEquals(View.GONE, act.findViewById(R.id.setting_btn).getVisibility());
		// The cached account arrives separately from the visible layout, so it is waited for
		// before its card count of 1 is read.
		waitFor(() -> LocalDataStore.getInstance().getAccount() != null);
		assertEquals(1, LocalDataStore.getInstance().getAccount().getBank_num());

		// back with unused red packets (envelope 0): the gift dialog, whose button finishes with a result
		act.findViewById(R.id.include_tv_cancel).performClick();
		// The hint dialog is fetched right after the back click, with no wait in between.
		Dialog gift = hintDialog();
		assertEquals("主人，您有一份368元红包壕礼未使用哦\u00a0！", text(gift, R.id.dialog_tv_hint));
		gift.findViewById(R.id.dialog_btn_ensure).performClick();
		// The dialog's ensure button both finishes the activity and sets RESULT_OK as its result.
		assertTrue(act.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(act).getResultCode());
	}

	@Test
	public void quickRechargeBindsCard() throws Exception {
		// real-named, no card
		synchronized (srv) {
			// Emptying the user's bank list under srv's monitor, as the other tests do, leaves
			// this user with no card.
			srv.user("13800000003").banks.clear();
		}
		// the caller (Mine) has the account cached: it gives the minimum recharge
		loginWithAccount("13800000003");

		// The controller is built with a money extra of "500", which the money field must show
		// once the money row is visible.
		ActivityController<SettingAct> ctl = Robolectric.buildActivity(SettingAct.class, new Intent().putExtra("money", "500"));
		Activity act = ctl.setup().get();
		// The money row is waited for along with the layout; it is what the no-card case adds.
		waitFor(() -> act.findViewById(R.id.setting_ll).getVisibility() == View.VISIBLE
				&& act.findViewById(R.id.ll_money).getVisibility() == View.VISIBLE);
		assertEquals(R.drawable.find_wyz, statusIcon(act, R.id.setting_tv_bankcard));
		EditText money = (EditText) act.findViewById(R.id.recharge_et_money);
		assertEquals("500", money.getText().toString());
		TextView btn = (TextView) act.findViewById(R.id.setting_btn);
		assertEquals("快捷充值并绑卡", btn.getText().toString());

		// Three bad inputs each give a toast: an empty field, then 5, which is below the minimum
		// of 10.0, then ".", which is not a number.
		money.setText("");
		btn.performClick();
		assertEquals("金额不能为空!", ShadowToast.getTextOfLatestToast());
		money.setText("5");
		btn.performClick();
		assertEquals("充值金额不能小于10.0!", ShadowToast.getTextOfLatestToast());
		money.setText(".");
		btn.performClick();
		assertEquals("请输入正确的金额!", ShadowToast.getTextOfLatestToast());

		money.setText("500");
		btn.performClick();
		Intent web = shadowOf(act).getNextStartedActivity();
		assertEquals(WebViewMarkAct.class.getName(), web.getComponent().getClassName());
		assertEquals("快捷充值", web.getStringExtra("title"));

		// the WebView's part: fetch the page the app loads, then the page's bridge call
		Activity page = Robolectric.buildActivity(WebViewMarkAct.class, web).setup().get();
		WebView webView = (WebView) page.findViewById(R.id.web_view);
		String url = shadowOf(webView).getLastLoadedUrl();
		// The URL is passed as the assertion message, so a failure shows what was loaded.
		assertTrue(url, url.startsWith(srv.baseUrl() + "member/recharge/doRecharge.html?"));
		// doWebPage runs the loaded page. Its body must carry the data-code attribute checked
		// here, and the page must then finish with RESULT_OK.
		assertTrue(doWebPage(page).contains("data-code=\"9999\""));
		assertTrue(page.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
		// The page's call has made the server record exactly one card for the user and a balance
		// of 50500.0, within 0.001.
		assertEquals(1, srv.user("13800000003").banks.size());
		assertEquals(50500.0, srv.balance("13800000003"), 0.001);

		// Once the page's result reaches SettingAct, the cached account shows one card and the
		// activity finishes.
		returnResult(act, page);
		assertEquals(1, LocalDataStore.getInstance().getAccount().getBank_num());
		assertTrue(act.isFinishing());
	}
}
