/*
 * Loads tender records page by page for the product id taken from the host activity's intent, into
 * a list that can be pulled both ways. records backs the adapter, page is the next page to
 * request, and firstLoad keeps the first empty result quiet. Codes 103 and 106 refresh the user
 * token and repeat the same request. Code 104 shows one shared account-locked dialog.
 */
package com.rd.app.activity.fragment.product;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.rd.act.adapter.ProductRecordAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RInvestRcordBean;
import com.rd.app.bean.s.SProductRecord;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_productrecord;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 理财/投资记录
 */
public class ProductRecordKtFrag extends BasicFragment<Frag_productrecord> {

	private String productId;
	private int page = 1;
	private ProductRecordAdapter adapter;
	private List<RInvestRcordBean.ProductRecord> records = new ArrayList<>();
	private Dialog dialog;
	private boolean firstLoad = true;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Null if the intent has no "id" extra; it is sent as is.
		productId = getActivity().getIntent().getStringExtra("id");
		setupList();
		loadRecords();
	}

	private void setupList() {
		adapter = new ProductRecordAdapter(getActivity(), records);
		viewHolder.productrecord_lv.setMode(PullToRefreshBase.Mode.BOTH);
		// onPullDownToRefresh() starts over from page 1; onPullUpToRefresh() requests the current
		// value of page, which is one past the last page appended.
		viewHolder.productrecord_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				page = 1;
				loadRecords();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				loadRecords();
			}
		});
		viewHolder.productrecord_lv.setAdapter(adapter);
	}

	private void loadRecords() {
		SProductRecord params = new SProductRecord();
		params.setId(productId);
		params.setPage(page);

		ApiClient.postRequestWithCallback("invest/tenderList.html", params, RInvestRcordBean.class, new JsonRequestTask<RInvestRcordBean>(getActivity(), viewHolder.productrecord_lv) {
			@Override
			protected void onSuccess(RInvestRcordBean result, int code) {
				switch (code) {
					case 9999:
						// Page 1 replaces the list and later pages append; page advances only
						// here, so after pages 1 and 2 load it is 3.
						if (page == 1) {
							records.clear();
						}
						for (RInvestRcordBean.ProductRecord record : result.getTender_list()) {
							records.add(record);
						}
						adapter.notifyDataSetChanged();
						page++;
						break;

					// Treated as an empty result: page stays put, so another pull-up repeats the
					// same page.
					case 9995:
						if (page != 1) {
							// 如果不是第一页并且没有数据
							ToastUtil.showToast("没有更多内容");
						} else if (!firstLoad) {
							ToastUtil.showToast("暂无投资记录");
						} else {
							firstLoad = false;
						}
						break;

					case 103:
					case 106:
						refreshUserToken(new RefreshCallback() {
							@Override
							public void onRefreshed() {
								loadRecords();
							}
						});
						break;

					case 104:
						// The dialog is built once and reused; show() runs only when it is not
						// already showing, so repeated 104 replies do not stack it.
						if (dialog == null)
							dialog = dialogBuilder.showAccountLockedDialog(getActivity());
						if (!dialog.isShowing())
							dialog.show();
						break;
				}
			}
		});
	}
}
