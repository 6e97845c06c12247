/*
 * Specializes BasicFragmentActivity with AccountSettingFrag as its type argument, adding no
 * members.
 */
package com.rd.app.activity.mine;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.mine.AccountSettingFrag;

public class AccountSettingAct
        extends
        BasicFragmentActivity<AccountSettingFrag> {

}
