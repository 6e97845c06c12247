/*
 * Holds one row's view references for the cash_list_item layout. Each field is tagged with an R.id
 * through @FieldId, and getRId returns the layout those ids belong to. The class only declares the
 * fields, so they are null until code outside the class sets them.
 */
package com.rd.htxd.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Cash_list_item extends BaseFragment2 {
	/**
	 * Typed as LinearLayout, the row's container, unlike most other fields here, which are
	 * TextViews.
	 */
	@FieldId(id = R.id.listview_bg)
	public LinearLayout listview_bg;
	@FieldId(id = R.id.top_line)
	public TextView top_line;


	@FieldId(id = R.id.time_point)
	public TextView time_point;
	@FieldId(id = R.id.listitem_tv_time1)
	public TextView listitem_tv_time1;
	@FieldId(id = R.id.listitem_tv_time2)
	public TextView listitem_tv_time2;
	@FieldId(id = R.id.listitem_tv_money)
	public TextView listitem_tv_money;
	/**
	 * The fee row has two ids: fee_layout for the LinearLayout that wraps it and fee for the
	 * TextView inside it.
	 */
	@FieldId(id = R.id.fee_layout)
	public LinearLayout fee_layout;
	@FieldId(id = R.id.fee)
	public TextView fee;
	@FieldId(id = R.id.cash_money)
	public TextView cash_money;
	@FieldId(id = R.id.cash_status)
	public TextView cash_status;
	@FieldId(id = R.id.listitem_tv_enddivide)
	public TextView listitem_tv_enddivide;
	@FieldId(id = R.id.balance)
	public TextView balance;

	/**
	 * Final, so a subclass cannot swap in a layout that lacks these ids.
	 */
	@Override
	public final int getRId() {
		return R.layout.cash_list_item;
	}
}
