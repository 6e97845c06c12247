/*
 * Specializes BasicFragmentActivity with InvestSuccessFrag as its type argument, adding no
 * members.
 */
package com.rd.app.activity.product;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.product.InvestSuccessFrag;

public class InvestSuccessAct
        extends
        BasicFragmentActivity<InvestSuccessFrag> {

}
