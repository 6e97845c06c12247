/*
 * Holds one investment collection record as plain fields with accessors, mixing boxed Double
 * amounts, String rates and dates, and long times. Only interest gets special handling: its getter
 * turns a missing value into 0.0. By contrast, capital and total_capital are returned boxed and
 * may be null.
 */
package com.rd.app.bean.r;

/**
 * 投资记录
 */
public class RMyCollectionRecordBean {
    private String apr;
    private String borrow_name;
    private Double interest;

    /**
     * Returns null when capital was never set, so unboxing the result straight into a double
     * throws NullPointerException.
     */
    public Double getCapital() {
        return capital;
    }

    public void setCapital(Double capital) {
        this.capital = capital;
    }

    private Double capital;
    /**
     * end_date is kept as a String while start_date and repayment_time are longs, so the two ends
     * of the period cannot be compared without first converting one of them.
     */
    private String end_date;
    private String name;

    public long getRepayment_time() {
        return repayment_time;
    }

    public void setRepayment_time(long repayment_time) {
        this.repayment_time = repayment_time;
    }

    private long repayment_time;
    private int status;
    private String status_str;

    /**
     * Like getCapital, this may return null and must be null-checked before unboxing.
     */
    public Double getTotal_capital() {
        return total_capital;
    }

    public void setTotal_capital(Double total_capital) {
        this.total_capital = total_capital;
    }

    private Double total_capital;

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    private String uuid;

    public String getPeriod() {
        return period;
    }

    public void setPeriod(String period) {
        this.period = period;
    }

    private String period;
    private long start_date;
    private String up_apr;

    public String getUp_award() {
        return up_award;
    }

    public void setUp_award(String up_award) {
        this.up_award = up_award;
    }

    private String up_award;
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getStart_date() {
        return start_date;
    }

    public void setStart_date(long start_date) {
        this.start_date = start_date;
    }

    public String getApr() {
        return apr;
    }

    public void setApr(String apr) {
        this.apr = apr;
    }

    public String getUp_apr() {
        return up_apr;
    }

    public void setUp_apr(String up_apr) {
        this.up_apr = up_apr;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getStatus_str() {
        return status_str;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBorrow_name() {
        return borrow_name;
    }

    public void setBorrow_name(String borrow_name) {
        this.borrow_name = borrow_name;
    }


    /**
     * Returns a primitive, so the boxed interest is unboxed. If it was never set or is null, this
     * returns 0.0.
     */
    public double getInterest() {
        return interest == null ? 0.0 : interest;
    }

    /**
     * Primitive overload: the argument is autoboxed, so interest is never null after this call. A
     * call such as setInterest(5.0) picks this overload.
     */
    public void setInterest(double interest) {
        this.interest = interest;
    }

    /**
     * Boxed overload, and the one a literal null resolves to, since null cannot be a double. After
     * setInterest(null), getInterest returns 0.0.
     */
    public void setInterest(Double interest) {
        this.interest = interest;
    }

}
