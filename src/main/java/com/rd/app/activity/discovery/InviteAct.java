package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.InviteFrag;

/**
 * <p>
 * 邀请有礼activity
 */
public class InviteAct extends BasicFragmentActivity<InviteFrag> {
}
