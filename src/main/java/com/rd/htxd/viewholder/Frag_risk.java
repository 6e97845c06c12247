/*
 * Supplies frag_risk as the layout, with no view fields; getRId is final.
 */
package com.rd.htxd.viewholder;

import com.alsanex.main.R;
import com.rd.framework.view.BaseFragment2;

public class Frag_risk extends BaseFragment2{

	@Override
	public final int getRId() {
		return R.layout.frag_risk;
	}

}
