/*
 * Walks from ProductContentAct's more-info link to ProductDetailAct for product 102 and checks the
 * header, apr and description. It then checks that the documents list loads three entries and that
 * the records tab shows an investor row with the account masked. Finally it buys from the page and
 * checks that the page closes on a successful result. ProductContentTest.product supplies the
 * launch intent.
 */
package com.rd.app.activity.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.AppTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import library.PullToRefreshListView;

/** Product more-info: description, documents and investment records, and buying from there. */
public class ProductDetailTest extends AppTestBase {

	@Test
	public void moreInfoShowsDescriptionDocumentsAndRecords() throws Exception {
		loginWithAccount("13800000003");
		Activity d = Robolectric.buildActivity(ProductContentAct.class, ProductContentTest.product(102, 1)).setup().get();
		waitFor(() -> text(d, R.id.productcontent_tv_title).length() > 0);
		d.findViewById(R.id.productcontent_tv_moreinfo).performClick();
		Intent i = shadowOf(d).getNextStartedActivity();
		assertEquals(ProductDetailAct.class.getName(), i.getComponent().getClassName());

		Activity a = Robolectric.buildActivity(ProductDetailAct.class, i).setup().get();
		assertEquals("稳盈宝NO.2", text(a, R.id.actionbar_tv_title));
		assertEquals("9.5%", text(a, R.id.productdetail_tv_apr));
		assertEquals("立即买入", text(a, R.id.productdetail_btn));
		assertTrue(text(a, R.id.productinfo_tv).startsWith("稳盈宝NO.2：资金用于优质企业短期周转"));

		ListView docs = (ListView) a.findViewById(R.id.productintroduction_lv);
		// The documents load asynchronously; product 102 has three of them.
		waitFor(() -> docs.getAdapter().getCount() == 3);

		a.findViewById(R.id.productdetail_tv_record).performClick();
		// Tapping the record tab moves the ViewPager to index 2, the records page.
		assertEquals(2, ((ViewPager) a.findViewById(R.id.productdetail_vp)).getCurrentItem());
		// getRefreshableView gives the ListView inside the pull-to-refresh wrapper; row 1 must
		// hold the masked account and the amount 10000.00.
		ListView records = ((PullToRefreshListView) a.findViewById(R.id.productrecord_lv)).getRefreshableView();
		waitFor(() -> records.getCount() > 1);
		assertTrue(rowTexts(records).get(1).contains("138****0001 10000.00"));

		// buying from here: the invest screen with the amount typed here
		((EditText) a.findViewById(R.id.productdetail_et_money)).setText("2000");
		a.findViewById(R.id.productdetail_btn).performClick();
		// Buying here behaves like the detail screen: ToInvestAct with request code 3, carrying
		// the amount typed on this page.
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(ToInvestAct.class.getName(), r.intent.getComponent().getClassName());
		assertEquals(3, r.requestCode);
		assertEquals("2000", r.intent.getStringExtra("money"));
		assertEquals("102", r.intent.getStringExtra("id"));
		// bought: this page closes
		shadowOf(a).receiveResult(r.intent, Activity.RESULT_OK, new Intent().putExtra("type", 3));
		// After a type-3 result and an idle looper, the page finishes.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(a.isFinishing());
	}
}
