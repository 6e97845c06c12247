/*
 * Recharge request that carries a token, with the amount as text.
 */
package com.rd.app.bean.s;

public class SRechargeBean extends STokenBean {

	private String money;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}
}
