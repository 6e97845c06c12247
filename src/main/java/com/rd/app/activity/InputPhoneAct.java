package com.rd.app.activity;

import com.rd.app.activity.fragment.InputPhoneFrag;

/**
 * 输入手机号
 */
public class InputPhoneAct extends BasicFragmentActivity<InputPhoneFrag> {

}
