/*
 * Reads one meta-data value of the app's application entry and returns it as a string, or "" when
 * it is absent or the lookup fails.
 */
package com.rd.app.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * 读取 AndroidManifest 中 application 的 meta-data (渠道号 UMENG_CHANNEL 等)
 */
public final class ChannelUtil {

	/** 没有该 meta-data 时返回 "" */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA);
			// The null check on the value keeps a missing key from becoming the text "null"
			// through String.valueOf.
			if (info.metaData != null && info.metaData.get(key) != null) {
				return String.valueOf(info.metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup falls through to the same "" result.
			e.printStackTrace();
		}
		return "";
	}
}
