/*
 * Shows benefit records in Item_benefitlist rows: the name, the yes-time date as yyyy-MM-dd, and
 * an amount run through ToastUtil's money helpers. Row views are recycled through the holder
 * stored in their tag, and the list is read by position on each bind.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RBenefitHtdqBean.Benefit2;
import com.rd.app.util.ToastUtil;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_benefitlist;

import java.util.List;

/**
 * 到期收益adapter
 * 
 */
public class BenefitHtdqAdapter extends BaseAdapter {
	private Context context;
	private List<Benefit2> benefits;

	public BenefitHtdqAdapter(Context context, List<Benefit2> benefits) {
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
		Benefit2 bean = benefits.get(position);
		item.benefitlist_tv1.setText(bean.getName());
		// The date comes from getYesTime, where the daily-benefit adapters use getAddTime.
		item.benefitlist_tv2.setText(ToastUtil.formatDate(bean.getYesTime(), "yyyy-MM-dd"));
		// The amount passes through three steps: it is made into a Double, converted by
		// ToastUtil.convertMoney, and then formatted by ToastUtil.formatMoney before it is set as
		// text.
		item.benefitlist_tv_money.setText(ToastUtil.formatMoney(ToastUtil.convertMoney(Double.valueOf(bean.getYesYidlds()))));
		return view;
	}
}
