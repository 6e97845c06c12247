/*
 * Request body for resetting a forgotten password: the account's phone number or email, the new
 * password Base64-encoded, and a session id, with no login token fields.
 */
package com.rd.app.bean.s;

public class SResetPwdBean {

	private String phone_or_email;
	private String pwd;//Base64
	private String session_id;

	public String getPhone_or_email() {
		return phone_or_email;
	}

	public void setPhone_or_email(String phone_or_email) {
		this.phone_or_email = phone_or_email;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}
}
