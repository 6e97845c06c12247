/*
 * Declares the PullToRefreshListView from the library package for the frag_productrecord layout,
 * and names that layout through getRId.
 */
package com.rd.htxd.viewholder;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshListView;

public class Frag_productrecord extends BaseFragment2{
	@FieldId(id = R.id.productrecord_lv )
	public PullToRefreshListView productrecord_lv;
	@Override
	public int getRId() {
		return R.layout.frag_productrecord;
	}

}
