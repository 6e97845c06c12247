/*
 * Wraps an ArrayList of ActBean picture entries, stored by reference and null until set.
 */
package com.rd.app.bean.r;

import java.util.ArrayList;

public class RAcitvityBean {
	private ArrayList<ActBean> actPiclist;

	public ArrayList<ActBean> getActPiclist() {
		return actPiclist;
	}

	public void setActPiclist(ArrayList<ActBean> actPiclist) {
		this.actPiclist = actPiclist;
	}
}
