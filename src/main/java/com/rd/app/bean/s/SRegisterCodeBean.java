/*
 * Request for a registration code, carrying only the phone number.
 */
package com.rd.app.bean.s;

public class SRegisterCodeBean {

	private String phone;

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}
}
