/*
 * Shows a paged list of tender-account flow records, with pull-down to reload from the first page
 * and pull-up to fetch the next one. onActivityCreated builds the list and adapter first and then
 * sends the first request. Each request carries the current page number. A successful response
 * either replaces the shared assetFlows list (page 1) or appends to it, then advances page. Codes
 * 103 and 106 refresh the token and repeat the request, and code 104 shows one reused
 * account-locked dialog.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.alsanex.main.util.MessageViewFactory;
import com.rd.act.adapter.AssetFlowListAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RAssetFlowRjdjBean;
import com.rd.app.bean.s.SBenefitBean;
import com.rd.app.util.ToastUtil;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_benefitlist;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 资产流水：投标账户记录
 */
public class AssetFlowHtktFrag extends BasicFragment<Frag_benefitlist>{
	private AssetFlowListAdapter adapter;
	private Dialog lockedDialog;
	/**
	 * The adapter is built over this list, and the response callback clears and fills it in place
	 * before calling notifyDataSetChanged, so the field is never reassigned.
	 */
	private List<RAssetFlowRjdjBean.AssetFlowRjdj> assetFlows = new ArrayList<RAssetFlowRjdjBean.AssetFlowRjdj>();
	/**
	 * Page to request next: starts at 1, is reset to 1 by pull-down, and is incremented only after
	 * a non-empty page has been added.
	 */
	private int page = 1;
	//为false时第一页无数据显示空页面
	private boolean emptyHintPending = false;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initList must run before loadData because the response callback uses adapter, which
		// initList creates.
		initList();
		loadData();
	}

	/**
	 * 初始化列表
	 */
	private void initList() {
		adapter = new AssetFlowListAdapter(getActivity(),assetFlows);
		viewHolder.benefitlist_lv.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.benefitlist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) { // 下拉刷新
				// Resetting page to 1 makes the next successful response clear the list instead of
				// appending to it.
				page = 1;
				loadData();
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) { // 上拉加载更多
				// Pull-up sends the current page unchanged, which already points past the last
				// page loaded.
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
		ApiClient.postRequestWithCallback("member/account/myTenderAccountLogJson.html", sBenefitBean, RAssetFlowRjdjBean.class, new JsonRequestTask<RAssetFlowRjdjBean>(getActivity(),viewHolder.benefitlist_lv) {
			@Override
			protected void onSuccess(RAssetFlowRjdjBean response, int code) {
				// Codes other than 103, 104, 106 and 9999 match no case and change nothing here.
				switch (code) {
				case 103:	//token过期
				case 106:
					refreshUserToken(new RefreshCallback() { //更新Token
						@Override
						public void onRefreshed() {
							// The retry reads page at call time, so a retried pull-up still asks
							// for the same page.
							loadData();
						}
					});
					break;
				case 104:
					// The dialog is created once and kept; the isShowing check stops a second show
					// when several requests report the lock.
					if (lockedDialog == null) {
						lockedDialog = dialogBuilder.showAccountLockedDialog(AssetFlowHtktFrag.this.getActivity());
					}
					if (!lockedDialog.isShowing()) {
						lockedDialog.show();
					}
					break;
				case 9999:
					//第一页无数据，显示空页面
					if (page == 1 && response.getData().size() == 0) {
						// Example: page 1 with zero rows clears old rows, so an emptied account
						// shows no stale entries; page stays 1.
						assetFlows.clear();
						adapter.notifyDataSetChanged();
						// Only while the flag is false is the list given the message view as its
						// empty view; otherwise the flag is set and no view is attached.
						if (!emptyHintPending) {
							viewHolder.benefitlist_lv.setEmptyView(MessageViewFactory.createMessageView("\u60a8\u8fd8\u6ca1\u6709\u8d44\u4ea7\u6d41\u6c34"));
						} else {
							emptyHintPending = true;
						}
						break;
					} else if (page != 1 && response.getData().size() == 0) {
						// Example: page 3 returning zero rows only shows a toast; page is not
						// advanced, so the next pull-up asks for page 3 again.
						ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u5185\u5bb9");
						break;
					}
					// Example: after a pull-down page is 1, so 20 returned rows replace the list
					// and page becomes 2; a later pull-up appends its rows and makes it 3.
					if (page == 1) {
						assetFlows.clear();
					}
					for (RAssetFlowRjdjBean.AssetFlowRjdj assetFlow : response.getData()) {
						assetFlows.add(assetFlow);
					}
					adapter.notifyDataSetChanged();
					page++;
					break;
				}
			}
		});
	}
}
