/*
 * Request parameters for the share-transfer product summary, adding a subscription record id to
 * STokenBean.
 */
package com.rd.app.bean.s;

/**
 * 
 * @Description 份额转让产品类简介接口
 */
public class SInitRedeemBean extends STokenBean {
	/**
	 * 申购记录Id
	 */
	private int financeId;

	public int getFinanceId() {
		return financeId;
	}

	public void setFinanceId(int financeId) {
		this.financeId = financeId;
	}

}
