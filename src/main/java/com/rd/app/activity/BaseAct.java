/*
 * Base screen that, on creation, tints a translucent status bar on API 19 and up, opens the app's
 * private shared preferences with one editor, and creates a dialog manager. While resumed it
 * registers itself with MyApplication as the current screen, and it clears that registration on
 * destroy. Subclasses share the public params, uriBuilder and preference fields.
 */
package com.rd.app.activity;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.WindowManager;

import com.alsanex.main.R;
import com.lidroid.xutils.http.RequestParams;
import com.rd.app.util.SystemBarTint;
import com.rd.app.util.ScreenSize;
import com.rd.app.custom.MyApplication;
import com.rd.ui.dialog.DialogManager;

public class BaseAct extends FragmentActivity {
  //层管理
  public DialogManager statsTracker = null ;
  public String fragmentTag = null ;
  
	/**
	 * Each screen gets its own request parameters and URI builder, created with the instance and
	 * then reused by subclasses across requests.
	 */
	public RequestParams params = new RequestParams() ;
	public Uri.Builder uriBuilder = new Uri.Builder() ;
	public SharedPreferences preferences;
	public SharedPreferences.Editor preferencesEditor;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Log.i("ActivityManage:", getClass().getName());
		if(Build.VERSION.SDK_INT >= 19){
			    getWindow().setFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
			    	SystemBarTint tintManager = new SystemBarTint(this);
			    	tintManager.setStatusBarTintEnabled(true);
			    	tintManager.setStatusBarTintColor(this.getResources().getColor(R.color.app_statusbar));
		}
		preferences=this.getSharedPreferences(ScreenSize.PREFERENCES_NAME,MODE_PRIVATE);
		// One editor is created per screen and kept, so subclasses write through preferencesEditor
		// instead of calling edit() each time.
		preferencesEditor =preferences.edit();
		//层
	    statsTracker = new DialogManager() ;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cleared here unless the screen that came up next has already set itself in onResume.
		MyApplication.getInstance().clearCurrentActivity(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.getInstance().setCurrentActivity(this);
	

	}

  
}
