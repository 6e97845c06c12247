/*
 * Names the third_frag layout via getRId and exposes one RelativeLayout tagged with the ther id.
 */
package com.rd.htxd.viewholder;

import android.widget.RelativeLayout;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_third extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.third_frag;
	}
	@FieldId(id=R.id.ther)
	public RelativeLayout ther;
}
