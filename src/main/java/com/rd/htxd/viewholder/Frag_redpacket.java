/*
 * Declares the ListView and TextView of the frag_redpacket layout, both unassigned here, and
 * returns that layout from getRId.
 */
package com.rd.htxd.viewholder;

import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_redpacket extends BaseFragment2{
	@FieldId(id = R.id.redpacket_lv)
	public ListView redpacket_lv ;
	@FieldId(id = R.id.redpacket_tv)
	public TextView redpacket_tv ;

	@Override
	public int getRId() {
		return R.layout.frag_redpacket;
	}

}
