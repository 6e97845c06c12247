/*
 * Lists UpRate beans in Item_ticketchoose rows with the rate text, the rule name, a fixed usage
 * note and an expiry line. A check image appears only on beans whose isChoose flag is set. getRate
 * exposes the typed bean for a position, and getItem returns that same bean.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.UpRate;
import com.rd.app.util.ToastUtil;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_ticketchoose;

import java.util.List;

public class TicketChooseAdapter extends BaseAdapter{

	private Context context;
	private List<UpRate> rates;
	
	public TicketChooseAdapter(Context context, List<UpRate> rates) {
		this.rates = rates;
		this.context = context;
	}
	
	@Override
	public int getCount() {
		return rates.size();
	}

	@Override
	public Object getItem(int position) {
		return getRate(position);
	}
	
	public UpRate getRate(int position){
		return rates.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		Item_ticketchoose item;
		if(view == null){
			item = ViewInjector.inflate(Item_ticketchoose.class, LayoutInflater.from(context), null);
			view = item.getRootView();
			view.setTag(item);
		}else{
			item = (Item_ticketchoose)view.getTag();
		}
		UpRate bean = rates.get(position);
		item.ticketchoose_tv_apr.setText(bean.getUp_apr());
		item.ticketchoose_tv_title.setText(bean.getRule_name());
		item.ticketchoose_tv_desc.setText("日进斗金不可使用，不可与其他加息券叠加使用");
		// The end time is multiplied by 1000L before formatting, while the other adapters pass
		// their add times straight through. The long literal makes the multiplication long, so a
		// value like 1,700,000,000 × 1000 is not cut down to int range.
		item.ticketchoose_tv_time.setText("有效期至"+ToastUtil.formatDate(bean.getEnd_time()*1000L, "yyyy-MM-dd")+"，请尽快使用");
		// Selection comes from each bean's own flag rather than a stored index. Both branches set
		// visibility, so a recycled row never keeps another ticket's mark.
		if(bean.isChoose()){
			item.ticketchoose_iv.setVisibility(View.VISIBLE);
		}else{
			item.ticketchoose_iv.setVisibility(View.GONE);
		}
		return view;
	}

}
