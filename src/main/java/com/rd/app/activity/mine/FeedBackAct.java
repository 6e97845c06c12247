/*
 * Specializes BasicFragmentActivity with FeedBackFrag as its type argument, adding nothing else.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.FeedBackFrag;

public class FeedBackAct
        extends
        BasicFragmentActivity<FeedBackFrag> {

}
