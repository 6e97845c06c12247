/*
 * Response holder for the purchase records of the current product: a name, an account amount as
 * text and the time of investment.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 日进斗金购买记录 member/currentFinanceTenderList.html
 */
public class RProductRecordRjBean {

	private List<RecordRj> currentFinanceTenderList;

	public List<RecordRj> getCurrentFinanceTenderList() {
		return currentFinanceTenderList;
	}

	public void setCurrentFinanceTenderList(List<RecordRj> currentFinanceTenderList) {
		this.currentFinanceTenderList = currentFinanceTenderList;
	}

	public class RecordRj {
		private String name;
		/**
		 * Amount as text, shown as received.
		 */
		private String account;
		/**
		 * A long with no unit stated here; check whether it is seconds or milliseconds before
		 * formatting it as a date.
		 */
		private long investTime;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getAccount() {
			return account;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public long getInvestTime() {
			return investTime;
		}

		public void setInvestTime(long investTime) {
			this.investTime = investTime;
		}
	}
}
