package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.BindSuccessFrag;

/**
 * <p>
 * 银行卡绑定成功页面
 */
public class BindSuccessAct extends BasicFragmentActivity<BindSuccessFrag> {
}
