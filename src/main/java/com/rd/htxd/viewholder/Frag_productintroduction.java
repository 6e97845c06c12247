/*
 * Declares the ListView of the frag_productintroduction layout, with no adapter set here, and
 * returns that layout from getRId.
 */
package com.rd.htxd.viewholder;

import android.widget.ListView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_productintroduction extends BaseFragment2{
	@FieldId(id = R.id.productintroduction_lv )
	public ListView productintroduction_lv;
	@Override
	public int getRId() {
		return R.layout.frag_productintroduction;
	}

}
