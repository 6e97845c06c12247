/*
 * Specializes BasicFragmentActivity with ProductMonthAddFrag, a class from the same package,
 * adding nothing else.
 */
package com.rd.app.activity.product;

import com.rd.app.activity.BasicFragmentActivity;

public class MonthAddAct
		extends
		BasicFragmentActivity<ProductMonthAddFrag> {

}
