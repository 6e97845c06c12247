/*
 * Names the item_my_msg row layout and tags a CheckBox, a red marker ImageView, and TextViews for
 * app name, title, content and time.
 */
package com.rd.htxd.viewholder;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Item_my_msg extends BaseFragment2{
	/**
	 * getRId is final, so subclasses cannot change the layout.
	 */
	@Override
    public final  int getRId() {
        return R.layout.item_my_msg;
    }
	
	@FieldId(id=R.id.msg_iv_check)
	public CheckBox msg_iv_check;
	@FieldId(id=R.id.msg_iv_red)
	public ImageView msg_iv_red;
	@FieldId(id=R.id.msg_tv_appname)
	public TextView msg_tv_appname;
	@FieldId(id=R.id.msg_tv_title)
	public TextView msg_tv_title;
	@FieldId(id=R.id.msg_tv_content)
	public TextView msg_tv_content;
	@FieldId(id=R.id.msg_tv_time)
	public TextView msg_tv_time;

}
