/*
 * Specializes BasicFragmentActivity with RedeemSuccessFrag as its type argument, adding no
 * members.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.RedeemSuccessFrag;

public class RedeemSuccessAct
		extends
		BasicFragmentActivity<RedeemSuccessFrag> {

}
