/*
 * Holds Android app update details, all as Strings: download address, release note, version name
 * and code, a forced-version value, an update date and a key-version marker. Each setter stores
 * its argument unchanged and nothing is parsed or checked.
 */
package com.rd.app.bean.r;

public class RUpdateBean{
	/**
	 * android 客户端下载地址
	 */
	private String android_download_url;
	private String android_release_note;
	private String android_version;
	private String android_version_byforce_global;
	/**
	 * Text, so compare versions numerically after parsing: as Strings "10" sorts before "9", which
	 * would treat version 10 as older.
	 */
	private String android_version_code;
	private String update_date;
	/**
	 * A String marker rather than a boolean, so checks must compare its text; its values are not
	 * defined here.
	 */
	private String isKeyVersion;  //是否是关键版本

	public String getIsKeyVersion() {
		return isKeyVersion;
	}

	public void setIsKeyVersion(String isKeyVersion) {
		this.isKeyVersion = isKeyVersion;
	}

	public String getAndroid_download_url() {
		return android_download_url;
	}

	public void setAndroid_download_url(String android_download_url) {
		this.android_download_url = android_download_url;
	}

	public String getAndroid_release_note() {
		return android_release_note;
	}

	public void setAndroid_release_note(String android_release_note) {
		this.android_release_note = android_release_note;
	}

	public String getAndroid_version() {
		return android_version;
	}

	public void setAndroid_version(String android_version) {
		this.android_version = android_version;
	}

	public String getAndroid_version_byforce_global() {
		return android_version_byforce_global;
	}

	public void setAndroid_version_byforce_global(
			String android_version_byforce_global) {
		this.android_version_byforce_global = android_version_byforce_global;
	}

	public String getAndroid_version_code() {
		return android_version_code;
	}

	public void setAndroid_version_code(String android_version_code) {
		this.android_version_code = android_version_code;
	}

	public String getUpdate_date() {
		return update_date;
	}

	public void setUpdate_date(String update_date) {
		this.update_date = update_date;
	}

}
