/*
 * Specializes BasicFragmentActivity with RedeemLogFrag as its type argument, adding no members.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.RedeemLogFrag;

public class RedeemLogAct
        extends
        BasicFragmentActivity<RedeemLogFrag> {

}
