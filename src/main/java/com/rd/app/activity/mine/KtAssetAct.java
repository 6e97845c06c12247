/*
 * Specializes BasicFragmentActivity with KtAssetFrag as its type argument, adding nothing else.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.KtAssetFrag;

public class KtAssetAct
        extends
        BasicFragmentActivity<KtAssetFrag> {

}
