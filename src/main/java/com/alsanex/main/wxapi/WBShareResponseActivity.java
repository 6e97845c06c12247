/*
 * Receives the result of a Weibo share. When the result code is 0 it reloads the page of the
 * current WebViewMark2Act, and in every case it closes itself at once with RESULT_OK.
 */
package com.alsanex.main.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.PersistableBundle;

import com.alsanex.main.R;
import com.alsanex.main.base.BaseActivity;
import com.alsanex.main.util.ActivityStack;
import com.rd.app.activity.WebViewMark2Act;

public class WBShareResponseActivity extends BaseActivity{
	
	
	
	@Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState,persistentState); 
    }
	
	@Override
    protected void onResume() {
    	super.onResume();
    	if (getIntent() != null) {
            //检查是否包含分享回调数据
            int respCode=getIntent().getIntExtra("_weibo_resp_errcode", -1);
            // The code is read from the "_weibo_resp_errcode" extra. A missing extra reads as -1,
            // which falls to the default branch and only closes the activity.
            switch (respCode) {
                case 0://成功
                	Activity act = ActivityStack.getInstance().getCurrentActivity();
                	if(act != null && act instanceof WebViewMark2Act){
                		((WebViewMark2Act)(act)).reloadPage();
                	}
                    break;
                default:
                    break;
            }
        }
    	// Every path through onResume ends here, so the activity never stays on screen.
    	setResult(Activity.RESULT_OK);
    	finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

	@Override
	protected int getLayoutId() {
		return R.layout.activity_share_response;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected boolean hasTitleBar() {
		return false;
	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected void afterInit() {
	}

	@Override
	protected void handleResult(Object resultObj, Object paramObj, String paramString) {
	}
}
