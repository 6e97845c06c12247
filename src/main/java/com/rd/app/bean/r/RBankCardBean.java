/*
 * Response holder for the bank-card list; each element is a BankCardBean, and the list is null
 * when the key is absent.
 */
package com.rd.app.bean.r;

import com.rd.app.bean.BankCardBean;
import java.util.List;

/**
 * 银行卡列表 account/banklist.html
 */
public class RBankCardBean {

	private List<BankCardBean> banklist;

	public List<BankCardBean> getBanklist() {
		return banklist;
	}

	public void setBanklist(List<BankCardBean> banklist) {
		this.banklist = banklist;
	}
}
