package com.rd.app.util;

/**
 * 屏幕尺寸 (MyApplication 启动时写入) 和 BaseAct 用的 SharedPreferences 名
 */
public class ScreenSize {

	public static final String PREFERENCES_NAME = "screen_size";

	public static int screenWidth;
	public static int screenHeight;
}
