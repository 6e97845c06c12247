package com.rd.app.lock;

import com.rd.app.activity.BasicFragmentActivity;

/**
 * 设置手势密码界面。extra lock_setup: 1 after logging in, 2 from the register success button;
 * without it the lock is being changed (after a "check" unlock).
 */
public class LockSetupAct extends BasicFragmentActivity<LockSetupFrag> {
}
