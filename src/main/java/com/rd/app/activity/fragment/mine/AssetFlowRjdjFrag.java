/*
 * Shows a paged list of current-finance account records in the same way as the other asset-flow
 * lists. Each request sends a fixed financeId together with the page number. Page 1 replaces the
 * items list and later pages append to it. The first empty first-page result is silent, and later
 * empty first-page results show a toast. Token-expiry codes retry the same request after a token
 * refresh, and the locked-account code shows one reused dialog.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.rd.act.adapter.AssetFlowDateAdapter;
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
 * 资产流水：活期理财账户记录
 */
public class AssetFlowRjdjFrag extends BasicFragment<Frag_benefitlist>{
	private Dialog lockedDialog;
	private AssetFlowDateAdapter adapter;

	/**
	 * The adapter is built over this list, and callbacks mutate it in place, followed by
	 * notifyDataSetChanged.
	 */
	private List<RAssetFlowRjdjBean.AssetFlowRjdj> items = new ArrayList<RAssetFlowRjdjBean.AssetFlowRjdj>();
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

		// initList creates adapter, which the callback started by loadData relies on, so it must
		// come first.
		initList();
		loadData();
	}

	/**
	 * 初始化列表
	 */
	private void initList() {
		adapter = new AssetFlowDateAdapter(getActivity(),items);
		viewHolder.benefitlist_lv.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.benefitlist_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) { // 下拉刷新
				page = 1;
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
		// Every request sends financeId 1 alongside the page.
		sBenefitBean.setFinanceId(1);
		sBenefitBean.setPage(page);
		ApiClient.postRequestWithCallback("member/account/myCurrentFinanceAccountLogJson.html", sBenefitBean, RAssetFlowRjdjBean.class, new JsonRequestTask<RAssetFlowRjdjBean>(getActivity(),viewHolder.benefitlist_lv) {
			@Override
			protected void onSuccess(RAssetFlowRjdjBean response, int code) {
				switch (code) {
				case 103:	//token过期
				case 106:
					refreshUserToken(new RefreshCallback() { //更新Token
						@Override
						public void onRefreshed() {
							// Retries with whatever page holds when the token refresh completes.
							loadData();
						}
					});
					break;
				case 104:
					// One dialog instance is kept per fragment and shown again only if it is not
					// already visible.
					if (lockedDialog == null) {
						lockedDialog = dialogBuilder.showAccountLockedDialog(AssetFlowRjdjFrag.this.getActivity());
					}
					if (!lockedDialog.isShowing()) {
						lockedDialog.show();
					}
					break;
				case 9999:
					//第一页无数据时提示
					if (page == 1 && response.getData().size() == 0) {
						// Old rows are cleared even when no toast is shown, so a pull-down on an
						// emptied account leaves an empty list.
						items.clear();
						adapter.notifyDataSetChanged();
						// Example: the first load returns no rows, so the flag is still true;
						// nothing is shown and the flag becomes false. A later pull-down that
						// again returns nothing shows the toast.
						if (!emptyHintPending) {
							ToastUtil.showToast("\u6682\u65e0\u8bb0\u5f55");
						} else {
							emptyHintPending = false;
						}
						break;
					} else if (page != 1 && response.getData().size() == 0) {
						// An empty later page only shows a toast, and page stays the same, so the
						// next pull-up requests it again.
						ToastUtil.showToast("\u6ca1\u6709\u66f4\u591a\u5185\u5bb9");
						break;
					}
					// Example: page 1 with 15 rows replaces the list and sets page to 2; the next
					// pull-up appends page 2's rows and sets page to 3.
					if (page == 1) {
						items.clear();
					}
					for (RAssetFlowRjdjBean.AssetFlowRjdj item : response.getData()) {
						items.add(item);
					}
					adapter.notifyDataSetChanged();
					page++;
					break;
				}
			}
		});
	}
}
