/*
 * Shows the investment product list grouped by category. Rows from the last cached server reply
 * appear first, and a fresh request then replaces them. parseProducts flattens each group into a
 * header row (biaotype 0) followed by its products (biaotype 1), in the shared products list the
 * adapter displays, so item clicks index straight into it. A pull-down posts message 1 to
 * refreshHandler, which reloads the list and registers the list listeners again. On the first
 * creation of a calendar day a cached popup image may be shown, and a cached banner image is shown
 * or hidden on every creation.
 */
package com.rd.app.activity.fragment.product;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ScrollView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alsanex.main.util.StringUtils;
import com.rd.act.adapter.FinanceListAdapter;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.product.ProductContentAct;
import com.rd.app.activity.product.ProductOverAct;
import com.rd.app.activity.product.ProductTypeAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.ActBean;
import com.rd.app.bean.r.Bean;
import com.rd.app.bean.r.ListData;
import com.rd.app.bean.r.ResultData;
import com.rd.app.bean.s.SInvestList;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.ApiClient;
import com.rd.app.net.PullRequestTask;
import com.rd.app.net.SignedRequestHelper;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_product_list_item;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 产品列表2
 */
public class ProductListFrag2 extends BasicFragment<Frag_product_list_item> {

	/**
	 * Today's date as "yyyy-MM-dd"; setupBanner compares it with the stored date so the popup is
	 * only considered on the first creation of a day.
	 */
	private String currentDate;
	/**
	 * Sent with each list request and never changed here, so every request asks for page 1.
	 */
	private int currentPage = 1;
	private FinanceListAdapter adapter;
	/**
	 * Backing list for the adapter, mixing header rows and product rows; a server reply clears it
	 * before parsing because parseProducts only appends.
	 */
	private List<Bean> products = new ArrayList<>();
	/**
	 * Set false when a reply arrives; the delayed check in loadProducts shows the refresh
	 * indicator only while it is true.
	 */
	private boolean refreshing = false;
	/**
	 * Kept so the popup dialog is built at most once per fragment instance.
	 */
	private Dialog activityDialog;
	private ActBean popupActivity;
	private ActBean bannerActivity;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		currentDate = ToastUtil.formatDate(new Date().getTime(), "yyyy-MM-dd");

		// The click sends a statistics event before it opens the category screen.
		setTitleBarRightText(false, "理财", "项目分类", new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ApiClient.sendClickStatistics("WB51001", "BT510010001", "项目分类按钮");
				ActivityUtils.startActivity(getActivity(), ProductTypeAct.class);
			}
		});
		try {

			// setupListView creates the adapter that parseProducts writes into, so it must run
			// first; cached rows show at once and are replaced when the server reply clears and
			// refills the list.
			setupListView();
			loadCachedProducts();
			// Mode 2 adds the delayed refresh-indicator check; pull-down reloads use mode 1.
			loadProducts(2);
			setupBanner();

		} catch (Exception e) {
		}
	}

	private void setupListView() {
		// The adapter is built only once, because refreshHandler calls this again after each
		// pull-down; the listeners below are set again each time, replacing the earlier ones.
		if (adapter == null) {
			adapter = new FinanceListAdapter(products, getActivity());
			adapter.setListView(viewHolder.product_list_lv_hd);
			viewHolder.product_list_lv_hd.setAdapter(adapter);
		}

		viewHolder.product_list_lv_hd.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The position indexes products directly, since the adapter shows that same list.
				ApiClient.sendClickStatistics("WB51001", "BT510010003", "BID-" + String.valueOf(products.get(position).getId()));
				Intent intent = new Intent();
				// Header rows open the overview screen with no extras; product rows pass id as a
				// string, uuid and type 1, to the monthly screen for category 2 and to the content
				// screen otherwise.
				if (products.get(position).getBiaotype() == 0) {
					ActivityUtils.startActivity(getActivity(), ProductOverAct.class, intent);
				} else {
					if (products.get(position).getCategory() == 2) {
						intent.putExtra("id", String.valueOf(products.get(position).getId()));
						intent.putExtra("uuid", products.get(position).getUuid());
						intent.putExtra("type", 1);
						ActivityUtils.startActivity(getActivity(), MonthLActivity.class, intent);
					} else {
						intent.putExtra("id", String.valueOf(products.get(position).getId()));
						intent.putExtra("uuid", products.get(position).getUuid());
						intent.putExtra("type", 1);
						ActivityUtils.startActivity(getActivity(), ProductContentAct.class, intent);
					}
				}

			}
		});

		// Only onPullDownToRefresh() triggers a reload, posted through refreshHandler as message 1;
		// onPullUpToRefresh() does nothing.
		viewHolder.pull_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				refreshHandler.sendEmptyMessage(1);
			}
		});
		viewHolder.product_list_lv_hd.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			@Override
			public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
				// Pull-to-refresh on the outer scroll view is allowed only while the list shows
				// its first row, so scrolling up inside the list does not start a reload.
				if (firstVisibleItem == 0) {
					viewHolder.pull_scroll.setPull(true);
				} else {
					viewHolder.pull_scroll.setPull(false);
				}
			}
		});
	}

	private void setupBanner() {

		// The null check covers the case where no date has been stored yet; the date is saved
		// before the dialog is tried, so a missing or inactive popup still uses up the day.
		if (LocalDataStore.getInstance().getOpListDate()==null||!LocalDataStore.getInstance().getOpListDate().equals(currentDate)) {

			LocalDataStore.getInstance().setOpListDate(currentDate);

			if (activityDialog == null) {
				LocalDataStore.getInstance();
				// Reads the static cache by key; the entry must be an ActBean or the cast throws,
				// and only status 1 shows the image.
				popupActivity = (ActBean)LocalDataStore.cache.get("activityJson1");
				if (popupActivity != null && popupActivity.getStatus() == 1) {
					activityDialog = dialogBuilder.createImageDialog(getActivity(), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							activityDialog.dismiss();
						}
					}, popupActivity.getPicPath());
					activityDialog.show();
				}
			}
		}

		LocalDataStore.getInstance();
		// Banner entry: loaded with Glide when its status is 1, otherwise its view is hidden.
		bannerActivity = (ActBean)LocalDataStore.cache.get("activityJson4");

		if (bannerActivity != null && bannerActivity.getStatus() == 1) {
			viewHolder.list_activity_img.setVisibility(View.VISIBLE);
			Glide.with(getActivity()).load(bannerActivity.getPicPath()).into(viewHolder.list_activity_img);
			viewHolder.list_activity_img.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// bannerActivity is read at click time, so the click opens whatever href the
					// field holds then.
					Intent intent = new Intent(getActivity(), WebViewMark2Act.class);
					intent.putExtra("title", "示例平台");
					intent.putExtra("url", bannerActivity.getPicHref());
					ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
				}
			});
		} else {
			viewHolder.list_activity_img.setVisibility(View.GONE);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	/**
	 * 获取产品列表
	 * @param mode 2 时延迟检查刷新状态
	 */
	private void loadProducts(int mode) {
		// The 200 ms delay runs after the request is started; the indicator appears only if
		// refreshing is still true by then.
		if (mode == 2) {
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					if (refreshing) {
						viewHolder.pull_scroll.setRefreshing();
					}
				}
			}, 200);
		}

		SInvestList params = new SInvestList();
		params.setPage(currentPage);

		// Logged-out requests send an empty user id rather than leaving it unset.
		if (!MyApplication.getInstance().hasUserInfo) {
			params.setUser_id("");
		} else {
			params.setUser_id("" + LocalDataStore.getInstance().getUserInfo().getUser_id());
		}

		// onResponse gets the raw body and reads res_code and res_msg itself; getInt and getString
		// throw JSONException if either key is missing.
		SignedRequestHelper.postRequestWithCallback("invest/plaza.html", params, ResultData.class, new PullRequestTask<ResultData>(getActivity(), false) {
			@Override
			protected void onResponse(String responseBody) throws JSONException {
				refreshing = false;
				JSONObject json = new JSONObject(responseBody);
				int res_code = json.getInt("res_code");
				String res_msg = json.getString("res_msg");

				// All these codes are treated as a list reply. The list is cleared first because
				// parseProducts appends. The raw body is cached only after it parses, so
				// loadCachedProducts never reads a body that failed to parse.
				switch (res_code) {
					case 9999:
					case 9995:
					case 205:
					case 210:
					case 222:
					case 103:
					case 104:
					case 105:
					case 106:
						try {
							products.clear();
							parseProducts(responseBody.toString());
							saveProductCache(responseBody.toString());
						} catch (Exception e) {
							e.printStackTrace();
							showErrorMessage(e.getMessage(), false);
						}
						break;

					default:
						// Other codes only end the refresh animation here; on the list path
						// parseProducts ends it instead.
						viewHolder.pull_scroll.onRefreshComplete();
						try {
							handleErrorCode(res_code, res_msg);
						} catch (Exception e) {
							e.printStackTrace();
						}
						break;
				}
			}
		});
	}

	/**
	 * 缓存产品列表
	 */
	private void saveProductCache(String productData) {
		// Stored under "product_data", the key loadCachedProducts reads.
		LocalDataStore.getInstance().saveString("product_data", productData);
	}

	/**
	 * 读取缓存中产品数据
	 */
	private void loadCachedProducts() {
		// This local name shadows the products field, hence this.products below.
		String products = LocalDataStore.getInstance().getPref("product_data");
		// With no cached body, only the network reply fills the list.
		if (!StringUtils.isEmpty(products)) {
			if (adapter == null) {
				adapter = new FinanceListAdapter(this.products, getActivity());
				adapter.setListView(viewHolder.product_list_lv_hd);
				viewHolder.product_list_lv_hd.setAdapter(adapter);
			}
			// Appends without clearing; at creation the list is still empty at this point.
			parseProducts(products);
		}
	}


	private void parseProducts(String responseBody) {
		Gson gson = new Gson();
		ResultData plist = gson.fromJson(responseBody.toString(), ResultData.class);

		List<ListData> list = plist.getRes_data();
		// Example: two groups with 3 and 2 products give 7 rows: header, 3 products, header, 2
		// products. Each product is copied field by field into a new Bean; fields not copied keep
		// Bean's defaults.
		for (ListData data : list) {
			List<Bean> invest_list = data.getInvest_list();
			String invest_name = data.getInvest_name();
			Bean bean2 = new Bean();
			bean2.setText(data.getInvest_name());
			bean2.setBiaotype(0);
			products.add(bean2);
			for (Bean beanTwo : invest_list) {
				Bean bean = new Bean();
				bean.setSystemDate(beanTwo.getSystemDate());
				bean.setPutStartTime(beanTwo.getPutStartTime());
				bean.setAccount(beanTwo.getAccount());
				bean.setAccount_yes(beanTwo.getAccount_yes());
				bean.setAddtime(beanTwo.getAddtime());
				bean.setApr(beanTwo.getApr());
				bean.setApr_minus_increaseRate(beanTwo.getApr_minus_increaseRate());
				bean.setBorrow_time_type(beanTwo.getBorrow_time_type());
				bean.setCategory(beanTwo.getCategory());
				bean.setId(beanTwo.getId());
				bean.setIsDXB(beanTwo.getIsDXB());
				bean.setIs_recommend(beanTwo.getIs_recommend());
				bean.setLowest_account(beanTwo.getLowest_account());
				bean.setOpen_experience(beanTwo.getOpen_experience());
				bean.setShowIncreaseRate(beanTwo.getShowIncreaseRate());
				bean.setStatus(beanTwo.getStatus());
				bean.setTime_limit(beanTwo.getTime_limit());
				bean.setType(beanTwo.getType());
				bean.setUuid(beanTwo.getUuid());
				bean.setName(beanTwo.getName());
				bean.setScales(beanTwo.getScales());
				bean.setBackgroundColor(beanTwo.getBackgroundColor());
				bean.setAprScope(beanTwo.getAprScope());
				bean.setBiaotype(1);
				products.add(bean);
			}
		}
		// setBeans receives the same list the adapter was built with, followed by a redraw.
		adapter.setBeans(products);
		adapter.notifyDataSetChanged();
		viewHolder.pull_scroll.onRefreshComplete();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (adapter != null) {
			// Tells the adapter to stop once the fragment is destroyed.
			adapter.setStopped(true);
		}
	}

	/**
	 * Created as a field with no looper argument, so it handles messages on the thread that builds
	 * the fragment; message 1 reloads in mode 1 and then reapplies the list setup.
	 */
	Handler refreshHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					loadProducts(1);
					setupListView();
					break;
				default:
					break;
			}
		}
	};
}
