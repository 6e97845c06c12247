/*
 * Response holder for a fund-flow list shared by several product kinds. Each entry has a name, a
 * numeric flow type, an amount as text and a time in milliseconds.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 资金流水（日进斗金/函通定期/函通快投共用）
 */
public class RAssetFlowRjdjBean {

	private List<AssetFlowRjdj> data;

	public List<AssetFlowRjdj> getData() {
		return data;
	}

	public void setData(List<AssetFlowRjdj> data) {
		this.data = data;
	}

	public class AssetFlowRjdj {
		private String name;
		private int type;//流水类型
		/**
		 * Amount kept as the text received.
		 */
		private String money;
		/**
		 * Unlike the beans that store seconds, this value can go straight into new Date(addTime).
		 */
		private long addTime;//时间(毫秒)

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public int getType() {
			return type;
		}

		public void setType(int type) {
			this.type = type;
		}

		public String getMoney() {
			return money;
		}

		public void setMoney(String money) {
			this.money = money;
		}

		public long getAddTime() {
			return addTime;
		}

		public void setAddTime(long addTime) {
			this.addTime = addTime;
		}
	}
}
