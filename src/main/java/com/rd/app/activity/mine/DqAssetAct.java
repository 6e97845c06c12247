/*
 * Specializes BasicFragmentActivity with DqAssetFrag as its type argument, adding nothing else.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.DqAssetFrag;

public class DqAssetAct
        extends
        BasicFragmentActivity<DqAssetFrag> {

}
