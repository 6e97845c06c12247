package com.alsanex.main.download;

/**
 *
 * 下载监听
 */
public interface DownloadListener {
	/** 下载成功回调 */
	void onSuccess(String name, String path);

	/** 下载进度回调 */
	void onProgress(long max, long progress);

	/** 下载失败回调 */
	void onError(String message);

	/** 下载完成回调 */
	void onComplete(DownloadParameter param);
}
