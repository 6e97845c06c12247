/*
 * Reply to a redeem request: a status code as text and a message to show.
 */
package com.rd.app.bean.r;

/**
 * 赎回申请 invest/redeem/apply.html
 */
public class RRedmeeBean {

	/**
	 * A String, so compare with equals and not with ==.
	 */
	private String status;//"200" 成功
	private String message;

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
