/*
 * Hosts NoticeListFrag with the shared fragment-activity behaviour and adds nothing else.
 */
package com.rd.app.activity;

import com.rd.app.activity.fragment.NoticeListFrag;

public class NoticeListAct extends BasicFragmentActivity<NoticeListFrag> {

}
