/*
 * Specializes BasicFragmentActivity with AssetFrag as its type argument, adding nothing else.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.AssetFrag;

public class AssetAct
        extends
        BasicFragmentActivity<AssetFrag> {

}
