/*
 * Request for one notice by id and nid, both as Strings.
 */
package com.rd.app.bean.s;

public class SNoticeBean {

	private String id;
	private String nid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}
}
