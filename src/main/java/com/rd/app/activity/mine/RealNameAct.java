/*
 * Specializes BasicFragmentActivity with RealNameFrag as its type argument, adding nothing else.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.RealNameFrag;

public class RealNameAct
        extends
        BasicFragmentActivity<RealNameFrag> {

}
