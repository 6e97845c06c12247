package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.HelpFrag;

/**
 * <p>
 * 帮助页面
 */
public class HelpAct extends BasicFragmentActivity<HelpFrag> {
}
