/*
 * Request parameters for reading the re-investment style, adding an investor id to STokenBean.
 */
package com.rd.app.bean.s;

/**
 * 
 * @Description 获取续投方式请求参数类
 */
public class SContinueStyleBean extends STokenBean {

	/**
	 * 投资人id
	 */
	private long investorId;

	public long getInvestorId() {
		return investorId;
	}

	public void setInvestorId(long investorId) {
		this.investorId = investorId;
	}

}
