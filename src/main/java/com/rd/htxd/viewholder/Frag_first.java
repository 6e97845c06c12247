/*
 * Holder with no view fields whose getRId only returns the first_frag layout id.
 */
package com.rd.htxd.viewholder;

import com.alsanex.main.R;
import com.rd.framework.view.BaseFragment2;

public class Frag_first extends BaseFragment2 {

	@Override
	public int getRId() {
		return R.layout.first_frag;

	}

}
