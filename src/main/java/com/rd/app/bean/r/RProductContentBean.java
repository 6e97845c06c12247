/*
 * Holds the content of one product's detail view as flat fields, plus a list of per-period rate
 * entries in periodDetails. Every accessor reads or writes one field with no checks or conversion.
 * Amount fields such as account, account_wait, account_yes, lowest_account, most_account and
 * part_account are Strings. By contrast, apr is a double and times are longs, so arithmetic on
 * amounts needs parsing first. Fields are declared partly at the top and partly after the
 * accessors; where they are placed has no effect on behaviour.
 */
package com.rd.app.bean.r;

import java.util.ArrayList;

/**
 * 产品详情内容
 */
public class RProductContentBean {
    /**
     * The amount fields in this block are Strings, so an unset one is null, and an empty or
     * non-numeric value is passed through unchanged.
     */
    private String account;
    private String account_wait;
    private String account_yes;
    private long addtime;
    /**
     * A single double rate, kept separately from aprScope, which is a String; nothing here keeps
     * the two consistent.
     */
    private double apr;
    private String bid_no;
    private String borrow_rate_type;
    /**
     * Like category, is_directional and is_recommend below, this is an int that defaults to 0 when
     * never set, and the class gives no meaning to its values.
     */
    private int borrow_time_type;
    private String can_tender;
    private int category;
    private String content;
    private String id;
    private int is_directional;
    private int is_recommend;
    private String lowest_account;
    private String most_account;
    private String aprScope;
    private long system_date;
    /**
     * is_red is a String, not a boolean, and so is can_tender; the class places no limits on their
     * text.
     */
    private String is_red;
    private String name;


    private String part_account;

    /**
     * Returns the stored list itself, so adding to or removing from the result changes this bean.
     * It is null until setPeriodDetails is called.
     */
    public ArrayList<montlist> getPeriodDetails() {
        return periodDetails;
    }

    public void setPeriodDetails(ArrayList<montlist> periodDetails) {
        this.periodDetails = periodDetails;
    }

    private ArrayList<montlist> periodDetails;

    public String getIs_red() {
        return is_red;
    }

    public void setIs_red(String is_red) {
        this.is_red = is_red;
    }

    public String getAprScope() {
        return aprScope;
    }

    public String getExplain() {
        return explain;
    }

    public void setExplain(String explain) {
        this.explain = explain;
    }

    public void setAprScope(String aprScope) {
        this.aprScope = aprScope;
    }

    private String explain;

    /**
     * system_date and addtime are both longs with no unit fixed here; the bean just stores what it
     * is given.
     */
    public long getSystem_date() {
        return system_date;
    }

    public void setSystem_date(long system_date) {
        this.system_date = system_date;
    }


    public String getBorrow_rate_type() {
        return borrow_rate_type;
    }

    public void setBorrow_rate_type(String borrow_rate_type) {
        this.borrow_rate_type = borrow_rate_type;
    }


    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getAccount_wait() {
        return account_wait;
    }

    public void setAccount_wait(String account_wait) {
        this.account_wait = account_wait;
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

    public String getBid_no() {
        return bid_no;
    }

    public void setBid_no(String bid_no) {
        this.bid_no = bid_no;
    }

    public int getBorrow_time_type() {
        return borrow_time_type;
    }

    public void setBorrow_time_type(int borrow_time_type) {
        this.borrow_time_type = borrow_time_type;
    }

    public String getCan_tender() {
        return can_tender;
    }

    public void setCan_tender(String can_tender) {
        this.can_tender = can_tender;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getIs_directional() {
        return is_directional;
    }

    public void setIs_directional(int is_directional) {
        this.is_directional = is_directional;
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

    public String getMost_account() {
        return most_account;
    }

    public void setMost_account(String most_account) {
        this.most_account = most_account;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPart_account() {
        return part_account;
    }

    public void setPart_account(String part_account) {
        this.part_account = part_account;
    }


    public String getScales() {
        return scales;
    }

    public void setScales(String scales) {
        this.scales = scales;
    }

    public long getStart_time() {
        return start_time;
    }

    public void setStart_time(long start_time) {
        this.start_time = start_time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    public int getTender_times() {
        return tender_times;
    }

    public void setTender_times(int tender_times) {
        this.tender_times = tender_times;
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

    private String scales;
    private long start_time;
    private int status;
    private int style;
    private int tender_times;
    private int time_limit;
    private int type;
    private String uuid;

    /**
     * putStartTime is distinct from start_time. Each is set only through its own setter, and
     * neither is derived from the other.
     */
    public long getPutStartTime() {
        return putStartTime;
    }

    public void setPutStartTime(long putStartTime) {
        this.putStartTime = putStartTime;
    }

    private long putStartTime;




    /**
     * Non-static inner class holding one period's rate and its position. Each instance needs an
     * enclosing RProductContentBean and is created as outer.new montlist().
     */
    public  class montlist {
        public float getInterestRate() {
            return interestRate;
        }

        public void setInterestRate(float interestRate) {
            this.interestRate = interestRate;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }

        /**
         * interestRate is a float, unlike the double apr of the outer class. Assigning apr into it
         * therefore needs an explicit narrowing cast and can lose precision.
         */
        private float interestRate;
        /**
         * order is a plain int and the list is not sorted by it here, so callers relying on period
         * order must sort the list or rely on the order they inserted entries.
         */
        private int order;
    }

}
