/*
 * First launch screen. If it is not the task root it simply finishes. Otherwise it shows a
 * full-screen logo and, after 3 seconds on a background thread, opens Logining2Act when
 * LocalDataStore reports the run flag set, or WeGuideAct when the flag is not set. WeGuideAct sets
 * that flag when its slides are done.
 */
package com.rd.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.alsanex.main.R;
import com.rd.app.util.ChannelUtil;
import com.rd.app.custom.LocalDataStore;

public class LoginingAct extends BaseAct {
	private LinearLayout logoLayout;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A second instance started on top of an existing task closes at once instead of replaying
		// the splash.
		if (!isTaskRoot()) {
			finish();
		} else {
			getWindow().setFlags(
					WindowManager.LayoutParams.FLAG_FULLSCREEN,
					WindowManager.LayoutParams.FLAG_FULLSCREEN);
			setContentView(R.layout.logining);
			logoLayout = (LinearLayout) findViewById(R.id.mydk_lay_back);
			// Three channel values from the manifest meta-data select an alternate background;
			// every other value uses the default one.
			if (ChannelUtil.getMetaData(this, "UMENG_CHANNEL").equals("10006")
					|| ChannelUtil.getMetaData(this, "UMENG_CHANNEL").equals("10011")
					|| ChannelUtil.getMetaData(this, "UMENG_CHANNEL").equals("10012")) {
				logoLayout.setBackgroundResource(R.drawable.bd_sf);
			} else {
				logoLayout.setBackgroundResource(R.drawable.loding_one);
			}
			new Thread(new LoginingSplashTask()).start();
		}
	}

	@Override
	public void onBackPressed() {
		return;
	}

	public class LoginingSplashTask implements Runnable {

		@Override
		public void run() {

			try {
				if (LocalDataStore.getInstance().isRun()) {
					Thread.sleep(3000);
					Intent intent = new Intent(LoginingAct.this, Logining2Act.class);
					startActivity(intent);
					 finish();
				} else {
					Thread.sleep(3000);
					Intent intent = new Intent(LoginingAct.this, WeGuideAct.class);
					startActivity(intent);
					 finish();
					
				}

			} catch (InterruptedException e) {
				e.printStackTrace();

			}

		}

	}
}
