/*
 * Activity that adds nothing beyond binding BasicFragmentActivity to SettingFrag.
 */
package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.SettingFrag;

public class SettingAct extends BasicFragmentActivity<SettingFrag> {

}
