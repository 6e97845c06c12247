/*
 * Holds the app's static server address settings.
 */
package com.rd.app.config;

/**
 * App配置
 * 
 */
public class AppConfig {
	
	/**
	 * appUrl is concatenated from baseUrl and appPath once, when the class loads, so changing
	 * baseUrl later leaves appUrl unchanged.
	 */
	public static String baseUrl = "https://www.finance-app.example/";
	/**
	 * 足迹
	 */
	public static String footmarkUrl = "http://bi.finance-app.example/footmark/";
	/**
	 * http接口
	 */
	public static String appPath = "app/";
	/**
	 * 访问接口
	 */
	public static String appUrl = baseUrl + appPath;
	
	public static String serverUrl = "http://203.0.113.10:82";
}
