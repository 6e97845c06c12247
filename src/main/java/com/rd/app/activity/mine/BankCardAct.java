/*
 * Specializes BasicFragmentActivity with BankCardFrag as its type argument, adding nothing else.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.BankCardFrag;

public class BankCardAct
        extends
        BasicFragmentActivity<BankCardFrag> {

}
