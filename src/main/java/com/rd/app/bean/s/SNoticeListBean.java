/*
 * Paged notice-list request for a given nid; page is 0 if never set.
 */
package com.rd.app.bean.s;

public class SNoticeListBean {

	private String nid;
	private int page;

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}
}
