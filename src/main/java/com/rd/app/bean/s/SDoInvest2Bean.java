/*
 * Request parameters for starting an investment: a uuid, the amount, an OAuth token, the user id,
 * a red-envelope string and a rate-increase id, each with a plain getter and setter.
 */
package com.rd.app.bean.s;

/**
 * 
 * @Description 函单理财发起投资
 */
public class SDoInvest2Bean {

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	/**
	 * The amount is held as a String; this class neither parses nor checks it, so any number
	 * format is left to the code that reads it.
	 */
	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getOauth_token() {
		return oauth_token;
	}

	public void setOauth_token(String oauth_token) {
		this.oauth_token = oauth_token;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getRedEnvelopeStr() {
		return redEnvelopeStr;
	}

	public void setRedEnvelopeStr(String redEnvelopeStr) {
		this.redEnvelopeStr = redEnvelopeStr;
	}

	/**
	 * 序列化id
	 */
	private String uuid;

	/**
	 * 投资金额
	 */
	private String money;

	/**
	 * Token
	 * 
	 */
	private String oauth_token;
	/**
	 * 用户id
	 * 
	 */
	private int user_id;
	/**
	 * 红包字符串组
	 */
	private String redEnvelopeStr;
	/**
	 * 加息id
	 */
	private String rateInterestId;

	public String getRateInterestId() {
		return rateInterestId;
	}

	public void setRateInterestId(String rateInterestId) {
		this.rateInterestId = rateInterestId;
	}

}
