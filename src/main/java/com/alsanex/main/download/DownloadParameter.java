/*
 * Holds one download's URL, file name and listener; DownloadTask replaces the listener with its
 * own wrapper.
 */
package com.alsanex.main.download;

/**
 * 文件下载参数
 * 
 *
 */
public class DownloadParameter {
	/** 下载文件地址 */
	public String url;
	/** 下载文件名称*/
	public String fileName;
	/** 下载监听*/
	public DownloadListener listener;
	
	public DownloadParameter(String url,String fileName,DownloadListener listener) {
		this.url = url;
		this.fileName = fileName;
		this.listener = listener;
	}
}
