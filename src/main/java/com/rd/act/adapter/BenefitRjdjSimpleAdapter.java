/*
 * Shows daily benefit records in Item_benefitlist rows using only two fields: the add date as
 * yyyy-MM-dd in the first text view and the interest in the money view. Rows reuse the holder
 * stored in the view tag.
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
 * 每日收益adapter（只显示日期和收益）
 * 
 */
public class BenefitRjdjSimpleAdapter extends BaseAdapter {
	private Context context;
	private List<Benefit> benefits;

	public BenefitRjdjSimpleAdapter(Context context, List<Benefit> benefits) {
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
		Benefit bean = benefits.get(position);
		item.benefitlist_tv1.setText(ToastUtil.formatDate(bean.getAddTime(), "yyyy-MM-dd"));
		// The second text view is hidden on every bind, so the date takes its place alone.
		item.benefitlist_tv2.setVisibility(View.GONE);
		// Unlike BenefitRjdjAdapter, the interest is shown as String.valueOf produces it, without
		// the convertMoney or formatMoney steps.
		item.benefitlist_tv_money.setText(String.valueOf(bean.getInterest()));
		return view;
	}
}
