/*
 * Lists bank entries as "bank name, two spaces, hidden number" rows and shows an image only on the
 * row whose position equals selectedIndex. setBanks and setSelectedIndex change fields only, so
 * callers must notify the adapter before the list redraws.
 */
package com.rd.act.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RToCashBean.Bank;
import com.rd.app.custom.MyApplication;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_cardlist;

import java.util.List;

/***
 * 银行卡列表adapter
 *
 */
public class CardListAdapter extends BaseAdapter {
	private List<Bank> banks;
	/**
	 * This defaults to 0, so the first row shows the mark until setSelectedIndex is called. An
	 * index outside the list marks no row.
	 */
	private int selectedIndex;


	public CardListAdapter(List<Bank> banks) {
		this.banks = banks;
	}

	public void setBanks(List<Bank> banks){
		this.banks = banks;
	}
	
	/***设置选中项**/
	public void setSelectedIndex(int selectedIndex){
		this.selectedIndex = selectedIndex;
	}

	@Override
	public int getCount() {
		return banks.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup viewgroup) {
		Item_cardlist item;

		if (convertView == null) {
			item = ViewInjector.inflate(Item_cardlist.class,
					LayoutInflater.from(MyApplication.getInstance()), null);
			convertView = item.getRootView();
			convertView.setTag(item);
		} else {
			item = (Item_cardlist) convertView.getTag();
		}
		if(banks.size()>0){
			Bank bean = banks.get(position);
			item.cardlist_tv.setText(bean.getBankName()+"  "+bean.getHideBankNo());
			// Both branches set visibility, so a recycled row that was marked loses the mark when
			// it is bound to another position.
			if(position == selectedIndex){
				item.cardlist_iv.setVisibility(View.VISIBLE);
			}else{
				item.cardlist_iv.setVisibility(View.GONE);
			}
		}
		return convertView;
	}
}
