/*
 * Holds one user's account summary: balances and earnings as Strings, counts and yes/no flags as
 * ints, and two limits as doubles. Every member is a plain getter or setter with no parsing or
 * cross-field check. The String amounts are never summed or compared here, and total is not
 * derived from the other balances. Unset ints read 0 and unset doubles read 0.0.
 */
package com.rd.app.bean.r;

public class RAccountBean {
	private String avatar;
	/**
	 * bank_num is stored apart from any card list, and nothing here keeps it in step with actual
	 * cards.
	 */
	private int bank_num;// 银行卡数量
	private String collection;// 待收（单位）
	private String earn_amount;// 累计收益
	/**
	 * has_set_paypwd, is_paypwd_lock and realname_status are ints rather than booleans, so any int
	 * is accepted. An unset one reads 0, the same value the comments give for the negative case.
	 */
	private int has_set_paypwd;// 是否有交易密码 1有 0无
	private String hideMobilePhone;// 隐藏手机号
	private String invest_amount;// 投资总额
	private String invest_ing_amount;// 竞标中
	private int is_paypwd_lock;// 是否冻结 1冻结 0正常
	private String no_use_money;// 冻结金额
	/**
	 * realName is held as given with no masking, while the phone number has a separate hidden
	 * field beside it.
	 */
	private String realName;// 真实姓名
	private int realname_status;// 是否已实名 1是 0否
	private String today_earn_amount;// 今日收益 （单位）
	private String total;//账户总资产
	/**
	 * unread_count is an int with no lower-bound check.
	 */
	private int unread_count;// 未读消息数
	private String use_money;// 可用余额
	private String yesterday_earn_amount;// 昨日收益（单位）
	/**
	 * cashFreeze, rechargeFreeze and tenderFreeze are three independent int values that this class
	 * only stores, and each reads 0 until set.
	 */
	private int cashFreeze;
	private int rechargeFreeze;
	private int tenderFreeze;
	/**
	 * cash_money_limit and recharge_min_money are doubles while the balances are Strings, so
	 * comparing an amount against a limit requires parsing the String first.
	 */
	private double cash_money_limit;
	private double recharge_min_money;

	/**
	 * The two limit accessors sit before the others but behave the same way, returning and storing
	 * the double unchanged.
	 */
	public double getRecharge_min_money() {
		return recharge_min_money;
	}

	public void setRecharge_min_money(double recharge_min_money) {
		this.recharge_min_money = recharge_min_money;
	}

	public double getCash_money_limit() {
		return cash_money_limit;
	}

	public void setCash_money_limit(double cash_money_limit) {
		this.cash_money_limit = cash_money_limit;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public int getBank_num() {
		return bank_num;
	}

	public void setBank_num(int bank_num) {
		this.bank_num = bank_num;
	}

	public String getCollection() {
		return collection;
	}

	public void setCollection(String collection) {
		this.collection = collection;
	}

	public String getEarn_amount() {
		return earn_amount;
	}

	public void setEarn_amount(String earn_amount) {
		this.earn_amount = earn_amount;
	}

	public int getHas_set_paypwd() {
		return has_set_paypwd;
	}

	public void setHas_set_paypwd(int has_set_paypwd) {
		this.has_set_paypwd = has_set_paypwd;
	}

	public String getHideMobilePhone() {
		return hideMobilePhone;
	}

	public void setHideMobilePhone(String hideMobilePhone) {
		this.hideMobilePhone = hideMobilePhone;
	}

	public String getInvest_amount() {
		return invest_amount;
	}

	public void setInvest_amount(String invest_amount) {
		this.invest_amount = invest_amount;
	}

	public String getInvest_ing_amount() {
		return invest_ing_amount;
	}

	public void setInvest_ing_amount(String invest_ing_amount) {
		this.invest_ing_amount = invest_ing_amount;
	}

	public int getIs_paypwd_lock() {
		return is_paypwd_lock;
	}

	public void setIs_paypwd_lock(int is_paypwd_lock) {
		this.is_paypwd_lock = is_paypwd_lock;
	}

	public String getNo_use_money() {
		return no_use_money;
	}

	public void setNo_use_money(String no_use_money) {
		this.no_use_money = no_use_money;
	}

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public int getRealname_status() {
		return realname_status;
	}

	public void setRealname_status(int realname_status) {
		this.realname_status = realname_status;
	}

	public String getToday_earn_amount() {
		return today_earn_amount;
	}

	public void setToday_earn_amount(String today_earn_amount) {
		this.today_earn_amount = today_earn_amount;
	}

	public String getTotal() {
		return total;
	}

	public void setTotal(String total) {
		this.total = total;
	}

	public int getUnread_count() {
		return unread_count;
	}

	public void setUnread_count(int unread_count) {
		this.unread_count = unread_count;
	}

	public String getUse_money() {
		return use_money;
	}

	public void setUse_money(String use_money) {
		this.use_money = use_money;
	}

	public String getYesterday_earn_amount() {
		return yesterday_earn_amount;
	}

	public void setYesterday_earn_amount(String yesterday_earn_amount) {
		this.yesterday_earn_amount = yesterday_earn_amount;
	}

	public int getCashFreeze() {
		return cashFreeze;
	}

	public void setCashFreeze(int cashFreeze) {
		this.cashFreeze = cashFreeze;
	}

	public int getRechargeFreeze() {
		return rechargeFreeze;
	}

	public void setRechargeFreeze(int rechargeFreeze) {
		this.rechargeFreeze = rechargeFreeze;
	}

	public int getTenderFreeze() {
		return tenderFreeze;
	}

	public void setTenderFreeze(int tenderFreeze) {
		this.tenderFreeze = tenderFreeze;
	}

}
