/*
 * Request parameters for changing the re-investment style: it extends STokenBean and adds an
 * investor id and an integer style flag, each with a plain getter and setter.
 */
package com.rd.app.bean.s;

/**
 * 
 * @Description 更改续投方式请求参数类
 */
public class SChangeContinueStyleBean extends STokenBean {
	
	/**
	 * 投资人id
	 */
	private long investorId;
	
	/**
	 * 续投标志
	 */
	private int continueStyle;
	
	public long getInvestorId() {
		return investorId;
	}
	public void setInvestorId(long investorId) {
		this.investorId = investorId;
	}
	public int getContinueStyle() {
		return continueStyle;
	}
	public void setContinueStyle(int continueStyle) {
		this.continueStyle = continueStyle;
	}

}
