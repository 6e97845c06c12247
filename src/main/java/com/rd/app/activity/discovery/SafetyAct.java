package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.SafetyFrag;

/**
 * <p>
 * 安全中心activity
 */
public class SafetyAct extends BasicFragmentActivity<SafetyFrag> {
}
