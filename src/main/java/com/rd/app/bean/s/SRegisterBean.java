/*
 * Registration request: phone number, encoded password, verification code, channel code and invite
 * code. All five are Strings that stay null until set, so a caller that skips the channel or
 * invite code leaves that field null.
 */
package com.rd.app.bean.s;

public class SRegisterBean {

	private String phone;
	private String pwd;//Base64
	private String code;
	private String channel_code;
	private String invite_code;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getChannel_code() {
		return channel_code;
	}

	public void setChannel_code(String channel_code) {
		this.channel_code = channel_code;
	}

	public String getInvite_code() {
		return invite_code;
	}

	public void setInvite_code(String invite_code) {
		this.invite_code = invite_code;
	}
}
