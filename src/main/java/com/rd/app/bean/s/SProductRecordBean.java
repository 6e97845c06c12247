/*
 * Request parameters for a paged list of matching records of an invested product: token, user id,
 * finance id, page number and page size.
 */
package com.rd.app.bean.s;

//投资产品匹配记录分页列表参数请求类
public class SProductRecordBean {

	private String oauth_token;

	private int user_id;

	/**
	 * Unlike the int financeId in SBenefitBean, the id here is a String.
	 */
	private String financeId;

	private int page;

	private int size;

	public String getOauth_token() {
		return oauth_token;
	}

	public void setOauth_token(String oauth_token) {
		this.oauth_token = oauth_token;
	}

	public int getUser_id() {
		return user_id;
	}

	public void setUser_id(int user_id) {
		this.user_id = user_id;
	}

	public String getFinanceId() {
		return financeId;
	}

	public void setFinanceId(String financeId) {
		this.financeId = financeId;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

}
