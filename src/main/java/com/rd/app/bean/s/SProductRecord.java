/*
 * Paged request for a product's purchase records by id.
 */
package com.rd.app.bean.s;

public class SProductRecord {

	private String id;
	private int page;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
