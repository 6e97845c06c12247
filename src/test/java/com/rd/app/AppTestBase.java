package com.rd.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.config.AppConfig;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.lock.LockManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.concurrent.Callable;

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

	@Before
	public void pointAppAtServer() throws Exception {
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
