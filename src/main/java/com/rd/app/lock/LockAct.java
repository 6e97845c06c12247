/*
 * Hosts the gesture-lock fragment and takes over the back key: in check mode it closes only this
 * screen, otherwise it exits the app.
 */
package com.rd.app.lock;

import android.view.KeyEvent;

import com.rd.app.activity.BasicFragmentActivity;
import com.rd.framework.activity.ActivityUtils;

/**
 * 手势密码解锁界面
 * 按返回键时，如果是检查模式就关闭本界面，否则退出程序
 */
public class LockAct extends BasicFragmentActivity<LockFrag> {
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean ret = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN
				&& event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			if ("check".equals(getIntent().getStringExtra("type"))){
				finish();
			}else{
				ActivityUtils.exitApp();
			}
		} else{
			// Back key-up and every other key use default dispatch.
			ret = super.dispatchKeyEvent(event);
		}
		return ret;
	}
}
