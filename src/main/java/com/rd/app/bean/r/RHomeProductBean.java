/*
 * Holds one product entry through plain accessors with no checks: amounts as Strings, rate and
 * progress as doubles, and codes and flags as ints. It has is_directional, account_wait,
 * app_borrow_name and isInvestNew, which Bean lacks. Nothing here computes scales from account and
 * account_wait.
 */
package com.rd.app.bean.r;

public class RHomeProductBean{
	private String account;
	private String account_wait;
	private double apr;
	private int borrow_time_type;
	/**
	 * An unset category reads 0, which collides with the first listed code.
	 */
	private int category;//0现金贷 1车贷2房贷3工薪贷4信用贷5 保理6资产包
	private int id;
	/**
	 * is_directional defaults to 0, the listed no, so an unset value and an explicit no look
	 * alike.
	 */
	private int is_directional;//0否1是
	private String lowest_account;
	private String name;
	private double scales;
	private int status;
	private int time_limit;
	private String uuid;
	/**
	 * app_borrow_name is stored apart from name, and setting one leaves the other unchanged.
	 */
	private String app_borrow_name;
	/**
	 * isInvestNew is an int flag with no range check, and it reads 0 until set.
	 */
	private int isInvestNew;
	public int getIsInvestNew() {
		return isInvestNew;
	}

	public void setIsInvestNew(int isInvestNew) {
		this.isInvestNew = isInvestNew;
	}

	public int getCategory() {
		return category;
	}

	public void setCategory(int category) {
		this.category = category;
	}

	public String getApp_borrow_name() {
		return app_borrow_name;
	}

	public void setApp_borrow_name(String app_borrow_name) {
		this.app_borrow_name = app_borrow_name;
	}

	public String getAccount() {
		return account;
	}

	public void setAccount(String account) {
		this.account = account;
	}

	public String getAccount_wait() {
		return account_wait;
	}

	public void setAccount_wait(String account_wait) {
		this.account_wait = account_wait;
	}

	public double getApr() {
		return apr;
	}

	public void setApr(double apr) {
		this.apr = apr;
	}

	public int getBorrow_time_type() {
		return borrow_time_type;
	}

	public void setBorrow_time_type(int borrow_time_type) {
		this.borrow_time_type = borrow_time_type;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getIs_directional() {
		return is_directional;
	}

	public void setIs_directional(int is_directional) {
		this.is_directional = is_directional;
	}

	public String getLowest_account() {
		return lowest_account;
	}

	public void setLowest_account(String lowest_account) {
		this.lowest_account = lowest_account;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public double getScales() {
		return scales;
	}

	public void setScales(double scales) {
		this.scales = scales;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public int getTime_limit() {
		return time_limit;
	}

	public void setTime_limit(int time_limit) {
		this.time_limit = time_limit;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
}
