/*
 * Shows a product's extra pages in a three-tab pager and lets the user buy from a bottom button.
 * onActivityCreated reads the host activity's intent extras for the title, rate, button text,
 * button state and product type, and the type picks the third page's fragment. Tab clicks and
 * pager swipes both end in selectTab, so the highlighted tab always follows the current page. The
 * buy button runs account checks and then opens the invest page for a result, and a result of type
 * 3 closes the host activity.
 */
package com.rd.app.activity.fragment.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.act.adapter.CommonFragmentAdapter;
import com.rd.app.activity.discovery.SettingAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.product.ToInvestAct;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_productdetail;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品更多信息：项目详情、相关文件、投资记录三页，底部可输入金额买入。
 * All pages and the buy button read the extras that ProductContentFrag put on this activity's
 * intent.
 */
public class ProductDetailFrag extends BasicFragment<Frag_productdetail> implements View.OnClickListener {
	/**
	 * Pager pages in tab order: index i here must match tabs[i] and the setCurrentItem index used
	 * for that tab in onClick.
	 */
	private List<Fragment> fragments;
	private TextView[] tabs;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		Intent intent = getActivity().getIntent();
		setTitleBar(true, intent.getStringExtra("productName"), null);
		viewHolder.productdetail_tv_apr.setText(intent.getStringExtra("apr") + "%");
		viewHolder.productdetail_btn.setText(intent.getStringExtra("desc"));
		// The button stays disabled unless the intent carries canBuy as true.
		viewHolder.productdetail_btn.setEnabled(intent.getBooleanExtra("canBuy", false));
		viewHolder.productdetail_btn.setOnClickListener(this);
		// A missing type defaults to 1, which gets the same record page as any value other than 2
		// or 3.
		initPager(intent.getIntExtra("type", 1));
	}

	private void initPager(int type) {
		fragments = new ArrayList<Fragment>();
		fragments.add(new ProductInfoFrag());
		fragments.add(new ProductIntroductionFrag());
		// 投资记录: type 1 快投标, 2 日进斗金, 3 定期
		if (type == 2) {
			fragments.add(new ProductRecordRjFrag());
		} else if (type == 3) {
			fragments.add(new ProductRecordDqFrag());
		} else {
			fragments.add(new ProductRecordKtFrag());
		}
		tabs = new TextView[]{viewHolder.productdetail_tv_detail, viewHolder.productdetail_tv_introduction,
				viewHolder.productdetail_tv_record};
		viewHolder.productdetail_vp.setAdapter(new CommonFragmentAdapter(getChildFragmentManager(), fragments));
		// With three pages, a limit of 2 keeps every page alive once created, so switching tabs
		// does not rebuild them.
		viewHolder.productdetail_vp.setOffscreenPageLimit(2);
		viewHolder.productdetail_vp.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectTab(position);
			}
		});
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		// onPageSelected is not fired for the first page when the adapter is set, so the first
		// highlight is set here.
		selectTab(0);
	}

	private void selectTab(int index) {
		for (int i = 0; i < tabs.length; i++) {
			// Resource 0 removes the background from each tab that is not selected.
			tabs[i].setBackgroundResource(i == index ? R.drawable.shape_blue_bg : 0);
			tabs[i].setTextColor(i == index ? 0xffffffff : 0xff666666);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.productdetail_tv_detail:
				// Jumps without animation; the page listener then moves the highlight, and if the
				// page was already shown the highlight is already right.
				viewHolder.productdetail_vp.setCurrentItem(0, false);
				break;
			case R.id.productdetail_tv_introduction:
				viewHolder.productdetail_vp.setCurrentItem(1, false);
				break;
			case R.id.productdetail_tv_record:
				viewHolder.productdetail_vp.setCurrentItem(2, false);
				break;
			case R.id.productdetail_btn:
				buy();
				break;
		}
	}

	/**
	 * Same checks as the buy button of ProductContentFrag, then the invest page with this page's
	 * extras and the typed amount.
	 */
	private void buy() {
		RAccountBean account = LocalDataStore.getInstance().getAccount();
		// A null account skips both checks and goes straight to the invest page. Without real-name
		// status 1, or with no bank card, the user goes to the settings page with the typed amount
		// and type 3.
		if (account != null && (account.getRealname_status() != 1 || account.getBank_num() == 0)) {
			Intent intent = new Intent();
			intent.putExtra("money", viewHolder.productdetail_et_money.getText().toString().trim());
			intent.putExtra("type", 3);
			ActivityUtils.startActivity(getActivity(), SettingAct.class, intent);
			return;
		}
		// Checked only after the real-name and bank-card check has passed.
		if (account != null && account.getTenderFreeze() == 1) {
			ToastUtil.showToast("您的投标权限已被冻结");
			return;
		}
		// Copies every extra of this activity's intent, so the invest page gets the same product
		// data that filled this page; only content is dropped from the copy.
		Intent intent = new Intent(getActivity().getIntent());
		intent.removeExtra("content");
		intent.putExtra("money", viewHolder.productdetail_et_money.getText().toString().trim());
		// Request code 3 is the one onActivityResult checks.
		ActivityUtils.startActivity(getActivity(), ToInvestAct.class, intent, 3);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Result type 3 (bought) closes this page; ProductContentFrag resets itself on return.
		if (requestCode == 3 && data != null && data.getIntExtra("type", -1) == 3) {
			// Reached only when data is non-null and carries type 3; a cancelled result or any
			// other type leaves the page open.
			ActivityUtils.finishActivity(getActivity());
		}
	}
}
