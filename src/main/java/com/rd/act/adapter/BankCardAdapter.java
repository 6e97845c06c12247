/*
 * Feeds bank card beans into Item_bank_card rows, showing the bank name and the value of
 * getHide_bank_no. Rows are recycled through the holder stored in each view's tag, and a null list
 * is treated as empty.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.BankCardBean;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_bank_card;

import java.util.List;

/***
 * 银行卡列表adapter
 *
 */
public class BankCardAdapter extends BaseAdapter{
	private Context context;
	private List<BankCardBean> cards;
	
	public BankCardAdapter(Context context, List<BankCardBean> cards) {
		this.context = context;
		this.cards = cards;
	}

	@Override
	public int getCount() {
		// Returning 0 for a null list means the list view never asks getView for a row, so
		// cards.get is not reached in that case.
		return cards == null ? 0 : cards.size();
	}

	@Override
	public Object getItem(int arg0) {
		return cards.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		Item_bank_card item;
		// The holder is created and tagged only for new views, so both texts are reset on every
		// bind to overwrite what a recycled row showed.
		if (view == null) {
			item = ViewInjector.inflate(Item_bank_card.class,
					LayoutInflater.from(context), null);
			view = item.getRootView();
			view.setTag(item);
		} else {
			item = (Item_bank_card) view.getTag();
		}
		BankCardBean bean = cards.get(position);
		item.bankcard_tv_bank.setText(bean.getBank_name());
		item.bankcard_tv_card.setText(bean.getHide_bank_no());
		return view;
	}
}
