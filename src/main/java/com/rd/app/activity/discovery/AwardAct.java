package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.AwardFrag;

/**
 * <p>
 * 奖励activity
 */
public class AwardAct extends BasicFragmentActivity<AwardFrag> {
}
