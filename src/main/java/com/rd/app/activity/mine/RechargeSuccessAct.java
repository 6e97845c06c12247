/*
 * Specializes BasicFragmentActivity with RechargeSuccessFrag as its type argument, adding no
 * members.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.RechargeSuccessFrag;

public class RechargeSuccessAct
        extends
        BasicFragmentActivity<RechargeSuccessFrag> {

}
