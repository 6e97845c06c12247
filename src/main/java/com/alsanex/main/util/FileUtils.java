/*
 * Resolves a named directory under the external storage root, creating it and any missing parents
 * when it does not exist.
 */
package com.alsanex.main.util;

import android.os.Environment;

import java.io.File;

/**
 * 外部存储上的目录
 */
public class FileUtils {

	/** 更新包下载目录 (/sdcard/updateApkDemo) */
	public static final String DOWNLOAD_DIR = "updateApkDemo";

	/** 外部存储下的目录, 不存在时创建 */
	public static File getDirectory(String name) {
		File dir = new File(Environment.getExternalStorageDirectory(), name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir;
	}
}
