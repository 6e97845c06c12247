/*
 * Specializes BasicFragmentActivity with WithdrawSuccessFrag as its type argument, adding no
 * members.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.WithdrawSuccessFrag;

public class WithdrawSuccessAct
        extends
        BasicFragmentActivity<WithdrawSuccessFrag> {

}
