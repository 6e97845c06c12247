/*
 * Specializes BasicFragmentActivity with ProductTypeListFrag as its type argument, adding no
 * members.
 */
package com.rd.app.activity.product;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.product.ProductTypeListFrag;

public class ProductTypeAct
        extends
        BasicFragmentActivity<ProductTypeListFrag> {

}
