/*
 * Application subclass that on start sets up logging, crash reporting, push messaging, a system
 * watcher, a shared HTTP client and the image loader, then restores the saved user and records the
 * screen size. It also holds app-wide state: the singleton reference, the current activity, a
 * foreground flag and the hasUserInfo flag that LocalDataStore keeps in step with the stored user.
 */
package com.rd.app.custom;

import android.app.Activity;
import android.app.Application;
import android.util.DisplayMetrics;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import cn.jpush.android.api.JPushInterface;

import com.alsanex.main.R;
import com.lidroid.xutils.HttpUtils;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.rd.app.util.ScreenSize;
import com.rd.app.lock.SystemWatcher;
import com.rd.framework.log.LogManager;
import com.tencent.bugly.crashreport.CrashReport;

public class MyApplication extends Application {

	public static boolean enabled = true;
	private static MyApplication instance;
	private HttpUtils httpUtils;
	public Boolean ready = false;
	public Boolean hasUserInfo = false;
	private Activity currentActivity;
	private boolean foreground;

	public static MyApplication getInstance() {
		if (instance == null)
			instance = new MyApplication();
		return instance;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		LogManager.getInstance().init(this);// 初始化日志
		CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID",
				false);
		JPushInterface.setDebugMode(true); // 设置开启日志,发布时请关闭日志:也就是改为false
		JPushInterface.init(this); // 初始化 JPush
		SystemWatcher m = new SystemWatcher();
		m.start(this);
		// Must come before the LocalDataStore call below, because its constructor calls
		// getInstance().getSharedPreferences; with instance still null, getInstance would build a
		// new object with no context attached.
		instance = this;
		httpUtils = new HttpUtils();
		// Every request made through getHttpUtils shares this 5000 ms socket read timeout and the
		// user agent set next.
		httpUtils.configSoTimeout(5000);
		httpUtils
				.configUserAgent("Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
		initImageLoader();
		// The user stays null here unless LockManager already has lock info.
		LocalDataStore.getInstance().loadUserInfo();
		// 获取客户端分辨率
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		// Raw pixel sizes, kept in static fields for use by layout code.
		ScreenSize.screenWidth = displayMetrics.widthPixels; // 宽度
		ScreenSize.screenHeight = displayMetrics.heightPixels; // 高度
	}

	public void setCurrentActivity(Activity ui) {
		currentActivity = ui;
	}

	public Activity getCurrentActivity() {
		return currentActivity;
	}

	/** Clears the current activity if it is still ui, and not the screen that has come up since. */
	public void clearCurrentActivity(Activity ui) {
		if (currentActivity == ui) {
			currentActivity = null;
		}
	}

	public HttpUtils getHttpUtils() {
		return httpUtils;
	}

	/**
	 * Runs once from onCreate: empty URIs show default_pic, images are cached in memory and on
	 * disk, loading threads run two steps below normal priority, only one size of each image stays
	 * in memory, disk files are named by MD5, and LIFO order loads the newest request first.
	 */
	private void initImageLoader() {
		DisplayImageOptions options = new DisplayImageOptions.Builder()
				.showImageForEmptyUri(R.drawable.default_pic)
				.cacheInMemory(true).cacheOnDisk(true).build();
		// Create global configuration and initialize ImageLoader with this
		// configuration
		ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
				getApplicationContext())
				.defaultDisplayImageOptions(options)
				.threadPriority(Thread.NORM_PRIORITY - 2)
				.denyCacheImageMultipleSizesInMemory()
				// 将保存的时候的URI名称用MD5
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.build();
		// Initialize ImageLoader with configuration.
		ImageLoader.getInstance().init(config);
	}

	public boolean getForeground() {
		return foreground;
	}

	public void setForeground(boolean foreground) {
		this.foreground = foreground;
	}

	/**
	 * 清除Cookies
	 */
	public void clearCookies() {
		// The sync manager is created before use; session and then all cookies are removed, and
		// sync pushes the change to storage.
		CookieSyncManager cookieSyncManager = CookieSyncManager
				.createInstance(getApplicationContext());
		CookieManager cookieManager = CookieManager.getInstance();
		cookieManager.setAcceptCookie(true);
		cookieManager.removeSessionCookie();
		cookieManager.removeAllCookie();
		cookieSyncManager.sync();
	}
}
