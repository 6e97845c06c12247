/*
 * Shows daily benefit records in Item_benefitlist rows: the name, the add date as yyyy-MM-dd, and
 * the interest converted and formatted through ToastUtil. Each row's holder is created by
 * ViewInjector on first use and kept in the view tag for reuse.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RBenefitRjdjBean.Benefit;
import com.rd.app.util.ToastUtil;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_benefitlist;

import java.util.List;

/**
 * 每日收益adapter
 * 
 */
public class BenefitRjdjAdapter extends BaseAdapter {
	private Context context;
	private List<Benefit> benefits;

	public BenefitRjdjAdapter(Context context, List<Benefit> benefits) {
		this.context = context;
		this.benefits = benefits;
	}

	@Override
	public int getCount() {
		return benefits.size();
	}

	@Override
	public Object getItem(int position) {
		return benefits.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		Item_benefitlist item;
		if (view == null) {
			item = ViewInjector.inflate(Item_benefitlist.class,
					LayoutInflater.from(context), null);
			view = item.getRootView();
			view.setTag(item);
		} else {
			item = (Item_benefitlist) view.getTag();
		}

		// Each bind overwrites all three texts, so a recycled row keeps nothing from the record it
		// showed before.
		Benefit bean = benefits.get(position);
		item.benefitlist_tv1.setText(bean.getName());
		item.benefitlist_tv2.setText(ToastUtil.formatDate(bean.getAddTime(), "yyyy-MM-dd"));
		// The interest becomes a Double, then ToastUtil.convertMoney and formatMoney produce the
		// shown text, in that order.
		item.benefitlist_tv_money.setText(ToastUtil.formatMoney(ToastUtil.convertMoney(Double.valueOf(bean.getInterest()))));
		return view;
	}
}
