/*
 * Request body carrying only a user id, without any login token.
 */
package com.rd.app.bean.s;

public class SUserId {

	private int user_id;//未登录为 0

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}
}
