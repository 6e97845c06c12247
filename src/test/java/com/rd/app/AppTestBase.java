package com.rd.app;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.google.gson.Gson;
import com.lidroid.xutils.HttpUtils;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.config.AppConfig;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.lock.LockManager;
import com.rd.app.util.ToastUtil;

import org.json.JSONObject;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import server.StubServer;

/**
 * Base of the job tests: starts the backend stand-in, points every URL of AppConfig at it and
 * resets the app's singletons, so that each test starts like a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

	protected static StubServer srv;

	@BeforeClass
	public static void startServer() {
		srv = StubServer.start();
	}

	@AfterClass
	public static void stopServer() {
		srv.stop();
	}

	/** The screens and fragments the test has made, whose countdowns it stops when it ends. */
	private final List<Object> started = new ArrayList<Object>();

	@Before
	public void pointAppAtServer() throws Exception {
		final FragmentManager.FragmentLifecycleCallbacks fragments = new FragmentManager.FragmentLifecycleCallbacks() {
			@Override
			public void onFragmentAttached(FragmentManager fm, Fragment f, android.content.Context context) {
				started.add(f);
			}
		};
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			public void onActivityCreated(Activity a, Bundle b) {
				started.add(a);
				if (a instanceof FragmentActivity) {
					((FragmentActivity) a).getSupportFragmentManager().registerFragmentLifecycleCallbacks(fragments, true);
				}
			}
			public void onActivityStarted(Activity a) {}
			public void onActivityResumed(Activity a) {}
			public void onActivityPaused(Activity a) {}
			public void onActivityStopped(Activity a) {}
			public void onActivitySaveInstanceState(Activity a, Bundle b) {}
			public void onActivityDestroyed(Activity a) {}
		});
		for (Field f : AppConfig.class.getFields()) {
			if (f.getType() == String.class && Modifier.isStatic(f.getModifiers())
					&& !Modifier.isFinal(f.getModifiers())) {
				String v = (String) f.get(null);
				if (v != null && v.startsWith("http")) {
					// keep the path, replace scheme, host and port
					int slash = v.indexOf('/', v.indexOf("//") + 2);
					f.set(null, "http://127.0.0.1:" + srv.port() + (slash < 0 ? "" : v.substring(slash)));
				}
			}
		}
		forgetStores();
		// ToastUtil's fast-click guard keeps its last click in a static field; the clock starts over each test
		Field last = ToastUtil.class.getDeclaredField("lastClickTime");
		last.setAccessible(true);
		last.setLong(null, -100000L);
	}

	/**
	 * Ends what the test started, so that nothing of it reaches the next test's main looper: cancels
	 * every countdown (java.util.Timer field) of its screens and fragments, then lets the requests and
	 * image loads still on their way arrive while this test runs: until the stand-in has no request
	 * open, xUtils none in flight and the main looper nothing to run, for 300 ms in a row.
	 */
	@After
	public void endWhatTheTestStarted() throws Exception {
		for (Object o : started) {
			for (Class<?> c = o.getClass(); c != Object.class; c = c.getSuperclass()) {
				for (Field f : c.getDeclaredFields()) {
					if (f.getType() == Timer.class && !Modifier.isStatic(f.getModifiers())) {
						f.setAccessible(true);
						Timer t = (Timer) f.get(o);
						if (t != null) {
							t.cancel();
						}
					}
				}
			}
		}
		long now = System.currentTimeMillis(), quietSince = now, end = now + 10000;
		int calls = -1;
		while (now - quietSince < 300 && now < end) {
			boolean posted = !shadowOf(Looper.getMainLooper()).isIdle();
			shadowOf(Looper.getMainLooper()).idle();
			int n = calls();
			if (posted || n != calls || inFlight()) {
				calls = n;
				quietSince = now;
			}
			Thread.sleep(20);
			now = System.currentTimeMillis();
		}
		shadowOf(Looper.getMainLooper()).idle();
		forgetStores();
	}

	/** How many requests the stand-in has taken. */
	protected static int calls() {
		synchronized (srv) {
			return srv.calls.size();
		}
	}

	/** Whether a request is open at the stand-in, or in flight in xUtils (one of its threads busy). */
	private static boolean inFlight() throws Exception {
		Field executor = HttpUtils.class.getDeclaredField("executor");
		executor.setAccessible(true);
		return srv.open.get() > 0 || ((ThreadPoolExecutor) executor.get(null)).getActiveCount() > 0;
	}

	/** How many requests to the path (no leading slash) the stand-in has taken. */
	protected static int calls(String path) {
		int n = 0;
		synchronized (srv) {
			for (StubServer.Call c : srv.calls) {
				if (c.path.equals(path)) {
					n++;
				}
			}
		}
		return n;
	}

	/**
	 * Waits until the stand-in has taken more than {@code asked} requests to the path and every request
	 * in flight has been answered and its answer posted to the main looper. The main looper does not
	 * run meanwhile, so its clock stands still: a delayed step of the screen stays behind the answers.
	 */
	protected static void awaitAnswers(String path, int asked) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (calls(path) <= asked || inFlight()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("no answer in 10 s");
			}
			Thread.sleep(10);
		}
	}

	/**
	 * Drops the stores of the app that has run, so that the next app starts like a fresh install: a
	 * store still held would hand its user to the next MyApplication.onCreate (loadUserInfo).
	 */
	private static void forgetStores() throws Exception {
		resetSingleton(LocalDataStore.class);
		resetSingleton(LockManager.class);
		LocalDataStore.cache.clear();
	}

	private static void resetSingleton(Class<?> c) throws Exception {
		Field f = c.getDeclaredField("instance");
		f.setAccessible(true);
		f.set(null, null);
	}

	/** Logs the user in at the stand-in and stores the login as LoginFrag does. */
	protected static RUserInfoBean loginAs(String phone) {
		Gson gson = new Gson();
		RUserInfoBean user = gson.fromJson(gson.toJson(srv.login(phone)), RUserInfoBean.class);
		LocalDataStore.getInstance().setUserInfo(user);
		return user;
	}

	/** Logs in and stores the account as the Mine tab does (account/basic.html). */
	protected static RUserInfoBean loginWithAccount(String phone) throws Exception {
		RUserInfoBean u = loginAs(phone);
		String body = fetch(srv.baseUrl() + "account/basic.html?oauth_token=" + u.getOauth_token() + "&user_id=" + u.getUser_id());
		String data = new JSONObject(body).getJSONObject("res_data").toString();
		LocalDataStore.getInstance().setAccount(new Gson().fromJson(data, RAccountBean.class));
		return u;
	}

	/**
	 * The newest dialog still showing that has the view: a loading dialog (layout loading_dialog) shown
	 * by a request in flight is passed over. Null when none.
	 */
	protected static Dialog dialogWith(int viewId) {
		List<Dialog> shown = ShadowDialog.getShownDialogs();
		for (int i = shown.size() - 1; i >= 0; i--) {
			Dialog d = shown.get(i);
			if (d.isShowing() && d.findViewById(viewId) != null) {
				return d;
			}
		}
		return null;
	}

	/** The newest hint dialog (layout dialog_hint) showing, or null. */
	protected static Dialog hintDialog() {
		return dialogWith(R.id.dialog_tv_hint);
	}

	/** The message of the newest hint dialog showing, or null. */
	protected static String hintText() {
		Dialog d = hintDialog();
		return d == null ? null : text(d, R.id.dialog_tv_hint);
	}

	protected static String text(Activity act, int id) {
		return ((TextView) act.findViewById(id)).getText().toString();
	}

	protected static String text(Dialog dialog, int id) {
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	/** A user's tap: at least a second after the last one (the fast-double-click guard). */
	protected static void tap(View v) {
		shadowOf(Looper.getMainLooper()).idleFor(1100, TimeUnit.MILLISECONDS);
		v.performClick();
	}

	/**
	 * Does the WebView's part of a page in WebViewMarkAct: fetches the URL the app gave it (the stand-in
	 * does the operation) and, on success, calls the JS bridge as the page does. Returns the page.
	 */
	protected static String doWebPage(Activity web) throws Exception {
		WebView view = (WebView) web.findViewById(R.id.web_view);
		String page = fetch(shadowOf(view).getLastLoadedUrl());
		if (page.contains("data-code=\"9999\"")) {
			Object bridge = shadowOf(view).getJavascriptInterface("webReturn");
			bridge.getClass().getMethod("webReturn", String.class).invoke(bridge, "1");
			shadowOf(Looper.getMainLooper()).idle();
		}
		return page;
	}

	/** The fragments that the activity holds in the container. */
	protected static int pagesIn(FragmentActivity a, int container) {
		int n = 0;
		for (Fragment f : a.getSupportFragmentManager().getFragments()) {
			if (f != null && f.getId() == container) {
				n++;
			}
		}
		return n;
	}

	protected static String fetch(String url) throws Exception {
		HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
		InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] b = new byte[4096];
		for (int n; (n = in.read(b)) > 0; ) {
			out.write(b, 0, n);
		}
		return out.toString("UTF-8");
	}

	/** Hands the finished screen's result back to the screen that started it. */
	protected static void returnResult(Activity caller, Activity done) {
		assertTrue(done.isFinishing());
		shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The text of each row of the list (header rows included). */
	protected static List<String> rowTexts(ListView lv) {
		List<String> l = new ArrayList<String>();
		for (int i = 0; i < lv.getAdapter().getCount(); i++) {
			l.add(texts(lv.getAdapter().getView(i, null, lv)));
		}
		return l;
	}

	private static String texts(View v) {
		if (v instanceof TextView) {
			return ((TextView) v).getText().toString() + " ";
		}
		StringBuilder sb = new StringBuilder();
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				sb.append(texts(((ViewGroup) v).getChildAt(i)));
			}
		}
		return sb.toString();
	}

	/** Runs the main looper until the condition holds (answers of the stand-in arrive on other threads). */
	protected static void waitFor(Callable<Boolean> condition) throws Exception {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (condition.call()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("condition not met in 10 s");
			}
			Thread.sleep(20);
		}
	}

	/** Lets pending requests finish: idles the main looper for the given time. */
	protected static void settle(long millis) throws Exception {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
