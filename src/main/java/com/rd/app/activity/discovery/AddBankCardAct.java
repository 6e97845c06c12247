package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.AddBankCardFrag;

/**
 * <p>
 * 添加银行卡activity
 */
public class AddBankCardAct extends BasicFragmentActivity<AddBankCardFrag> {

}
