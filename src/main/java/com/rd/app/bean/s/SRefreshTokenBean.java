/*
 * Request carrying only a refresh token and no access token.
 */
package com.rd.app.bean.s;

public class SRefreshTokenBean {

	private String refresh_token;

	public String getRefresh_token() {
		return refresh_token;
	}

	public void setRefresh_token(String refresh_token) {
		this.refresh_token = refresh_token;
	}
}
