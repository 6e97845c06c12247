/*
 * Reply of login and token refresh: access token, refresh token, lifetime, user id and user name.
 */
package com.rd.app.bean.r;

/**
 * 登录信息 user/doLogin.html、user/refreshToken.html；LocalDataStore 以 Gson 保存
 */
public class RUserInfoBean {

	private String oauth_token;
	/**
	 * The value a refresh request sends back in SRefreshTokenBean.
	 */
	private String refresh_token;
	/**
	 * A lifetime, not an end time: the token ends this many seconds after the reply, e.g. 7200
	 * means two hours later.
	 */
	private int expires_in;//秒
	private int user_id;
	private String username;

	public String getOauth_token() {
		return oauth_token;
	}

	public void setOauth_token(String oauth_token) {
		this.oauth_token = oauth_token;
	}

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}

	public int getExpires_in() {
		return expires_in;
	}

	public void setExpires_in(int expires_in) {
		this.expires_in = expires_in;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}
}
