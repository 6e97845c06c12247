package com.rd.app.activity;

import com.rd.app.activity.fragment.RegisterFrag;

/**
 * 注册
 */
public class RegisterAct extends BasicFragmentActivity<RegisterFrag> {

}
