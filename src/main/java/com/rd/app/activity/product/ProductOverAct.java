/*
 * Specializes BasicFragmentActivity with ProductListFrag as its type argument, adding no members.
 */
package com.rd.app.activity.product;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.product.ProductListFrag;

public class ProductOverAct
        extends
        BasicFragmentActivity<ProductListFrag> {

}
