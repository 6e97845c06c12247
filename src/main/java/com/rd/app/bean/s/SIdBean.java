/*
 * Request that carries a token, with an id and a user id, both as Strings.
 */
package com.rd.app.bean.s;

public class SIdBean extends STokenBean {

	private String id;
	private String userId;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}
}
