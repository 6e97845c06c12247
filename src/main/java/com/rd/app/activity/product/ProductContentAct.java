/*
 * Specializes BasicFragmentActivity for ProductContentFrag. Its onActivityResult override only
 * forwards to the superclass, so result delivery is unchanged.
 */
package com.rd.app.activity.product;

import android.content.Intent;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.product.ProductContentFrag;

public class ProductContentAct
		extends
		BasicFragmentActivity<ProductContentFrag> {
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
	}

}
