/*
 * Request that carries a token and names a product uuid and a tender id.
 */
package com.rd.app.bean.s;

public class SRedmBean extends STokenBean {

	private String uuid;
	private String tenderId;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getTenderId() {
		return tenderId;
	}

	public void setTenderId(String tenderId) {
		this.tenderId = tenderId;
	}
}
