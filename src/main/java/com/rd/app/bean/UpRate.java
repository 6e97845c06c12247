/*
 * Serializable holder for one rate-increase coupon: the fields the server sends plus one selection
 * flag kept only on the client.
 */
package com.rd.app.bean;

import java.io.Serializable;

/**
 * 加息券（up_rate_list 的元素）。UpRateListBean 经 Intent 传递，所以须可序列化。
 */
public class UpRate implements Serializable {

	/**
	 * Kept fixed at 1L so copies written into an Intent read back as the same class version.
	 */
	private static final long serialVersionUID = 1L;
	private int id;
	/**
	 * Kept as the text received; callers parse it if they need a number.
	 */
	private String up_apr;//加息利率
	private String rule_name;
	/**
	 * Multiply by 1000 before using it with Java millisecond date APIs, e.g. 60 becomes 60000 ms.
	 */
	private long end_time;//到期时间（秒）
	private int status;
	/**
	 * The server does not send it, so it is false after parsing and no coupon starts selected.
	 */
	private boolean choose;//客户端用：是否选中

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getUp_apr() {
		return up_apr;
	}

	public void setUp_apr(String up_apr) {
		this.up_apr = up_apr;
	}

	public String getRule_name() {
		return rule_name;
	}

	public void setRule_name(String rule_name) {
		this.rule_name = rule_name;
	}

	public long getEnd_time() {
		return end_time;
	}

	public void setEnd_time(long end_time) {
		this.end_time = end_time;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isChoose() {
		return choose;
	}

	public void setChoose(boolean choose) {
		this.choose = choose;
	}

}
