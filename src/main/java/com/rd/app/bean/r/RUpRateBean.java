/*
 * Response holder for rate-increase coupons, reusing the serializable UpRate so entries can be
 * passed on in an Intent.
 */
package com.rd.app.bean.r;

import com.rd.app.bean.UpRate;
import java.util.List;

/**
 * 加息券列表 invest/upRateList.html
 */
public class RUpRateBean {

	private List<UpRate> up_rate_list;

	public List<UpRate> getUp_rate_list() {
		return up_rate_list;
	}

	public void setUp_rate_list(List<UpRate> up_rate_list) {
		this.up_rate_list = up_rate_list;
	}
}
