/*
 * Shows the user's total assets and per-product totals, capital and interest, fetched in one
 * request and reloaded by pull-down. An automatic load shows the refresh indicator only if the
 * request is still pending after 200 ms. The shared refreshing flag is set when a load starts and
 * cleared only by a successful response. Token-expiry codes refresh the token and reload
 * automatically, and the locked-account code shows one reused dialog.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ScrollView;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RTotalAssetBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.util.ToastUtil;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_asset;

import library.PullToRefreshBase;

/**
 * 我的资产
 */
public class AssetFrag extends BasicFragment<Frag_asset> {

	private Dialog lockedDialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setTitleBar(true, "\u6211\u7684\u8d44\u4ea7",null);
		viewHolder.pl_scroll.setPull(true);
		// Only pull-down is enabled; the pull-up callback below is left empty.
		viewHolder.pl_scroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

		initRefresh();

		// Type 2 is the automatic path: the indicator appears only if the request outlasts the 200
		// ms delay.
		loadAssets(2);
	}

	/**
	 * 下拉刷新重新获取资产数据
	 */
	private void initRefresh() {
		viewHolder.pl_scroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
				// Type 1 skips the delayed indicator because a manual pull already shows it.
				loadAssets(1);
			}
			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
			}
		});
	}

	/**
	 * Stays true from the start of a load until a 9999 response, so the delayed Runnable can tell
	 * whether the result has arrived.
	 */
	private boolean refreshing = false;
	/**
	 * 加载用户资产
	 * type: 1:手动下拉刷新 2:自动刷新
	 */
	private void loadAssets(int type) {
		refreshing = true;
		if (type == 2) {
			// new Handler() binds to the calling thread's Looper. Here that is the UI thread, so
			// the Runnable may touch views.
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					// Example: a 9999 response at 150 ms clears the flag, so the check at 200 ms
					// shows nothing; a response at 500 ms arrives after the indicator is shown.
					if (refreshing)
						viewHolder.pl_scroll.setRefreshing();
				}
			},200);
		}
		ApiClient.postRequestWithCallback("member/finanTerm/totalAsset.html", new STokenBean(), RTotalAssetBean.class, new JsonRequestTask<RTotalAssetBean>(getActivity(),false) {
			protected void onSuccess(RTotalAssetBean bean,int code) {
				// The indicator is stopped before any code is checked, so every response code ends
				// the pull state.
				viewHolder.pl_scroll.onRefreshComplete();
				switch (code) {
				case 103:	//token过期
				case 106:
					refreshUserToken(new RefreshCallback() { //更新Token
						@Override
						public void onRefreshed() {
							// After the token refresh the reload uses type 2, so the indicator
							// follows the delayed rule again.
							loadAssets(2);
						}
					});
					break;
				case 104:
					if (lockedDialog == null) {
						lockedDialog = dialogBuilder.showAccountLockedDialog(AssetFrag.this.getActivity());
					}
					if (!lockedDialog.isShowing()) {
						lockedDialog.show();
					}
					break;
				case 9999:
					// The flag is cleared only on success; other codes leave it true.
					refreshing = false;
					// Each amount goes through ToastUtil.formatMoney, and the two product totals
					// also get a currency-suffix string.
					viewHolder.asset_tv_total.setText(ToastUtil.formatMoney(bean.getTotal()));
					viewHolder.asset_tv_money1.setText (ToastUtil.formatMoney(bean.getXftTotal()) + "\u5143");
					viewHolder.asset_tv_capital1.setText(ToastUtil.formatMoney(bean.getXftAccount()));
					viewHolder.asset_tv_benefit1.setText(ToastUtil.formatMoney(bean.getXftInterest()));
					viewHolder.asset_tv_money3.setText (ToastUtil.formatMoney(bean.getBtTotal()) + "\u5143");
					viewHolder.asset_tv_capital3.setText(ToastUtil.formatMoney(bean.getBtAccount()));
					viewHolder.asset_tv_benefit3.setText(ToastUtil.formatMoney(bean.getBtInterest()));
					break;
				}
			}
		});
	}

}
