/*
 * Specializes BasicFragmentActivity with LogFrag as its type argument, adding nothing else.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.LogFrag;

public class LogAct
		extends
		BasicFragmentActivity<LogFrag> {

}
