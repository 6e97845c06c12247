/*
 * Withdrawal page data: available balance, a message and the user's bank cards. Each Bank carries
 * the bank name and three card-number strings, all kept as sent.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 提现页 account/toCash.html
 */
public class RToCashBean {

	private String useMoney;//可用余额
	/**
	 * Text from the server that callers can show as it is.
	 */
	private String msg;
	/**
	 * Null when the key is absent, so check before listing the cards.
	 */
	private List<Bank> bankList;

	public String getUseMoney() {
		return useMoney;
	}

	public void setUseMoney(String useMoney) {
		this.useMoney = useMoney;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public List<Bank> getBankList() {
		return bankList;
	}

	public void setBankList(List<Bank> bankList) {
		this.bankList = bankList;
	}

	public class Bank {
		private String bankName;
		private String bankNo;
		private String hideBankNo;
		private String tailBankNo;

		public String getBankName() {
			return bankName;
		}

		public void setBankName(String bankName) {
			this.bankName = bankName;
		}

		public String getBankNo() {
			return bankNo;
		}

		public void setBankNo(String bankNo) {
			this.bankNo = bankNo;
		}

		public String getHideBankNo() {
			return hideBankNo;
		}

		public void setHideBankNo(String hideBankNo) {
			this.hideBankNo = hideBankNo;
		}

		public String getTailBankNo() {
			return tailBankNo;
		}

		public void setTailBankNo(String tailBankNo) {
			this.tailBankNo = tailBankNo;
		}
	}
}
