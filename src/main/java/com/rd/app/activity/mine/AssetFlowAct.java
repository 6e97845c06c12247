/*
 * Specializes BasicFragmentActivity with AssetFlowFrag as its type argument, adding no members.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.AssetFlowFrag;

public class AssetFlowAct
        extends
        BasicFragmentActivity<AssetFlowFrag> {

}
