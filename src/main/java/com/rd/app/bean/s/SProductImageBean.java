/*
 * Request for a product's images by uuid.
 */
package com.rd.app.bean.s;

public class SProductImageBean {

	private String uuid;

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
