/*
 * Paged request for one category's products; classType is a String, so a category's int type such
 * as -10 is sent as "-10".
 */
package com.rd.app.bean.s;

public class SInvestTypeList {

	private int page;
	private String classType;
	private String className;

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public String getClassType() {
		return classType;
	}

	public void setClassType(String classType) {
		this.classType = classType;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}
}
