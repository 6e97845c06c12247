/*
 * Request data for the soft-coin home page, adding a long tender id (0 until set) and a uuid to
 * STokenBean.
 */
package com.rd.app.bean.s;

/**
 * @ClassName: SUidBean
 * @Description: 软币首页数据Bean对象
 */
public class SUidBean extends STokenBean {

	private long tenderid;
	
	private String uuid;

	public long getTenderid() {
		return tenderid;
	}

	public void setTenderid(long tenderid) {
		this.tenderid = tenderid;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

}
