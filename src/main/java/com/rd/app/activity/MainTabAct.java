/*
 * Main tab screen. It reads an optional type extra once on creation and, on the first resume where
 * that extra equals "1001", selects the tab named by the index extra. The back key exits the whole
 * app, and permission results are passed on to the hosted tab fragment.
 */
package com.rd.app.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.alsanex.main.util.StringUtils;
import com.rd.app.activity.fragment.MainTabFrag;
import com.rd.framework.activity.ActivityUtils;

public class MainTabAct extends BasicFragmentActivity<MainTabFrag> {
    private String pendingType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pendingType = getIntent().getStringExtra("type");
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!StringUtils.isEmpty(pendingType)) {
            if ("1001".equals(pendingType)) {
            	// Clearing the value makes the tab switch happen only once, so later resumes keep
            	// the tab the user chose.
            	pendingType = "";
                selectTab(Integer.valueOf(getIntent().getStringExtra("index")));
            }
        }
    }

    /**
     * 选中其中的一个切换项
     */
    public void selectTab(int index) {
        if (null != fragment) {
            fragment.selectTab(index);
        }
    }
    
    public boolean dispatchKeyEvent(KeyEvent key) {
    	boolean tag=false;
    	// Only the back key's down event is consumed; its up event and all other keys go through
    	// normal dispatch.
    	if (key.getAction() == KeyEvent.ACTION_DOWN
				&& key.getKeyCode() == KeyEvent.KEYCODE_BACK) {
			ActivityUtils.exitApp();
			tag = true;
		} else {
			tag = super.dispatchKeyEvent(key);
		}
    	return tag;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (null != fragment) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
	public boolean onTouchEvent(MotionEvent event) {
		return super.onTouchEvent(event);
	}
}
