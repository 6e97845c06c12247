/*
 * Product-detail request by id and uuid that carries a token; SProductContentBean2 has the same
 * fields without the token.
 */
package com.rd.app.bean.s;

/**
 * 产品详情（已登录）
 */
public class SProductContentBean extends STokenBean {

	private String id;
	private String uuid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
