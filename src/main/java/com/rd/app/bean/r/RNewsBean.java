/*
 * Title and time of one news item; the time stays the String received, not a number.
 */
package com.rd.app.bean.r;

public class RNewsBean {

	private String title;
	private String addtime;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}
}
