/*
 * Screen shown after registration that hosts RegisterSuccessFrag. Back opens LockSetupAct with
 * lock_setup set to 1 and finishes this screen instead of returning to the previous one.
 */
package com.rd.app.activity;

import android.content.Intent;

import com.rd.app.activity.fragment.RegisterSuccessFrag;
import com.rd.app.lock.LockSetupAct;
import com.rd.framework.activity.ActivityUtils;

public class RegisterSuccessAct extends BasicFragmentActivity<RegisterSuccessFrag> {
    @Override
    public void onBackPressed() {
    	Intent intent_set = new Intent();
		intent_set.putExtra("lock_setup", 1);
    	ActivityUtils.startActivityAndFinish(this, LockSetupAct.class,intent_set);
    }
}
