/*
 * Holds detail-page data for one product: descriptive texts as Strings, a single int account_yes,
 * and a list of Pro rows, each giving a period's day total, order and interest rate. Every member
 * is a plain accessor with no computation, so text such as monthly_income_increase is stored as
 * given rather than derived from the Pro rates. The Pro list is kept by reference and stays null
 * until set.
 */
package com.rd.app.bean.r;

import java.util.ArrayList;

public class MonthProDeanBean {
	private String borrowAccount;// 项目总份数
	/**
	 * borrow_time_type is a String here, unlike the int field of the same name in Bean, so values
	 * cannot be compared directly across the two classes.
	 */
	private String borrow_time_type;
	private String bid_no;// “项目30298号”
	private String buyCondition;// 买入条件
	private String buyDateScope;// 购买期限范围
	private String content;// 基本信息描述
	private String date_of_value;// 起息日
	private String exitRule;// 项目退出规则*
	private String feeDescription;// 费用说明
	private String income_approach;// 收益获取方式*
	private String introduction;// 项目介绍
	/**
	 * The formula text is display data only; nothing in this class evaluates it or checks it
	 * against periodDetails.
	 */
	private String monthly_income_increase;// e.g.1%÷360*30=0.08%
	private String name;// “系列8号店长月定向标”
	/**
	 * account_yes is an int, so it holds values only up to 2147483647; the other listing beans
	 * keep this field as a String.
	 */
	private int account_yes;// “522500000”
	private String project_duration;// “360天”
	private String safeWay;// 安全保障
	private String topLimit;// 每人最多可购买份额
	/**
	 * periodDetails uses the concrete ArrayList type in both getter and setter, so callers must
	 * pass an ArrayList rather than any List.
	 */
	private ArrayList<Pro> periodDetails;// //周期、周期收益率
	/**
	 * exitRule2 is a text separate from exitRule, and neither setter touches the other.
	 */
	private String exitRule2;

	public String getExitRule2() {
		return exitRule2;
	}

	public void setExitRule2(String exitRule2) {
		this.exitRule2 = exitRule2;
	}

	public int getAccount_yes() {
		return account_yes;
	}

	public void setAccount_yes(int account_yes) {
		this.account_yes = account_yes;
	}

	public String getBid_no() {
		return bid_no;
	}

	public void setBid_no(String bid_no) {
		this.bid_no = bid_no;
	}

	public String getBorrowAccount() {
		return borrowAccount;
	}

	public void setBorrowAccount(String borrowAccount) {
		this.borrowAccount = borrowAccount;
	}

	public String getBorrow_time_type() {
		return borrow_time_type;
	}

	public void setBorrow_time_type(String borrow_time_type) {
		this.borrow_time_type = borrow_time_type;
	}

	public String getBuyCondition() {
		return buyCondition;
	}

	public void setBuyCondition(String buyCondition) {
		this.buyCondition = buyCondition;
	}

	public String getBuyDateScope() {
		return buyDateScope;
	}

	public void setBuyDateScope(String buyDateScope) {
		this.buyDateScope = buyDateScope;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getDate_of_value() {
		return date_of_value;
	}

	public void setDate_of_value(String date_of_value) {
		this.date_of_value = date_of_value;
	}

	public String getExitRule() {
		return exitRule;
	}

	public void setExitRule(String exitRule) {
		this.exitRule = exitRule;
	}

	public String getFeeDescription() {
		return feeDescription;
	}

	public void setFeeDescription(String feeDescription) {
		this.feeDescription = feeDescription;
	}

	public String getIncome_approach() {
		return income_approach;
	}

	public void setIncome_approach(String income_approach) {
		this.income_approach = income_approach;
	}

	public String getIntroduction() {
		return introduction;
	}

	public void setIntroduction(String introduction) {
		this.introduction = introduction;
	}

	public String getMonthly_income_increase() {
		return monthly_income_increase;
	}

	public void setMonthly_income_increase(String monthly_income_increase) {
		this.monthly_income_increase = monthly_income_increase;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getProject_duration() {
		return project_duration;
	}

	public void setProject_duration(String project_duration) {
		this.project_duration = project_duration;
	}

	public String getSafeWay() {
		return safeWay;
	}

	public void setSafeWay(String safeWay) {
		this.safeWay = safeWay;
	}

	public String getTopLimit() {
		return topLimit;
	}

	public void setTopLimit(String topLimit) {
		this.topLimit = topLimit;
	}

	public ArrayList<Pro> getPeriodDetails() {
		return periodDetails;
	}

	public void setPeriodDetails(ArrayList<Pro> periodDetails) {
		this.periodDetails = periodDetails;
	}

	/**
	 * Pro is a non-static inner class, so each Pro needs an enclosing MonthProDeanBean instance to
	 * be created, for example outer.new Pro().
	 */
	public class Pro {
		private int dayTotal;
		private int order;
		/**
		 * interestRate is a float, so it carries roughly seven significant digits.
		 */
		private float interestRate;

		public int getDayTotal() {
			return dayTotal;
		}

		public void setDayTotal(int dayTotal) {
			this.dayTotal = dayTotal;
		}

		public int getOrder() {
			return order;
		}

		public void setOrder(int order) {
			this.order = order;
		}

		public float getInterestRate() {
			return interestRate;
		}

		public void setInterestRate(float interestRate) {
			this.interestRate = interestRate;
		}

	}
}
