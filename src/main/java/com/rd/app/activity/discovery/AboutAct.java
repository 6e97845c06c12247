/*
 * Activity that adds nothing beyond binding BasicFragmentActivity to AboutFrag.
 */
package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.AboutFrag;

public class AboutAct extends BasicFragmentActivity<AboutFrag> {

}
