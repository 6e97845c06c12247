/*
 * Points BaseFragment2 at the second_frag layout through getRId and declares no view fields.
 */
package com.rd.htxd.viewholder;

import com.alsanex.main.R;
import com.rd.framework.view.BaseFragment2;

public class Frag_second extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.second_frag;
	}
}
