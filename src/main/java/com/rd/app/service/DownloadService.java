/*
 * Downloads an update APK while showing progress in a notification, then opens the installer. A
 * client binds, gets DownloadBinder and calls startDownload, which posts the start notification
 * and on a new thread enqueues a DownloadParameter with DownloadManager; its listener redraws the
 * progress bar, stops the service at 100 percent and launches installation on success. The URL is
 * the "url" value in the "downloadurl" preferences plus ".apk". downloadRunnable with the message
 * handler forms a second path that copies the stream over HttpURLConnection to a fixed path;
 * startDownload does not use it. Notification id 0 is shared by every step.
 */
package com.rd.app.service;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.support.v7.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import com.alsanex.main.R;
import com.alsanex.main.download.DownloadListener;
import com.alsanex.main.download.DownloadManager;
import com.alsanex.main.download.DownloadParameter;
import com.alsanex.main.util.FileUtils;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.fragment.HomeFrag;
import com.rd.app.custom.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

public class DownloadService extends Service {
	private DownloadBinder binder;
	private NotificationManager notificationManager;
	Notification notification;
	private NotificationCompat.Builder builder;
	/**
	 * Percent last computed by downloadRunnable; startDownload resets it to 0.
	 */
	private int progress;//记录进度
	private Thread downloadThread;// 下载线程
	/**
	 * Stops the copy loop in downloadRunnable; set at end of stream and on DownloadManager
	 * success, cleared by resetAndStart.
	 */
	private boolean cancelled; // 停止下载标志
	private boolean completed = false;
	private Context context = this;
	private HomeFrag.Callback progressListener;

	/**
	 * Bound to the Looper of the thread that constructs the service, the main thread. Message 1
	 * shows arg1 as progress; at 100 or more it swaps in a fresh auto-cancel layout, gives the
	 * builder a completion title and a MainTabAct intent with completed=yes, and stops the
	 * service. Message 0 clears the notification and installs from the fixed path; message 2 only
	 * clears it.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// 更新进度
				case 1:
					int rate = msg.arg1;
					MyApplication.getInstance().setForeground(true);
					if (rate < 100) {
						notification.contentView.setProgressBar(R.id.progressbar,
								100, rate, false);
					} else {
						RemoteViews contentView = new RemoteViews(
								getPackageName(),
								R.layout.download_notification_layout);
						notification.flags = Notification.FLAG_AUTO_CANCEL;
						notification.contentView = contentView;
						// 下载完毕后变换通知形式
						Intent completingIntent = new Intent(context,
								MainTabAct.class);
						completingIntent.putExtra("completed", "yes");
						PendingIntent updatePendingIntent = PendingIntent
								.getActivity(context, 0, completingIntent,
										PendingIntent.FLAG_UPDATE_CURRENT);
						long when = System.currentTimeMillis();
						builder.setSmallIcon(
								R.drawable.icon256)
								.setWhen(when)
								.setContentTitle("下载完成")
								.setContentIntent(updatePendingIntent);
						completed = true;
						DownloadService.this.stopSelf();
					}
					// Uses the same id 0 as the start notification, so this replaces it instead of
					// adding a second one.
					notificationManager.notify(0, notification);
					break;
				// 下载完毕后安装apk
				case 0:
					MyApplication.getInstance().setForeground(false);
					notificationManager.cancel(0);
					installLocalApk();
					break;
				case 2:
					MyApplication.getInstance().setForeground(false);
					notificationManager.cancel(0);
					break;
			}
		}
	};

	/**
	 * Progress messages go out only when the percent rises by one or more, so a download sends
	 * about 100 updates instead of one per 1 KB read.
	 */
	private int lastProgress = 0;

	/**
	 * Reads 1 KB at a time into the fixed file. Example: length 4096 and count 1024 give
	 * (1024/4096)*100 = 25, which is sent if lastProgress is 24 or less.
	 */
	private Runnable downloadRunnable = new Runnable() {

		@Override
		public void run() {
			try {
				SharedPreferences info = getSharedPreferences("downloadurl",
						Activity.MODE_PRIVATE);
				String apkUrl = info.getString("url", "") + ".apk";
				URL url = new URL(apkUrl);
				Log.d("TAG", apkUrl);
				HttpURLConnection conn = (HttpURLConnection) url
						.openConnection();
				conn.connect();
				int length = conn.getContentLength();

				InputStream is = conn.getInputStream();
				File file = new File("/sdcard/updateApkDemo/");
				if (!file.exists()) {
					file.mkdirs();
				}
				File outputFile = new File("/sdcard/updateApkDemo/Alsanex.apk");
				FileOutputStream fos = new FileOutputStream(outputFile);

				int count = 0;
				byte[] buffer = new byte[1024];

				do {
					int numread = is.read(buffer);
					count += numread;
					// 计算进度条位置
					progress = (int) (((float) count / length) * 100);
					// 更新进度
					Message msg = handler.obtainMessage();
					msg.what = 1;
					msg.arg1 = progress;
					if (progress >= lastProgress + 1) {
						handler.sendMessage(msg);
						lastProgress = progress;
						if (progressListener != null) {
							progressListener.onResult(progress);
						}
					}

					// At end of stream, read returns -1; the loop posts message 0 to install and
					// exits before writing.
					if (numread <= 0) {
						// 下载完成
						handler.sendEmptyMessage(0);
						cancelled = true;
						break;
					}
					// 写入文件
					fos.write(buffer, 0, numread);
				} while (!cancelled);

				fos.close();
				is.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}

	};

	@Override
	public IBinder onBind(Intent intent) {
		System.out.println("是否执行了 onBind");
		return binder;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("downloadservice ondestroy");
		// Clears the foreground flag that progress updates set, so the flag does not outlive the
		// service.
		MyApplication.getInstance().setForeground(false);
	}

	@Override
	public boolean onUnbind(Intent intent) {
		System.out.println("downloadservice onUnbind");
		return super.onUnbind(intent);
	}

	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		System.out.println("downloadservice onRebind");
	}

	@Override
	public void onCreate() {
		super.onCreate();

		binder = new DownloadBinder();
		notificationManager = (NotificationManager) this
				.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
	}

	/**
	 * startDownload ignores calls while a download thread is alive, so repeated calls do not start
	 * parallel downloads. The start notification is built on the caller's thread before the worker
	 * starts, so notification and builder exist before any progress callback edits them.
	 */
	public class DownloadBinder extends Binder {
		public void startDownload() {
			if (downloadThread == null || !downloadThread.isAlive()) {//下载线程为空或 未处于活动状态
				progress = 0;
				showStartNotification(); //开始通知
				downloadThread = new Thread() {
					public void run() {
						resetAndStart();
					}
				};
				downloadThread.start();
			}
		}
	}

	/**
	 * cancelled must be cleared first, since a finished download leaves it true.
	 */
	private void resetAndStart() { //重新开始
		cancelled = false;
		startDownloadTask();
	}

	/**
	 * Creates the builder and the ongoing notification with the custom progress layout; later
	 * progress callbacks edit this same notification object and re-post it.
	 */
	private void showStartNotification() {
		long when = System.currentTimeMillis();
		builder = new NotificationCompat.Builder(
				context);
		builder.setSmallIcon(R.drawable.icon256).setWhen(when)
				.setContentTitle("开始下载");
		notification = builder.build();
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		RemoteViews contentView = new RemoteViews(getPackageName(),
				R.layout.download_notification_layout);
		notification.contentView = contentView;
		Intent completingIntent = new Intent(DownloadService.this, MainTabAct.class);
		PendingIntent updatePendingIntent = PendingIntent
				.getActivity(DownloadService.this, 0, completingIntent,
						PendingIntent.FLAG_UPDATE_CURRENT);
		notification.contentIntent = updatePendingIntent;
		notificationManager.notify(0, notification);
	}

	private void startDownloadTask() {
		downloadApk();
	}

	/**
	 * Saves to a fixed file name in FileUtils' download directory; DownloadManager runs the
	 * transfer and reports through the listener below.
	 */
	private void downloadApk() {
		SharedPreferences info = getSharedPreferences("downloadurl", Activity.MODE_PRIVATE);
		final String uri =  (info.getString("url","")) + ".apk" ;
		File tmpDownloadDir = FileUtils.getDirectory(FileUtils.DOWNLOAD_DIR);
		final File apkFile = new File(tmpDownloadDir,"Alsanex.apk");
		DownloadParameter param = new DownloadParameter(uri,apkFile.toString(),new DownloadListener(){

			@Override
			public void onSuccess(String filePath, String fileName) {
				// Marks the transfer finished, leaves foreground, removes the progress
				// notification and opens the installer for the reported path.
				cancelled = true;
				MyApplication.getInstance().setForeground(false);
				notificationManager.cancel(0);
				installApk(filePath);
			}

			@Override
			public void onProgress(long max, long current) {
				// Multiplying in long before dividing keeps large byte counts from overflowing
				// int. Example: max 2048 and current 512 give 100*512/2048 = 25.
				int procss = (int) (100L * current / max);
				MyApplication.getInstance().setForeground(true);
				if (procss < 100) {
					notification.contentView.setProgressBar(R.id.progressbar,
							100, procss, false);
					notificationManager.notify(0, notification);
				} else {
					// Same completion handling as handler message 1: a fresh auto-cancel layout, a
					// completion title and MainTabAct intent on the builder, then stopSelf.
					RemoteViews contentView = new RemoteViews(
							getPackageName(),
							R.layout.download_notification_layout);
					notification.flags = Notification.FLAG_AUTO_CANCEL;
					notification.contentView = contentView;
					// 下载完毕后变换通知形式
					Intent completingIntent = new Intent(context,
							MainTabAct.class);
					completingIntent.putExtra("completed", "yes");
					PendingIntent updatePendingIntent = PendingIntent
							.getActivity(context, 0, completingIntent,
									PendingIntent.FLAG_UPDATE_CURRENT);
					long when = System.currentTimeMillis();
					builder.setSmallIcon(
							R.drawable.icon256)
							.setWhen(when)
							.setContentTitle("下载完成")
							.setContentIntent(updatePendingIntent);
					completed = true;
					DownloadService.this.stopSelf();
				}
			}

			@Override
			public void onError(String error) {
				// Only logs and removes the notification; unlike the 100 percent case, it does not
				// call stopSelf.
				Log.i("keey","下载错误:"+error);
				MyApplication.getInstance().setForeground(false);
				notificationManager.cancel(0);
			}

			@Override
			public void onComplete(DownloadParameter param) {
				// Deletes any file at param.fileName when DownloadManager reports completion.
				File errorfile = new File(param.fileName);
				if (errorfile.exists()) {
					errorfile.delete();
				}
			}
		});
		DownloadManager.getInstance().enqueue(param);
	}

	private void installApk(String filePath) {
		try {
			// 通过Intent安装APK文件
			Intent i = new Intent(Intent.ACTION_VIEW);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				i.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				// started from a service, so a new task is needed
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				File file = new File(filePath);
				Uri uri = FileProvider.getUriForFile(context, "com.alsanex.main", file);
				i.setDataAndType(uri, "application/vnd.android.package-archive");
			} else {
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				i.setDataAndType(Uri.parse("file://" + filePath),
						"application/vnd.android.package-archive");
			}
			context.startActivity(i);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 安装应用程序
	private void installLocalApk() {
		// Used by handler message 0; does nothing if the file that downloadRunnable writes is
		// absent.
		File updateFile = new File("/sdcard/updateApkDemo/Alsanex.apk");
		if (updateFile.exists()) {
			// 通过Intent安装APK文件
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			i.setDataAndType(Uri.parse("file://" + updateFile.toString()),
					"application/vnd.android.package-archive");
			context.startActivity(i);
		}
	}
}
