/*
 * Raw reply of the product plaza list, with res_data parsed as a list of ListData.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * invest/plaza.html 原始响应，res_data 为数组
 */
public class ResultData {

	private List<ListData> res_data;

	public List<ListData> getRes_data() {
		return res_data;
	}

	public void setRes_data(List<ListData> res_data) {
		this.res_data = res_data;
	}
}
