/*
 * Declares the single TextView of the frag_productinfo layout, unassigned here, and names that
 * layout through getRId.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_productinfo extends BaseFragment2{
	@FieldId(id = R.id.productinfo_tv )
	public TextView productinfo_tv;
	@Override
	public int getRId() {
		return R.layout.frag_productinfo;
	}

}
