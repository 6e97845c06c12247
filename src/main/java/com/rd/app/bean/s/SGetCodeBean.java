/*
 * Request data for fetching a verification code, carrying only the registered phone number or
 * email.
 */
package com.rd.app.bean.s;

/**
 * @ClassName: SGetCodeBean
 * @Description: 获取验证码的bean对象
 */
public class SGetCodeBean {

	private String phone_or_email;

	public String getPhone_or_email() {
		return phone_or_email;
	}

	public void setPhone_or_email(String phone_or_email) {
		this.phone_or_email = phone_or_email;
	}

}
