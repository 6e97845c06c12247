/*
 * One click-tracking event: which button on which page, by which user and from which platform,
 * plus a free remark. The field names become the JSON keys.
 */
package com.rd.app.bean.r;

/**
 * 点击统计请求体，Gson 序列化后 POST 到 AppConfig.footmarkUrl
 */
public class HttpBean {

	private String buttonCode;
	/**
	 * A String, not a number, so the logged-out value is sent as text.
	 */
	private String userId;//未登录为 "0"
	/**
	 * Sent as 0, the int default, if a caller never sets it.
	 */
	private int clickFrom;//2 = Android
	private String pageCode;
	private String remark;

	public String getButtonCode() {
		return buttonCode;
	}

	public void setButtonCode(String buttonCode) {
		this.buttonCode = buttonCode;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getClickFrom() {
		return clickFrom;
	}

	public void setClickFrom(int clickFrom) {
		this.clickFrom = clickFrom;
	}

	public String getPageCode() {
		return pageCode;
	}

	public void setPageCode(String pageCode) {
		this.pageCode = pageCode;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}
}
