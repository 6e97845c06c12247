/*
 * Logged-in request for a paged list: a status filter, a page number and a page size, all ints
 * that are 0 until set, plus STokenBean's token fields.
 */
package com.rd.app.bean.s;

public class SUpRateBean extends STokenBean {

	private int status;
	private int page;
	private int page_size;

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getPage_size() {
		return page_size;
	}

	public void setPage_size(int page_size) {
		this.page_size = page_size;
	}
}
