/*
 * Specializes BasicFragmentActivity with BenefitFrag as its type argument, adding nothing else.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.BenefitFrag;

public class BenefitAct
        extends
        BasicFragmentActivity<BenefitFrag> {

}
