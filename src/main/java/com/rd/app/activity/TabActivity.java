/*
 * Hosts TabFrag with the shared fragment-activity behaviour and adds nothing else.
 */
package com.rd.app.activity;

public class TabActivity extends BasicFragmentActivity<TabFrag> {

}
