/*
 * Specializes BasicFragmentActivity with NewRedPacketChooseFrag as its type argument, adding no
 * members.
 */
package com.rd.app.activity.product;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.product.NewRedPacketChooseFrag;

public class RedPacketChooseAct
		extends
		BasicFragmentActivity<NewRedPacketChooseFrag> {

}
