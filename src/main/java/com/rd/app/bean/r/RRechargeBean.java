/*
 * Response holder for recharge or withdrawal records; each entry has an amount, a status and a
 * time.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 充值/提现记录
 */
public class RRechargeBean {

	private List<Recharge> data;

	public List<Recharge> getData() {
		return data;
	}

	public void setData(List<Recharge> data) {
		this.data = data;
	}

	public class Recharge {
		private String money;
		/**
		 * Compared as text; null or any value other than the two listed matches neither case.
		 */
		private String status;//"1" 成功 "0" 处理中
		private long addTime;

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public long getAddTime() {
			return addTime;
		}

		public void setAddTime(long addTime) {
			this.addTime = addTime;
		}
	}
}
