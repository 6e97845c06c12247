/*
 * Specializes BasicFragmentActivity with QuitFrag as its type argument, adding nothing else.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.QuitFrag;

public class QuitAct
        extends
        BasicFragmentActivity<QuitFrag> {

}
