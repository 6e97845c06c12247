/*
 * Names the item_notice row layout and fills its title and time TextViews from an RNewsBean
 * through setData.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.bean.r.RNewsBean;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_notice extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.item_notice;
	}
	@FieldId(id=R.id.notice_tv_title)
	public TextView notice_tv_title;
	@FieldId(id=R.id.notice_tv_time)
	public TextView notice_tv_time;
	/**
	 * The title comes from getTitle and the time from getAddtime. rNewsBean must be non-null, and
	 * both views must already be bound.
	 */
	public void setData(RNewsBean rNewsBean){
		notice_tv_title.setText(rNewsBean.getTitle());
		notice_tv_time.setText(rNewsBean.getAddtime());
	}


}
