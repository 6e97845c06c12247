package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.InviteRecordFrag;

/**
 * <p>
 * 邀请记录activity
 */
public class InviteRecordAct extends BasicFragmentActivity<InviteRecordFrag> {
}
