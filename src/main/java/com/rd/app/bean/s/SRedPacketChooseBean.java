/*
 * Request data for the red-packet choice dialog: investment amount, borrow id, borrow term type
 * and funding-source term, all as strings, plus a uuid, OAuth token, user id, page and status,
 * each with a plain getter and setter.
 */
package com.rd.app.bean.s;

/**
 * 
 * @Description 红包选择弹框的请求的bean对象
 */
public class SRedPacketChooseBean {

	/**
	 * 投资金额
	 */
	private String money;

	/**
	 * 标的ID
	 */
	private String borrowId;

	/**
	 * 标的期限类型
	 */
	private String borrowTimeType;

	/**
	 * 资金来源期限
	 */
	private String timeLimit;

	/**
	 * 序列号
	 */
	private String uuid;
	/**Token*/
	private String oauth_token;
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

	/**
	 * 用户id
	 */
	private int user_id;

	/**
	 * page and status are ints, so an unset value reads as 0, while the unset String fields read
	 * as null.
	 */
	private int page;

	private int status;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * The amount is returned exactly as stored; no parsing or rounding happens here.
	 */
	public String getMoney() {
		return money;
	}

	public String getBorrowId() {
		return borrowId;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public void setBorrowId(String borrowId) {
		this.borrowId = borrowId;
	}

	public String getBorrowTimeType() {
		return borrowTimeType;
	}

	public void setBorrowTimeType(String borrowTimeType) {
		this.borrowTimeType = borrowTimeType;
	}

	public String getTimeLimit() {
		return timeLimit;
	}

	public void setTimeLimit(String timeLimit) {
		this.timeLimit = timeLimit;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
