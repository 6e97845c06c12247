/*
 * Runs download tasks one at a time on a single shared worker thread. All of its state is static,
 * and the pendingTasks lock guards it.
 */
package com.alsanex.main.download;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * 
 * 任务下载管理
 */
public class DownloadManager {

	private static boolean				running	= false;
	/**
	 * Because this executor has one thread, submitted tasks run strictly in submission order.
	 */
	private static ExecutorService		executor = Executors.newSingleThreadExecutor();
	private static Future<?> currentTask = null;
	private static List<Runnable> pendingTasks = new ArrayList<Runnable>();
	private static DownloadManager instance = null;

	private DownloadManager() {}

	public static DownloadManager getInstance() {
		if (instance == null) {
			
			instance = new DownloadManager();
		}
		return instance;
	}
	
	//将任务添加到队列
	public void enqueue(DownloadParameter param) {
		synchronized (pendingTasks) {
			//如果任务列表为空并且没有线程在执行
			if (pendingTasks.isEmpty() && !running) {
				running = true;
				currentTask = executor.submit(new DownloadTask(param));
			} else {
				//当前有线程在执行或者任务列表不为空
				//开始下一个
				startNext();
				//将当前下载任务添加到任务列表
				pendingTasks.add(new DownloadTask(param));
				startNext();
			}
		}
	}

	private void startNext() {
		synchronized (pendingTasks) {
			running = false;
			currentTask = null;
			if (!pendingTasks.isEmpty()) {
				Runnable tr = pendingTasks.get(0);
				pendingTasks.remove(0);
				running = true;
				currentTask = executor.submit(tr);
			}
		}
	}

}
