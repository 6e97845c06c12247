/*
 * Specializes BasicFragmentActivity with Old_RedeemLogFrag as its type argument, adding no
 * members.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.Old_RedeemLogFrag;

public class Old_RedeemLogAct
        extends
        BasicFragmentActivity<Old_RedeemLogFrag> {

}
