/*
 * Shows a paged list of benefit records with the summed interest above it, using the same paging
 * as the asset-flow lists. Every successful response first updates the total, then replaces the
 * list (page 1) or appends to it and advances page. The first empty first-page result is silent,
 * and later ones show a toast. Token-expiry codes retry after a token refresh, and the
 * locked-account code shows one reused dialog.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.rd.act.adapter.BenefitHtdqAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RBenefitHtdqBean;
import com.rd.app.bean.s.SBenefitBean;
import com.rd.app.util.ToastUtil;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_benefitlist;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 收益列表
 */
public class BenefitHtdqFrag extends BasicFragment<Frag_benefitlist>{
	private Dialog lockedDialog;

	/**
	 * The adapter is built over this list, and the callback clears and fills it in place before
	 * notifyDataSetChanged.
	 */
	private List<RBenefitHtdqBean.Benefit2> benefits = new ArrayList<RBenefitHtdqBean.Benefit2>();
	private BenefitHtdqAdapter adapter;
	/**
	 * Next page to request; reset to 1 by pull-down and incremented only after a non-empty page is
	 * added.
	 */
	private int page = 1;

	//为true时首次无数据不提示
	private boolean emptyHintPending = true;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		initList();
		loadData();
	}
	/**
	 * 初始化列表
	 */
	private void initList() {
		// The shared layout hides the total row by default for other lists; this list shows it.
		viewHolder.benefitlist_ll_total.setVisibility(View.VISIBLE);
		adapter = new BenefitHtdqAdapter(getActivity(),benefits);
		viewHolder.benefitlist_lv.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.benefitlist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) { // 下拉刷新
				page = 1;
				// page must be 1 before the request so the response replaces the list rather than
				// appending.
				loadData();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { // 上拉加载更多
				loadData();
			}
		});
		viewHolder.benefitlist_lv.setAdapter(adapter);
	}

	/**
	 * 加载数据
	 */
	private void loadData() {
		SBenefitBean sBenefitBean = new SBenefitBean();
		sBenefitBean.setPage(page);
		ApiClient.postRequestWithCallback("member/benifit/yieldPlanList.html", sBenefitBean, RBenefitHtdqBean.class, new JsonRequestTask<RBenefitHtdqBean>(getActivity(),viewHolder.benefitlist_lv) {
			@Override
			protected void onSuccess(RBenefitHtdqBean response, int code) {
				switch (code) {
					case 103:	//token过期
					case 106:
						refreshUserToken(new RefreshCallback() { //更新Token
							@Override
							public void onRefreshed() {
								// Retries with the page value current at refresh time, so the same
								// page is requested again.
								loadData();
							}
						});
						break;
					case 104:
						// One dialog is created and reused, and shown only when not already
						// visible.
						if (lockedDialog == null) {
							lockedDialog = dialogBuilder.showAccountLockedDialog(BenefitHtdqFrag.this.getActivity());
						}
						if (!lockedDialog.isShowing()) {
							lockedDialog.show();
						}
						break;
					case 9999:
						// The total is written from every successful response, including empty and
						// later pages, before the list branches run.
						viewHolder.benefit_tv_total.setText(ToastUtil.formatMoney(ToastUtil.formatDouble(Double.valueOf(response.getSumInterest()))));
						//第一页无数据时提示
						if (page == 1 && response.getDataList().size() == 0) {
							// Example: the first load returns no rows, so the flag is true; the
							// list is cleared, no toast appears, and the flag becomes false. A
							// later empty pull-down shows the toast.
							benefits.clear();
							adapter.notifyDataSetChanged();
							if (!emptyHintPending) {
								ToastUtil.showToast("\u6682\u65e0\u6536\u76ca\u8bb0\u5f55");
							} else {
								emptyHintPending = false;
							}
							break;
						} else if (page != 1 && response.getDataList().size() == 0) {
							// An empty later page leaves page unchanged, so the next pull-up
							// requests the same page again.
							ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u5185\u5bb9");
							break;
						}
						// Example: page 1 with 10 rows replaces the list and sets page to 2; a
						// pull-up returning 10 more appends them and sets page to 3.
						if (page == 1) {
							benefits.clear();
						}
						for (RBenefitHtdqBean.Benefit2 benefit : response.getDataList()) {
							benefits.add(benefit);
						}
						adapter.notifyDataSetChanged();
						page++;
						break;
				}
			}
		});
	}
}
