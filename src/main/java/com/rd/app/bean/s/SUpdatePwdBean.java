/*
 * Logged-in request to change the password, carrying both the old and the new password
 * Base64-encoded, alongside STokenBean's token and user id.
 */
package com.rd.app.bean.s;

public class SUpdatePwdBean extends STokenBean {

	private String old_pwd;//Base64
	private String new_pwd;//Base64

	public String getOld_pwd() {
		return old_pwd;
	}

	public void setOld_pwd(String old_pwd) {
		this.old_pwd = old_pwd;
	}

	public String getNew_pwd() {
		return new_pwd;
	}

	public void setNew_pwd(String new_pwd) {
		this.new_pwd = new_pwd;
	}
}
