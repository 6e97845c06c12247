/*
 * Request body for placing an investment. It extends STokenBean and adds the tender type, amount,
 * product uuid, an optional password and the chosen red packets and rate coupon.
 */
package com.rd.app.bean.s;

/**
 * 投资 invest/tender.html
 */
public class SDoInvest3Bean extends STokenBean {

	private String tenderType;
	/**
	 * The amount as text, not parsed here.
	 */
	private String money;
	private String uuid;
	private String pwd;//定向标密码
	/**
	 * For example two packets give "12,15" and one gives "12" with no comma; packetCodes follows
	 * the same form.
	 */
	private String redEnvelopeStr;//红包id，逗号分隔
	private String packetCodes;//红包编号，逗号分隔
	/**
	 * A single id, not a list like the red-packet fields.
	 */
	private String rateInterestId;//加息券id

	public String getTenderType() {
		return tenderType;
	}

	public void setTenderType(String tenderType) {
		this.tenderType = tenderType;
	}

	public String getMoney() {
		return money;
	}

	public void setMoney(String money) {
		this.money = money;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public String getPwd() {
		return pwd;
	}

	public void setPwd(String pwd) {
		this.pwd = pwd;
	}

	public String getRedEnvelopeStr() {
		return redEnvelopeStr;
	}

	public void setRedEnvelopeStr(String redEnvelopeStr) {
		this.redEnvelopeStr = redEnvelopeStr;
	}

	public String getPacketCodes() {
		return packetCodes;
	}

	public void setPacketCodes(String packetCodes) {
		this.packetCodes = packetCodes;
	}

	public String getRateInterestId() {
		return rateInterestId;
	}

	public void setRateInterestId(String rateInterestId) {
		this.rateInterestId = rateInterestId;
	}
}
