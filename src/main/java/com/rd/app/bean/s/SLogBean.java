/*
 * Paged request that carries a token: page number and rows per page, both int and 0 if never set.
 */
package com.rd.app.bean.s;

public class SLogBean extends STokenBean {

	private int page;
	private int rows;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getRows() {
		return rows;
	}

	public void setRows(int rows) {
		this.rows = rows;
	}
}
