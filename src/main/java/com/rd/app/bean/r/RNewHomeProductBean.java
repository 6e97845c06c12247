/*
 * Response holder for the home-page products: an unread-message count and two lists that share the
 * element type Bean.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 首页产品 index/indexBorrowNew.html（fastjson）
 */
public class RNewHomeProductBean {

	/**
	 * 0 when absent, the same as no unread messages.
	 */
	private int readNumb;//未读消息数
	private List<Bean> borrowList;
	private List<Bean> monthList;

	public int getReadNumb() {
		return readNumb;
	}

	public void setReadNumb(int readNumb) {
		this.readNumb = readNumb;
	}

	public List<Bean> getBorrowList() {
		return borrowList;
	}

	public void setBorrowList(List<Bean> borrowList) {
		this.borrowList = borrowList;
	}

	public List<Bean> getMonthList() {
		return monthList;
	}

	public void setMonthList(List<Bean> monthList) {
		this.monthList = monthList;
	}
}
