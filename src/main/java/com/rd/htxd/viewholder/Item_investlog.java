/*
 * Names the item_investlog row layout and tags its views with @FieldId. These are the outer row
 * and a left-hand LinearLayout, plus TextViews for title, time, two benefit values, three capital
 * values, the rate and the quit text. The class only declares them, and the list adapter that
 * fills a row is outside this class.
 */
package com.rd.htxd.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_investlog extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.item_investlog;
	}
	
	@FieldId(id=R.id.investlog_ll)
	public LinearLayout investlog_ll;
	@FieldId(id=R.id.investlog_tv_title)
	public TextView investlog_tv_title;
	@FieldId(id=R.id.investlog_tv_time)
	public TextView investlog_tv_time;
	@FieldId(id=R.id.investlog_tv_benefit)
	public TextView investlog_tv_benefit;
	
	/**
	 * investlog_tv_benefit2 and the capital, capital1 and capital2 TextViews are separate views.
	 * Each value needs its own setText.
	 */
	@FieldId(id=R.id.investlog_tv_benefit2)
	public TextView investlog_tv_benefit2;
	
	@FieldId(id=R.id.investlog_tv_capital)
	public TextView investlog_tv_capital;
	@FieldId(id=R.id.investlog_tv_capital1)
	public TextView investlog_tv_capital1;
	@FieldId(id=R.id.investlog_tv_capital2)
	public TextView investlog_tv_capital2;
	
	/**
	 * investlog_ll_left is a container distinct from investlog_ll. Its visibility or layout can
	 * change without affecting the whole row.
	 */
	@FieldId(id=R.id.investlog_ll_left)
	public LinearLayout investlog_ll_left;
	@FieldId(id=R.id.investlog_tv_apr)
	public TextView investlog_tv_apr;
	
	@FieldId(id=R.id.investlog_tv_quit)
	public TextView investlog_tv_quit;
	
	

}
