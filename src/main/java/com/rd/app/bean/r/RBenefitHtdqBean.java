/*
 * Holds a total interest figure and a list of Benefit2 rows; sumInterest is set on its own and is
 * not computed from the rows.
 */
package com.rd.app.bean.r;

import java.util.List;

public class RBenefitHtdqBean {
	private double sumInterest;//累计利息
	private List<Benefit2> dataList;

	public List<Benefit2> getDataList() {
		return dataList;
	}

	public void setDataList(List<Benefit2> dataList) {
		this.dataList = dataList;
	}

	public double getSumInterest() {
		return sumInterest;
	}

	public void setSumInterest(double sumInterest) {
		this.sumInterest = sumInterest;
	}
	
	/**
	 * Benefit2 is a non-static inner class, so each instance needs an enclosing RBenefitHtdqBean
	 * to be created.
	 */
	public class Benefit2 {
		private String name;//项目标题
		private long yesTime;//还款时间
		private double yesYidlds;//利息金额（元）
		
		public String getName() {
			return name;
		}
		public void setName(String name) {
			this.name = name;
		}
		public long getYesTime() {
			return yesTime;
		}
		public void setYesTime(long yesTime) {
			this.yesTime = yesTime;
		}
		public double getYesYidlds() {
			return yesYidlds;
		}
		public void setYesYidlds(double yesYidlds) {
			this.yesYidlds = yesYidlds;
		}
		
	}
}
