/*
 * Specializes BasicFragmentActivity with InvestDetailsFrag as its type argument, adding no
 * members.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.InvestDetailsFrag;

public class InvestDetailsAct
        extends
        BasicFragmentActivity<InvestDetailsFrag> {

}
