package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.HelpContentFrag;

/**
 * <p>
 * 帮助页面ACT
 */
public class HelpContentAct extends BasicFragmentActivity<HelpContentFrag> {
}
