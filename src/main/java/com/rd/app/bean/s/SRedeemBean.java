/*
 * Redeem request that carries a token: the amount as text and the product uuid.
 */
package com.rd.app.bean.s;

public class SRedeemBean extends STokenBean {

	private String money;
	private String uuid;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
