/*
 * Base for request bodies that need a logged-in user: it holds the oauth_token and the numeric
 * user_id, which stays 0 until set.
 */
package com.rd.app.bean.s;

/**
 * 需要登录的请求：oauth_token 和 user_id 由 TOUtils 从已保存的登录信息填入
 */
public class STokenBean {

	private String oauth_token;
	private int user_id;

	public String getOauth_token() {
		return oauth_token;
	}

	public void setOauth_token(String oauth_token) {
		this.oauth_token = oauth_token;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
}
