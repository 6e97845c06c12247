/*
 * Shows a paged list of sold-out products from "invest/fullList.html". page starts at 1. Pulling
 * down resets it to 1, so the next success replaces the list; pulling up keeps it, so results are
 * appended. page advances only after a 9999 response. The user_id sent is the stored user's id, or
 * an empty string when no user info is loaded.
 */
package com.rd.app.activity.fragment.product;

import android.os.Bundle;
import android.widget.ListView;

import com.rd.act.adapter.ProductListAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RInvestListBean;
import com.rd.app.bean.r.Bean;
import com.rd.app.bean.s.SInvestList;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_product_list;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

/**
 * 已售罄产品列表
 *
 */
public class ProductListFrag extends BasicFragment<Frag_product_list> {

	private List<Bean> productList = new ArrayList<Bean>();
	private ProductListAdapter listAdapter;
	private int page = 1;
	/**
	 * Set true before each request and false after a successful one; it is passed to the request
	 * task along with the list view.
	 */
	private boolean loadingMore = true;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "已售罄", null);
		
		setAdapter();
		getInvestList();
	}

	private void setAdapter() {
		listAdapter = new ProductListAdapter(getActivity(), productList);
		viewHolder.product_list_lv.setMode(PullToRefreshBase.Mode.BOTH);
		viewHolder.product_list_lv
				.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

					@Override
					public void onPullDownToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						loadingMore = true;
						page = 1;
						getInvestList();
					}

					@Override
					public void onPullUpToRefresh(
							PullToRefreshBase<ListView> refreshView) {
						// A failed or empty pull-up leaves page unchanged, so the next pull-up
						// asks for the same page again.
						loadingMore = true;
						getInvestList();
					}
				});
		viewHolder.product_list_lv.setAdapter(listAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	private void getInvestList() {
		SInvestList bean = new SInvestList();

		bean.setPage(page);
		if (!MyApplication.getInstance().hasUserInfo) {
			bean.setUser_id("");
		} else {
			bean.setUser_id(LocalDataStore.getInstance().getUserInfo()
					.getUser_id()
					+ "");
		}

		ApiClient
				.postRequestWithCallback(
						"invest/fullList.html",
						bean,
						RInvestListBean.class,
						new JsonRequestTask<RInvestListBean>(getActivity(),
								viewHolder.product_list_lv, loadingMore) {
							@Override
							protected void onSuccess(RInvestListBean obj,
									int returnCode) {

								List<Bean> list = null;
								switch (returnCode) {
								case 9999:
									// Clearing only for page 1 lets a pull-down replace every row;
									// e.g. after three pull-ups page is 4, a pull-down sets it to
									// 1, and this response replaces the list, while later pages
									// append.
									if (page == 1) {
										productList.clear();
									}
									list = obj.getInvest_list();
									for (Bean bean : list) {
										productList.add(bean);
									}
									loadingMore = false;
									listAdapter.notifyDataSetChanged();
									page++;
									break;
								// 9995 leaves the list and page as they are and shows a toast that
								// depends on whether it was the first page.
								case 9995:
									if (page == 1) {
										ToastUtil.showToast("暂无数据");
									} else {
										ToastUtil.showToast("没有更多内容");
									}
									break;
								default:
									break;
								}
							}
						});
	}
}
