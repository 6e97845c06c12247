/*
 * Pairs a group title with its list of Bean items; the fields are public, so they can be read or
 * replaced without the accessors.
 */
package com.rd.app.bean.r;

import java.util.List;

public class ListData {
	public List<Bean> invest_list;
	public String invest_name;

	public List<Bean> getInvest_list() {
		return invest_list;
	}

	public void setInvest_list(List<Bean> invest_list) {
		this.invest_list = invest_list;
	}

	public String getInvest_name() {
		return invest_name;
	}

	public void setInvest_name(String invest_name) {
		this.invest_name = invest_name;
	}

}
