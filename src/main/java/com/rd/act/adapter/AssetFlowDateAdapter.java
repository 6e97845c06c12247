/*
 * Binds asset-flow records to the same Item_assetflow rows as the other asset-flow adapters, but
 * shows only the add date (yyyy-MM-dd) and a signed amount. Rows are recycled through the holder
 * kept in each view's tag, which ViewInjector creates when no view is passed in.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RAssetFlowRjdjBean.AssetFlowRjdj;
import com.rd.app.util.ToastUtil;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_assetflow;

import java.util.List;

public class AssetFlowDateAdapter extends BaseAdapter {
	private Context context;
	private List<AssetFlowRjdj> items;

	public AssetFlowDateAdapter(Context context, List<AssetFlowRjdj> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Item_assetflow item;
		if (view == null) {
			item = ViewInjector.inflate(Item_assetflow.class, LayoutInflater.from(context),
					null);
			view = item.getRootView();
			view.setTag(item);
		} else {
			item = (Item_assetflow) view.getTag();
		}
		AssetFlowRjdj bean = items.get(position);
		item.assetflow_tv1.setText(ToastUtil.formatDate(bean.getAddTime(),
				"yyyy-MM-dd"));
		// The second text view is hidden on every bind, so the date in the first view stands
		// alone. Recycled rows stay hidden because nothing here makes that view visible again.
		item.assetflow_tv2.setVisibility(View.GONE);
		// Types 0 and 1 show a plus sign in one colour, and type 2 shows a minus sign in another.
		// For example, type 0 with money 50 shows "+" before formatMoney's text for 50.
		switch (bean.getType()) {
		case 0:
			item.assetflow_tv_money.setText("+"
					+ ToastUtil.formatMoney(bean.getMoney()));
			item.assetflow_tv_money.setTextColor(0xFF77BAEE);
			break;
		case 1:
			item.assetflow_tv_money.setText("+"
					+ ToastUtil.formatMoney(bean.getMoney()));
			item.assetflow_tv_money.setTextColor(0xFF77BAEE);
			break;
		case 2:
			item.assetflow_tv_money.setText("-"
					+ ToastUtil.formatMoney(bean.getMoney()));
			item.assetflow_tv_money.setTextColor(0xFFFF9178);
			break;
		}
		return view;
	}
}
