/*
 * Fetches one byte range of param.url on its own thread and writes it at the same offset of
 * param.fileName, so several instances can fill one file side by side. Progress is exposed through
 * volatile fields that only this thread writes and other threads poll.
 */
package com.alsanex.main.download;

import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载线程: 用 Range 请求下载第 segmentNo 块 (从 1 起, 每块 segmentSize 字节), 写到文件的对应位置。
 * 出错时调用 param.listener.onError。
 */
public class DownloadSegment extends Thread {

	private final int segmentNo;
	private final DownloadParameter param;
	private final int segmentSize;
	private volatile int downloadedBytes = 0;
	private volatile boolean finished = false;

	public DownloadSegment(int segmentNo, DownloadParameter param, int segmentSize) {
		this.segmentNo = segmentNo;
		this.param = param;
		this.segmentSize = segmentSize;
	}

	@Override
	public void run() {
		// Range ends are inclusive: with segmentSize 1000, segment 2 asks for bytes=1000-1999 and
		// writes from offset 1000.
		int start = (segmentNo - 1) * segmentSize;
		int end = segmentNo * segmentSize - 1;
		HttpURLConnection connection = null;
		RandomAccessFile file = null;
		try {
			connection = (HttpURLConnection) new URL(param.url).openConnection();
			connection.setConnectTimeout(15000);
			connection.setReadTimeout(15000);
			connection.setRequestProperty("Range", "bytes=" + start + "-" + end);
			// A later segment needs the range; the first may get the whole file from offset 0.
			if (start > 0 && connection.getResponseCode() != HttpURLConnection.HTTP_PARTIAL) {
				throw new IOException("Range request not honoured, response code " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			file = new RandomAccessFile(param.fileName, "rw");
			file.seek(start);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				file.write(buffer, 0, len);
				// Only this thread adds to the count, so the volatile read in getDownloadedBytes
				// sees growing progress without locking.
				downloadedBytes += len;
			}
			in.close();
			// Set only after the stream ends; on any exception it stays false and the listener
			// gets the message instead.
			finished = true;
		} catch (Exception e) {
			param.listener.onError(e.getMessage());
		} finally {
			if (file != null) {
				try {
					file.close();
				} catch (Exception ignored) {
				}
			}
			if (connection != null) {
				connection.disconnect();
			}
		}
	}

	/** 已下载的字节数 */
	public int getDownloadedBytes() {
		return downloadedBytes;
	}

	public boolean isFinished() {
		return finished;
	}
}
