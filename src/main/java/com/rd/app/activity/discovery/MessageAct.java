package com.rd.app.activity.discovery;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.app.activity.fragment.discovery.MessageFrag;

/**
 * <p>
 * 通知详情activity
 */
public class MessageAct extends BasicFragmentActivity<MessageFrag> {
}
