/*
 * Request body for the banner list, carrying only an nid.
 */
package com.rd.app.bean.s;

public class SBannerBean {

	private String nid;

	public String getNid() {
		return nid;
	}

	public void setNid(String nid) {
		this.nid = nid;
	}
}
