/*
 * Downloads one URL split into segments. run asks the server for the content length, then sizes
 * and starts one DownloadSegment per segment. It polls them once a second to report progress until
 * they finish or an exception occurs. Callbacks go through internalListener, which reposts them to
 * the main thread for the caller's listener. DownloadManager submits this Thread to an executor,
 * so run executes on the executor's thread.
 */
package com.alsanex.main.download;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;

/**
 *	分段下载任务
 *
 */
public class DownloadTask extends Thread {

	private int			segmentCount	= 1;							// 线程数目	
	private DownloadParameter param;
	private DownloadSegment[] segments;										// 下载线程
	private DownloadListener userListener;									// 下载监听
	private boolean		finished		= false;							// 下载完成
	private int			contentLength;									// 文件总长度	
	private int			downloadedBytes;								// 已下载长度
	private int			segmentSize;
	private int			notifyCount		= 0;

	/**
	 * 
	 * @param param 下载参数
	 */
	public DownloadTask(DownloadParameter param) {
		this.param = param;
		userListener = param.listener;
		// Segments receive param, so after this swap their callbacks reach internalListener
		// instead of the caller's listener.
		param.listener = internalListener;
		// This is assigned here because the handler field's null initializer runs before the
		// constructor body; the listener reads the field only when a callback fires.
		handler = new Handler(Looper.getMainLooper());
	}

	private DownloadListener internalListener = new DownloadListener() {

		@Override
		public void onError(final String message) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					userListener.onError(message);
				}
			});
			// Setting finished stops the polling loop in run; onComplete is then sent once, on the
			// calling thread rather than posted to the main thread.
			finished = true;
			notifyFinishOnce();
		}

		@Override
		public void onComplete(DownloadParameter param) {

		}

		@Override
		public void onSuccess(final String name, final String str) {
			handler.post(new Runnable() {
				@Override
				public void run() {
					userListener.onSuccess(name, str);

				}
			});

		}

		@Override
		public void onProgress(final long max, final long progress) {
			handler.post(new Runnable() {

				@Override
				public void run() {
					DownloadTask.this.userListener.onProgress(max, progress);
				}
			});
		}

	};

	/** 切换到主线程 */
	private Handler handler = null;

	@Override
	public void run() {
		super.run();
		try {
			if (param == null) {
				throw new NullPointerException("mDownloadParameter by null");
			}
		
			// 创建下载线程到指定下载区块
			segments = new DownloadSegment[segmentCount];

			// 设置文件总长度
			HttpURLConnection lengthConnection = (HttpURLConnection) new URL(param.url)
					.openConnection();
			contentLength = lengthConnection.getContentLength();
			lengthConnection.disconnect();

			// 无法获取文件长度时不下载
			if (contentLength < 0) {
				// getContentLength returns -1 when the length is unknown, and the task then ends
				// with no callback at all.
				return;
			}

			/** 根据数据长度和线程数初始化每条线程的下载区块 */

			// 文件总长度是线程数的倍数时，直接按倍数分区块
			if (contentLength % segmentCount == 0) {
				segmentSize = contentLength / segmentCount;
			}
			// 否则每个区块大小向上取整
			else {
				// Rounds up so the segments cover the whole file. For example, 1000 bytes over 3
				// segments gives 334 bytes each; with the default of one segment it is the full
				// length.
				segmentSize = contentLength / segmentCount + 1;
			}

			// 初始化分区
			for (int i = 0; i < segmentCount; i++) {
				// 初始化区块开始下载到指定位置
				segments[i] = new DownloadSegment(i + 1, param, segmentSize);
			}

			// 开始下载
			for (int i = 0; i < segments.length; i++) {
				segments[i].start();
			}
			while (!finished) {
				// 读取下载长度
				for (int i = 0; i < segmentCount; i++) {
					downloadedBytes += segments[i].getDownloadedBytes();
					if (allSegmentsDone()) {
						finished = true;
						internalListener.onSuccess(param.fileName, param.url);
						break;
					}
				}
				internalListener.onProgress(contentLength, downloadedBytes);
				// The total is rebuilt from the segments on every pass, so it is reset after each
				// report.
				downloadedBytes = 0;
				Thread.sleep(1000L);
			}
		} catch (Exception e) {
			internalListener.onError(e.getMessage());
		}
	}

	private void notifyFinishOnce() {
		if (notifyCount < 1) {
			notifyCount++;
			if (userListener != null) {
				userListener.onComplete(param);
			}
		}
	}

	/** 检查下载线程是否完成(以最后一个线程的状态为准) */
	private boolean allSegmentsDone() {
		boolean done = false;
		for (int i = 0; i < segments.length; i++) {
			done = segments[i].isFinished();
		}
		return done;
	}

}
