/*
 * Logged-in withdrawal request: the amount as a string and a bank number, plus STokenBean's token
 * fields.
 */
package com.rd.app.bean.s;

public class SWithdrawBean extends STokenBean {

	private String money;
	private String bankNo;

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getBankNo() {
		return bankNo;
	}

	public void setBankNo(String bankNo) {
		this.bankNo = bankNo;
	}
}
