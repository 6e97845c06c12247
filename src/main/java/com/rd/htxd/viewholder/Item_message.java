/*
 * Names the item_message row layout and tags its views: a CheckBox, a read-state ImageView,
 * TextViews for title, content and time, and the row container message_rl.
 */
package com.rd.htxd.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_message extends BaseFragment2{
	@Override
    public int getRId() {
        return R.layout.item_message;
    }
	
	/**
	 * cb_icon is a CheckBox rather than an ImageView, so it keeps checked state that a recycled
	 * row carries over until it is reset.
	 */
	@FieldId(id=R.id.cb_icon)
	public CheckBox cb_icon;
	@FieldId(id=R.id.iv_read)
	public ImageView iv_read;
	@FieldId(id=R.id.message_tv_title)
	public TextView message_tv_title;
	@FieldId(id=R.id.message_tv_content)
	public TextView message_tv_content;
	@FieldId(id=R.id.message_tv_time)
	public TextView message_tv_time;
	@FieldId(id=R.id.message_rl)
	public RelativeLayout message_rl;

}
