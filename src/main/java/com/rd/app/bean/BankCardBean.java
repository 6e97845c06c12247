/*
 * A mutable holder for one bank card's details: six String fields, each with a plain getter and
 * setter and no validation, so every field stays null until its setter is called.
 */
package com.rd.app.bean;

public class BankCardBean {
	/**
	 * bankname and bank_name are separate fields, so setting one never changes the other.
	 */
	private String bankname;
	private String bank_no;
	private String hide_bank_no;
	private String bank_name;
	private String bank_id;
	private String can_disable;

	public String getBankname() {
		return bankname;
	}

	public void setBankname(String bankname) {
		this.bankname = bankname;
	}

	public String getBank_no() {
		return bank_no;
	}

	public void setBank_no(String bank_no) {
		this.bank_no = bank_no;
	}

	public String getHide_bank_no() {
		return hide_bank_no;
	}

	public void setHide_bank_no(String hide_bank_no) {
		this.hide_bank_no = hide_bank_no;
	}

	public String getBank_name() {
		return bank_name;
	}

	public void setBank_name(String bank_name) {
		this.bank_name = bank_name;
	}

	public String getBank_id() {
		return bank_id;
	}

	public void setBank_id(String bank_id) {
		this.bank_id = bank_id;
	}

	public String getCan_disable() {
		return can_disable;
	}

	public void setCan_disable(String can_disable) {
		this.can_disable = can_disable;
	}
}
