/*
 * Holds the request parameters for a paged list of earnings on an invested product: an OAuth
 * token, the user id, a finance id and the page number, each with a plain getter and setter.
 */
package com.rd.app.bean.s;

//投资产品收益分页列表参数请求类
public class SBenefitBean {

	private String oauth_token;

	private int user_id;

	private int financeId;

	private int page;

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

	public int getFinanceId() {
		return financeId;
	}

	public void setFinanceId(int financeId) {
		this.financeId = financeId;
	}

	public int getPage() {
		return page;
	}

	public void setPage(int page) {
		this.page = page;
	}

}
