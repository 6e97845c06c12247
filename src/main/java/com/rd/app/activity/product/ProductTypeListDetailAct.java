/*
 * Specializes BasicFragmentActivity with ProductTypeListDetailFrag as its type argument, adding no
 * other members.
 */
package com.rd.app.activity.product;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.product.ProductTypeListDetailFrag;

public class ProductTypeListDetailAct
		extends
		BasicFragmentActivity<ProductTypeListDetailFrag> {

}
