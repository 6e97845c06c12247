/*
 * Shows one row per asset entry in a list view: the borrow name, the repayment amount followed by
 * a unit suffix, the principal and the interest. Rows are reused through a view holder kept in the
 * view's tag, and every view is overwritten on each bind.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RTotalAssetBean;
import com.rd.htxd.viewholder.Item_ktasset;

import java.util.List;

public class KtAssetAdapter extends BaseAdapter {

	private Context context;
	private List<RTotalAssetBean.Kt> ktAssets;

	public KtAssetAdapter(Context context,
			List<RTotalAssetBean.Kt> ktAssets) {
		this.context = context;
		this.ktAssets = ktAssets;
	}

	@Override
	public int getCount() {
		return ktAssets.size();
	}

	@Override
	public Object getItem(int index) {
		return ktAssets.get(index);
	}

	@Override
	public long getItemId(int index) {
		// The position doubles as the row id, so an id only stays tied to an entry while the list
		// order stays the same.
		return index;
	}

	@Override
	public View getView(int index, View contentView, ViewGroup arg2) {
		Item_ktasset holder;
		if (contentView == null) {

			holder = com.rd.framework.reflection.ViewInjector.inflate(Item_ktasset.class,
					LayoutInflater.from(context), null);

			contentView = holder.getRootView();
			contentView.setTag(holder);
		} else {
			holder = (Item_ktasset) contentView.getTag();
		}

		RTotalAssetBean.Kt ktasset = ktAssets.get(index);
		holder.ktasset_tv_title.setText(ktasset.getBorrowName());
		// Only this amount gets the suffix; capital and interest show the formatted number alone.
		holder.ktasset_tv_money.setText(ToastUtil.formatMoney(ktasset
				.getRepaymentAccount())
				+ "元");
		holder.ktasset_tv_capital.setText(ToastUtil.formatMoney(ktasset
				.getAccount()));
		holder.ktasset_tv_benefit.setText(ToastUtil.formatMoney(ktasset
				.getInterest()));
		return contentView;
	}
}
