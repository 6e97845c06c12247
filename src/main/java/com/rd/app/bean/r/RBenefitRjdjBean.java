/*
 * Holds a total interest value and a list of Benefit rows, each with a name, time and interest;
 * the total is stored as given and never summed from the list.
 */
package com.rd.app.bean.r;

import java.util.List;

public class RBenefitRjdjBean {

	private double sumInterest;
	private List<Benefit> dataList;

	public List<Benefit> getDataList() {
		return dataList;
	}

	public void setDataList(List<Benefit> dataList) {
		this.dataList = dataList;
	}

	public double getSumInterest() {
		return sumInterest;
	}

	public void setSumInterest(double sumInterest) {
		this.sumInterest = sumInterest;
	}

	/**
	 * Benefit is a non-static inner class, so it can only be created through an enclosing
	 * RBenefitRjdjBean instance.
	 */
	public class Benefit {
		private String name;
		private long addTime;//时间
		private double interest;//利息

		public long getAddTime() {
			return addTime;
		}

		public void setAddTime(long addTime) {
			this.addTime = addTime;
		}

		public double getInterest() {
			return interest;
		}

		public void setInterest(double interest) {
			this.interest = interest;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

	}
}
