/*
 * Request data for the forgot-password flow: the phone number or email the account was registered
 * with, and the verification code, each with a plain getter and setter.
 */
package com.rd.app.bean.s;

/**
 * @ClassName: SForgetPwdBean
 * @Description: 忘记密码请求的数据的bean对象
 */
public class SForgetPwdBean {

	/*
	 * 注册的手机号或者邮箱
	 */
	private String phone_or_email;
	/*
	 * 验证码
	 */
	private String code;

	public String getPhone_or_email() {
		return phone_or_email;
	}

	public void setPhone_or_email(String phone_or_email) {
		this.phone_or_email = phone_or_email;
	}

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

}
