/*
 * Login request body holding a phone number and an encoded password.
 */
package com.rd.app.bean.s;

public class SLoginBean {

	private String id;//手机号
	private String pwd;//Base64

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}
}
