/*
 * Specializes BasicFragmentActivity with TicketChooseFrag as its type argument, adding nothing
 * else.
 */
package com.rd.app.activity.product;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.product.TicketChooseFrag;

public class TicketChooseAct extends BasicFragmentActivity<TicketChooseFrag> {
}
