/*
 * Response holder for one page of purchase records of a quick-bid product: the buyer's name, the
 * amount as text and the time.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 快投产品投资记录 invest/tenderList.html
 */
public class RInvestRcordBean {

	private List<ProductRecord> tender_list;

	public List<ProductRecord> getTender_list() {
		return tender_list;
	}

	public void setTender_list(List<ProductRecord> tender_list) {
		this.tender_list = tender_list;
	}

	public class ProductRecord {
		private String username;
		private String account;
		/**
		 * Seconds: multiply by 1000 for java.util.Date, e.g. 60 becomes 60000 ms.
		 */
		private long addtime;//秒

		public String getUsername() {
			return username;
		}

		public void setUsername(String username) {
			this.username = username;
		}

		public String getAccount() {
			return account;
		}

		public void setAccount(String account) {
			this.account = account;
		}

		public long getAddtime() {
			return addtime;
		}

		public void setAddtime(long addtime) {
			this.addtime = addtime;
		}
	}
}
