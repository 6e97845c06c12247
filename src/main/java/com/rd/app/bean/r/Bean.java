/*
 * Carries one listing's data as mutable fields, with matching getters and setters and no logic
 * between them. Money values such as account, account_yes and lowest_account are kept as Strings
 * and never parsed here, while the rate and progress values are doubles. Coded values such as
 * status, category, biaotype and isDXB are plain ints with no range check, so any int is accepted.
 * Compared with BeanTreen, it adds aprScope, backgroundColor, systemDate and putStartTime.
 */
package com.rd.app.bean.r;

import java.io.Serializable;

/**
 * Serializable works only while every field's value is serializable; every field here is currently
 * a String or a primitive.
 */
public class Bean implements Serializable {

	private String account;//         5000000    （单位：分）
	private String account_yes;//   3212895
	private long addtime;//           1431002095
	/**
	 * apr, apr_minus_increaseRate and showIncreaseRate are set independently, so changing apr
	 * leaves the other two as they were and callers must update them together.
	 */
	private double apr;
	private String aprScope;
	private double apr_minus_increaseRate;
	private int backgroundColor;
	private int biaotype;// 最上端标的类型 1-店长标 2-月益标 3-日益标
	private int borrow_time_type;//0代表按天       1代表按月
	/**
	 * An unset category reads 0, which the comment also lists as a real category, so a missing
	 * value cannot be told apart from an explicit 0.
	 */
	private int category; /** 0 现金贷 1 车贷 2 房贷 3 工薪贷 4 信用贷 5 保理 6 资产包 */
	private int id;/**标的序号*/
	private int isDXB;//是否定向标 1 是 2 否
	private int is_recommend;/**推荐的项目*/
	private String lowest_account;//                           100    （单位：分）
	private String mCategoryName;
	private String name;/**标的名称*/
	private int open_experience;//      1代表是
	private double scales;/**当前进度基数*/
	private String showIncreaseRate;/**app端 apr - 0.5 显示用*/
	/**
	 * status defaults to 0, which is outside the listed codes, so an unset status can still be
	 * recognised.
	 */
	private int status;/** 1-审核中 2-竞标中 3-待起息 4-已起息 5-已还清 6-满标被退回 7-流标 8-不通过*/
	/**
	 * systemDate and putStartTime are longs with no unit conversion in this class, and they read 0
	 * until set.
	 */
	private long systemDate;
	private String text;/**标的描述*/
	private int time_limit;//          1214  借款期限
	private int type;//                      3
	/**
	 * uuid is held as a String and is not checked for UUID format.
	 */
	private String uuid;//        "998d681c-9b3f-4215-8eae-b896ed2b2f43"  UUID
	private long putStartTime;
	
	public int getIsDXB() {
		return isDXB;
	}
	public void setIsDXB(int isDXB) {
		this.isDXB = isDXB;
	}
	public long getSystemDate() {
		return systemDate;
	}
	public void setSystemDate(long systemDate) {
		this.systemDate = systemDate;
	}
	
	/**
	 * The parameter is named time but the method writes putStartTime, which the getter below
	 * returns unchanged.
	 */
	public void setPutStartTime(long time) {
		this.putStartTime = time;
	}
	
	public long getPutStartTime() {
		return putStartTime;
	}
	
	public String getAprScope() {
		return aprScope;
	}
	public void setAprScope(String aprScope) {
		this.aprScope = aprScope;
	}

	public int getBackgroundColor() {
		return backgroundColor;
	}
	public void setBackgroundColor(int backgroundColor) {
		this.backgroundColor = backgroundColor;
	}
	public String getAccount() {
		return account;
	}
	public void setAccount(String account) {
		this.account = account;
	}
	public String getAccount_yes() {
		return account_yes;
	}
	public void setAccount_yes(String account_yes) {
		this.account_yes = account_yes;
	}
	public long getAddtime() {
		return addtime;
	}
	public void setAddtime(long addtime) {
		this.addtime = addtime;
	}
	public double getApr() {
		return apr;
	}
	public void setApr(double apr) {
		this.apr = apr;
	}
	public int getBorrow_time_type() {
		return borrow_time_type;
	}
	public void setBorrow_time_type(int borrow_time_type) {
		this.borrow_time_type = borrow_time_type;
	}
	public int getCategory() {
		return category;
	}
	public void setCategory(int category) {
		this.category = category;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public int getIs_recommend() {
		return is_recommend;
	}
	public void setIs_recommend(int is_recommend) {
		this.is_recommend = is_recommend;
	}
	public String getLowest_account() {
		return lowest_account;
	}
	public void setLowest_account(String lowest_account) {
		this.lowest_account = lowest_account;
	}
	public int getOpen_experience() {
		return open_experience;
	}
	public void setOpen_experience(int open_experience) {
		this.open_experience = open_experience;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	public int getTime_limit() {
		return time_limit;
	}
	public void setTime_limit(int time_limit) {
		this.time_limit = time_limit;
	}
	public int getType() {
		return type;
	}
	public void setType(int type) {
		this.type = type;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	/**
	 * The accessor pair keeps the lowercase m in its name (getmCategoryName/setmCategoryName), so
	 * the bean property name is mCategoryName.
	 */
	public String getmCategoryName() {
		return mCategoryName;
	}
	public void setmCategoryName(String mCategoryName) {
		this.mCategoryName = mCategoryName;
	}
	public String getShowIncreaseRate() {
		return showIncreaseRate;
	}
	public void setShowIncreaseRate(String showIncreaseRate) {
		this.showIncreaseRate = showIncreaseRate;
	}
	public double getApr_minus_increaseRate() {
		return apr_minus_increaseRate;
	}
	public void setApr_minus_increaseRate(double apr_minus_increaseRate) {
		this.apr_minus_increaseRate = apr_minus_increaseRate;
	}
	public int getBiaotype() {
		return biaotype;
	}
	public void setBiaotype(int biaotype) {
		this.biaotype = biaotype;
	}
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public double getScales() {
		return scales;
	}
	public void setScales(double scales) {
		this.scales = scales;
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	
	
	
}
