/*
 * Checks the version-update flow that MainTabAct starts from srv.setUpdate. A forced update hides
 * the cancel button; confirming starts DownloadService, whose notification, installer intent and
 * downloaded file are inspected. An optional update can be cancelled, and then no service is
 * started. The service is built up front and its binder registered with the shadow application, so
 * a bind to DownloadService reaches this instance.
 */
package com.rd.app.activity.fragment;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.alsanex.main.R;
import com.alsanex.main.util.FileUtils;
import com.rd.app.AppTestBase;
import com.rd.app.activity.MainTabAct;
import com.rd.app.service.DownloadService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;

/** The home page offers a newer version; the update downloads the APK in DownloadService and installs it. */
public class AppUpdateTest extends AppTestBase {

	private Application app;

	/**
	 * Emptying srv.activityPictures before each test keeps the home page's picture popup out of
	 * the way, so the only hint dialog looked for is the update one.
	 */
	@Before
	public void noHomePopup() {
		app = RuntimeEnvironment.getApplication();
		synchronized (srv) {
			srv.activityPictures.clear();
		}
	}

	/**
	 * Other hint dialogs may come first, so the wait holds until the latest one carries the update
	 * title.
	 */
	private Dialog updateDialog() throws Exception {
		Robolectric.buildActivity(MainTabAct.class, new Intent()).setup();
		waitFor(() -> hintDialog() != null && "版本更新".equals(text(hintDialog(), R.id.dialog_tv_title)));
		return hintDialog();
	}

	@Test
	public void forcedUpdateDownloadsTheApkAndInstallsIt() throws Exception {
		// The last argument is true here and false in the optional test, which is what decides
		// whether cancel is offered.
		srv.setUpdate("1.2.3", 99, true);
		shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
		// With this mapping, a bindService call for the DownloadService component gets the binder
		// of the service created above.
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DownloadService.class),
				service.onBind(new Intent()));

		Dialog dialog = updateDialog();
		assertEquals(View.GONE, dialog.findViewById(R.id.dialog_btn_cancel).getVisibility());
		assertEquals("1.修复已知问题\n2.优化投资体验", text(dialog, R.id.dialog_tv_hint));
		dialog.findViewById(R.id.dialog_btn_ensure).performClick();
		settle(0);

		// the service started and shows its progress notification
		assertEquals(DownloadService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		// Notification id 0 is read; its title and custom content layout show the download has
		// begun.
		Notification n = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
		assertEquals("开始下载", n.extras.getString(Notification.EXTRA_TITLE));
		assertEquals(R.layout.download_notification_layout, n.contentView.getLayoutId());

		// it ends with the installer for the downloaded file, which is the stand-in's APK
		final Intent[] install = new Intent[1];
		// Each poll drains every started activity and keeps only an ACTION_VIEW one, so other
		// started screens are skipped and do not block the search.
		waitFor(() -> {
			Intent i;
			while ((i = shadowOf(app).getNextStartedActivity()) != null) {
				if (Intent.ACTION_VIEW.equals(i.getAction())) {
					install[0] = i;
				}
			}
			return install[0] != null;
		});
		// The installer intent carries the APK MIME type and a data URI whose authority is the
		// app's package.
		assertEquals("application/vnd.android.package-archive", install[0].getType());
		assertEquals("com.alsanex.main", install[0].getData().getAuthority());
		File apk = new File(FileUtils.getDirectory(FileUtils.DOWNLOAD_DIR), "Alsanex.apk");
		// The file in the download directory must match the served APK byte for byte.
		assertArrayEquals(srv.apkBytes(), Files.readAllBytes(apk.toPath()));
		// The preference keeps the URL without its suffix. Adding ".apk" back must give
		// srv.apkUrl(), so a URL ending in x.apk is stored as x.
		assertEquals(srv.apkUrl(), app.getSharedPreferences("downloadurl", 0).getString("url", "") + ".apk");
	}

	@Test
	public void optionalUpdateCanBeDeclined() throws Exception {
		srv.setUpdate("1.2.3", 99, false);
		Dialog dialog = updateDialog();
		assertEquals(View.VISIBLE, dialog.findViewById(R.id.dialog_btn_cancel).getVisibility());
		dialog.findViewById(R.id.dialog_btn_cancel).performClick();
		assertFalse(dialog.isShowing());
		// A null next service shows that cancelling started no download.
		assertNull(shadowOf(app).getNextStartedService());
	}
}
