/*
 * Response holder for the user's investment log. Each element of tenders is a map with a single
 * key, so a record's product kind is held in the key and not in the record. A reader takes the
 * only entry of each map and copies the key into InvestLog.type. For example an element {"2":
 * {...}} gives key "2" and one InvestLog, whose type becomes 2.
 */
package com.rd.app.bean.r;

import java.util.List;
import java.util.Map;

/**
 * 投资记录 member/translog/myInvestorJson.html
 * tenders 每个元素只有一个键，键为类型："1" 日进斗金，"2" 定期，"3" 快投
 */
public class RInvestLogBean {

	/**
	 * Walk each map's entrySet, one entry per element, to get both the kind and the record.
	 */
	private List<Map<String, InvestLog>> tenders;

	public List<Map<String, InvestLog>> getTenders() {
		return tenders;
	}

	public void setTenders(List<Map<String, InvestLog>> tenders) {
		this.tenders = tenders;
	}

	/**
	 * One investment row; the amounts and the rate are kept as the Strings received.
	 */
	public class InvestLog {
		private long id;
		private String uuid;
		private String name;
		private String apr;
		private String money;
		/**
		 * Held apart from money; each screen chooses which of the two amounts it shows.
		 */
		private String buyMoney;
		private String interest;
		private int status;
		private int continueStyle;//1 本息续投
		private long startDate;
		private long endDate;
		private long repaymentTime;
		/**
		 * Not in the JSON, so it stays 0 until set, and 0 matches none of the kinds "1", "2" or
		 * "3".
		 */
		private int type;//取自 tenders 的键，由客户端设置

		public long getId() {
			return id;
		}

		public void setId(long id) {
			this.id = id;
		}

		public String getUuid() {
			return uuid;
		}

		public void setUuid(String uuid) {
			this.uuid = uuid;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getApr() {
			return apr;
		}

		public void setApr(String apr) {
			this.apr = apr;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getBuyMoney() {
			return buyMoney;
		}

		public void setBuyMoney(String buyMoney) {
			this.buyMoney = buyMoney;
		}

		public String getInterest() {
			return interest;
		}

		public void setInterest(String interest) {
			this.interest = interest;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public int getContinueStyle() {
			return continueStyle;
		}

		public void setContinueStyle(int continueStyle) {
			this.continueStyle = continueStyle;
		}

		public long getStartDate() {
			return startDate;
		}

		public void setStartDate(long startDate) {
			this.startDate = startDate;
		}

		public long getEndDate() {
			return endDate;
		}

		public void setEndDate(long endDate) {
			this.endDate = endDate;
		}

		public long getRepaymentTime() {
			return repaymentTime;
		}

		public void setRepaymentTime(long repaymentTime) {
			this.repaymentTime = repaymentTime;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}
	}
}
