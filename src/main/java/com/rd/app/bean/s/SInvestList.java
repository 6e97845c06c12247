/*
 * Paged request for the invest list: a page number and the caller's user id as text.
 */
package com.rd.app.bean.s;

public class SInvestList {

	private int page;
	private String user_id;//未登录为 ""

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}
}
