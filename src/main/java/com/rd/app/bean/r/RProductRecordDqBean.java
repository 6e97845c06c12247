/*
 * Response holder for term-product purchase records: product name, amount bought as text and the
 * time of purchase.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 定期购买记录 member/termFinanceList.html
 */
public class RProductRecordDqBean {

	private List<RecordDq> termFinanceList;

	public List<RecordDq> getTermFinanceList() {
		return termFinanceList;
	}

	public void setTermFinanceList(List<RecordDq> termFinanceList) {
		this.termFinanceList = termFinanceList;
	}

	public class RecordDq {
		private String name;
		private String buyMoney;
		/**
		 * A long with no unit stated here; other record beans use seconds or milliseconds, so
		 * check which one before formatting.
		 */
		private long addTime;

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getBuyMoney() {
			return buyMoney;
		}

		public void setBuyMoney(String buyMoney) {
			this.buyMoney = buyMoney;
		}

		public long getAddTime() {
			return addTime;
		}

		public void setAddTime(long addTime) {
			this.addTime = addTime;
		}
	}
}
