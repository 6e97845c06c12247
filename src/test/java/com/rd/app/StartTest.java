package com.rd.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.Logining2Act;
import com.rd.app.activity.LoginingAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.WeGuideAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.util.ScreenSize;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The start (README "Start"): the app as its launcher starts it, against the backend stand-in.
 * First start: splash, the three guide slides, the main tabs with the home page; next start: splash,
 * countdown, the main tabs. Writes a PNG of each screen to target/screens/ and prints which activity
 * is showing.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest extends AppTestBase {

	private int shot;

	@Test
	public void startRunsSplashGuideAndCountdownToTheHomePage() throws Exception {
		// MyApplication.onCreate ran to its last line
		assertSame(RuntimeEnvironment.getApplication(), MyApplication.getInstance());
		assertTrue(ImageLoader.getInstance().isInited());
		assertEquals(720, ScreenSize.screenWidth);

		// First run: the splash opens the guide after 3 s and finishes
		long t0 = System.currentTimeMillis();
		Activity splash = launch();
		screen(splash, "splash");
		Intent next = nextStarted(splash);
		assertTrue(System.currentTimeMillis() - t0 >= 3000);
		assertEquals(WeGuideAct.class.getName(), next.getComponent().getClassName());
		waitFor(splash::isFinishing);

		// The guide: three slides, Done opens the main tabs and stores that the guide was seen
		WeGuideAct guide = Robolectric.buildActivity(WeGuideAct.class, next).setup().get();
		assertEquals(3, ((ViewPager) find(guide, ViewPager.class)).getAdapter().getCount());
		screen(guide, "guide-1");
		click(guide, "下一页");
		screen(guide, "guide-2");
		click(guide, "下一页");
		assertTrue(guide.findViewById(R.id.ther).isShown());
		screen(guide, "guide-3");
		click(guide, "完成");
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals(MainTabAct.class.getName(), next.getComponent().getClassName());
		assertTrue(guide.isFinishing());
		assertTrue(LocalDataStore.getInstance().isRun());

		// the home page, with banners and product cards from the stand-in
		ActivityController<MainTabAct> first = Robolectric.buildActivity(MainTabAct.class, next).setup();
		checkHomePage(first.get());
		screen(first.get(), "main-home");
		// the day's activity popup of the stand-in over the home page
		waitFor(() -> dialogWith(R.id.dialoghint_iv) != null);
		Dialog popup = dialogWith(R.id.dialoghint_iv);
		System.out.println("showing: MainTabAct with the activity popup");
		screen(first.get().getWindow().getDecorView(), popup.getWindow().getDecorView(), "main-home-popup");
		popup.dismiss();
		first.pause().stop().destroy();

		// Next start: the splash opens the countdown, which counts down and opens the main tabs after 4 s
		t0 = System.currentTimeMillis();
		splash = launch();
		screen(splash, "splash");
		next = nextStarted(splash);
		assertTrue(System.currentTimeMillis() - t0 >= 3000);
		assertEquals(Logining2Act.class.getName(), next.getComponent().getClassName());
		waitFor(splash::isFinishing);
		t0 = System.currentTimeMillis();
		ActivityController<Logining2Act> counting = Robolectric.buildActivity(Logining2Act.class, next).create();
		final Logining2Act countdown = counting.get();
		final TextView count = (TextView) countdown.findViewById(R.id.M);
		final List<String> seen = new ArrayList<String>();
		// read before the main looper runs the ticks that a slow start lets pass
		seen.add(count.getText().toString());
		counting.start().postCreate(null).resume().visible().topActivityResumed(true);
		screen(countdown, "countdown");
		final Intent[] main = new Intent[1];
		waitFor(() -> {
			if (!seen.get(seen.size() - 1).equals(count.getText().toString())) {
				seen.add(count.getText().toString());
			}
			return (main[0] = shadowOf(countdown).getNextStartedActivity()) != null;
		});
		assertTrue(System.currentTimeMillis() - t0 >= 4000);
		// counts down from 5 a second at a time (a slow machine may skip a number)
		assertEquals("5", seen.get(0));
		assertTrue(seen.toString(), seen.size() >= 3);
		for (int i = 1; i < seen.size(); i++) {
			assertTrue(seen.toString(), Integer.parseInt(seen.get(i)) < Integer.parseInt(seen.get(i - 1)));
		}
		assertEquals(MainTabAct.class.getName(), main[0].getComponent().getClassName());
		// the timer thread starts MainTabAct and then finishes the splash
		waitFor(countdown::isFinishing);

		MainTabAct tabs = Robolectric.buildActivity(MainTabAct.class, main[0]).setup().get();
		checkHomePage(tabs);
		screen(tabs, "main-home");

		// the other tabs, each with its title bar or tab strip below the status bar; 我的 logged out opens 登录
		tabs.findViewById(R.id.main_ll_list).performClick();
		waitFor(() -> find(tabs, "项目分类") != null && find(tabs, "立即投资") != null);
		screen(tabs, "main-list");
		tabs.findViewById(R.id.main_ll_discovery).performClick();
		waitFor(() -> find(tabs, "公告") != null);
		screen(tabs, "main-discovery");
		tabs.findViewById(R.id.main_ll_mine).performClick();
		next = shadowOf(tabs).getNextStartedActivity();
		assertEquals(LoginAct.class.getName(), next.getComponent().getClassName());
		screen(Robolectric.buildActivity(LoginAct.class, next).setup().get(), "login");
	}

	@Test
	public void guideThirdSlideButtonOpensMainTabs() throws Exception {
		WeGuideAct guide = Robolectric.buildActivity(WeGuideAct.class).setup().get();
		((ViewPager) find(guide, ViewPager.class)).setCurrentItem(2, false);
		shadowOf(Looper.getMainLooper()).idle();
		guide.findViewById(R.id.ther).performClick();
		assertEquals(MainTabAct.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
		assertTrue(LocalDataStore.getInstance().isRun());
	}

	/** The home page shows the stand-in's banners and its new-user and monthly products. */
	private void checkHomePage(final MainTabAct main) throws Exception {
		final ViewGroup banner = (ViewGroup) main.findViewById(R.id.top_viewpager);
		final ViewPager pages = (ViewPager) find(banner, ViewPager.class);
		final TextView newName = (TextView) main.findViewById(R.id.home_new_name);
		final TextView monthName = (TextView) main.findViewById(R.id.home_yue_name);
		waitFor(() -> pages.getAdapter().getCount() == srv.banners.size()
				&& newName.getText().length() > 0 && monthName.getText().length() > 0);
		// the picture of the page shown has arrived
		waitFor(() -> {
			ImageView page = (ImageView) pages.getChildAt(0);
			return page != null && page.getDrawable() != null;
		});
		assertEquals(srv.product(101).name, newName.getText().toString());
		assertEquals(srv.product(101).apr + "%", ((TextView) main.findViewById(R.id.home_new_rate)).getText().toString());
		assertEquals(srv.product(104).name, monthName.getText().toString());
		// a tap on the banner shown opens its link from the stand-in
		Map<String, Object> shown = srv.banners.get(pages.getCurrentItem());
		ImageView page = null;
		for (int i = 0; i < pages.getChildCount(); i++) {
			if (pages.getChildAt(i).getLeft() == pages.getScrollX()) {
				page = (ImageView) pages.getChildAt(i);
			}
		}
		assertNotNull(page);
		page.performClick();
		Intent web = shadowOf(main).getNextStartedActivity();
		assertEquals(WebViewMark2Act.class.getName(), web.getComponent().getClassName());
		assertEquals(shown.get("picHref"), web.getStringExtra("url"));
		assertFalse(main.isFinishing());
	}

	/** Starts LoginingAct as the launcher does: MAIN/LAUNCHER intent, root of a new task. */
	private static Activity launch() {
		Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setClass(RuntimeEnvironment.getApplication(), LoginingAct.class);
		ActivityController<LoginingAct> c = Robolectric.buildActivity(LoginingAct.class, intent);
		shadowOf(c.get()).setIsTaskRoot(true);
		return c.setup().get();
	}

	private static Intent nextStarted(final Activity a) throws Exception {
		final Intent[] found = new Intent[1];
		waitFor(() -> (found[0] = shadowOf(a).getNextStartedActivity()) != null);
		return found[0];
	}

	/** Taps the view showing the text, then lets a second pass (page scrolling ends). */
	private static void click(Activity a, String text) {
		View v = find(a.getWindow().getDecorView(), text);
		assertNotNull("no view showing " + text, v);
		v.performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	private static View find(View v, Object textOrClass) {
		if (textOrClass instanceof Class ? ((Class<?>) textOrClass).isInstance(v)
				: v instanceof TextView && textOrClass.equals(((TextView) v).getText().toString()) && v.isShown()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), textOrClass);
				if (f != null) {
					return f;
				}
			}
		}
		return null;
	}

	private static View find(Activity a, Object textOrClass) {
		return find(a.getWindow().getDecorView(), textOrClass);
	}

	/** Prints the activity showing and writes its window to target/screens/NN-name.png. */
	private void screen(Activity a, String name) throws Exception {
		System.out.println("showing: " + a.getClass().getSimpleName());
		screen(a.getWindow().getDecorView(), null, name);
	}

	/** The window, and a dialog centred over it on the dimmed window. */
	private void screen(View decor, View dialog, String name) throws Exception {
		shadowOf(Looper.getMainLooper()).idle();
		Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
		Canvas canvas = new Canvas(bitmap);
		decor.draw(canvas);
		if (dialog != null) {
			canvas.drawColor(0x99000000);
			canvas.translate((decor.getWidth() - dialog.getWidth()) / 2, (decor.getHeight() - dialog.getHeight()) / 2);
			dialog.draw(canvas);
		}
		File dir = new File("target/screens");
		dir.mkdirs();
		File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
		FileOutputStream out = new FileOutputStream(file);
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		System.out.println("  screenshot: " + file.getPath());
	}
}
