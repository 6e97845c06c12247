package com.rd.app.activity.fragment.product;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;

import com.rd.act.adapter.ProductRecordDqAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RProductRecordDqBean;
import com.rd.app.bean.s.SProductRecordBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_productrecord;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 定期产品投资记录
 */
public class ProductRecordDqFrag extends BasicFragment<Frag_productrecord> {

	private String productId;
	private int page = 1;
	private ProductRecordDqAdapter adapter;
	private List<RProductRecordDqBean.RecordDq> records = new ArrayList<>();
	private Dialog dialog;
	private boolean firstLoad = true;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Records are fetched for the id the host activity received as a String extra.
		productId = getActivity().getIntent().getStringExtra("id");
		setupList();
		loadRecords();
	}

	private void setupList() {
		adapter = new ProductRecordDqAdapter(getActivity(), records);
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
		SProductRecordBean params = new SProductRecordBean();
		params.setFinanceId(productId);
		params.setPage(page);
		params.setSize(10);

		ApiClient.postRequestWithCallback("member/termFinanceList.html", params, RProductRecordDqBean.class, new JsonRequestTask<RProductRecordDqBean>(getActivity(), viewHolder.productrecord_lv) {
			@Override
			protected void onSuccess(RProductRecordDqBean result, int code) {
				switch (code) {
					case 9999:
						// An empty first page is silent on the initial load and shows a toast on
						// later refreshes; an empty later page also shows a toast. In both cases
						// page is not advanced, so the next onPullUpToRefresh() asks for the same page again.
						if (page == 1 && result.getTermFinanceList().size() == 0) {
							records.clear();
							adapter.notifyDataSetChanged();
							// 如果是第一页并且没有数据
							if (!firstLoad)
								ToastUtil.showToast("暂无投资记录");
							else
								firstLoad = false;
						} else if (page != 1 && result.getTermFinanceList().size() == 0) {
							// 如果不是第一页并且没有数据
							ToastUtil.showToast("没有更多内容");
						} else {
							// Only page 1 replaces the list; later pages append. For example,
							// after pages 1 and 2 of 10 rows, records holds 20 and page is 3.
							if (page == 1)
								records.clear();
							for (RProductRecordDqBean.RecordDq recordDq : result.getTermFinanceList()) {
								records.add(recordDq);
							}
							adapter.notifyDataSetChanged();
							page++;
						}
						break;

					case 103:
					case 106:
						// After the token is refreshed, the same page is requested again.
						refreshUserToken(new RefreshCallback() {
							@Override
							public void onRefreshed() {
								loadRecords();
							}
						});
						break;

					case 104:
						// One dialog per fragment, shown only if it is not already on screen.
						// Codes not listed are ignored.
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
