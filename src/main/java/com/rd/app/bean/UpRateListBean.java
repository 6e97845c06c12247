/*
 * Wraps a list of UpRate items in a Serializable holder; the setter stores the given list
 * reference without copying it.
 */
package com.rd.app.bean;

import java.io.Serializable;
import java.util.List;

public class UpRateListBean implements Serializable {
	private static final long serialVersionUID = 1L;
	private List<UpRate> list;

	public List<UpRate> getList() {
		return list;
	}

	public void setList(List<UpRate> list) {
		this.list = list;
	}

}
