/*
 * Gathers the figures shown before an investment: minimum and maximum amounts, spendable balance,
 * the amount the user may invest, and counts of usable red packets and rate-up coupons with the
 * coupon list. All money values are doubles and every setter stores its argument unchanged.
 */
package com.rd.app.bean.r;

import com.rd.app.bean.UpRate;

import java.util.List;

public class RToInvest2Bean {

    private double lowestAccount;//最小投资额
    private double lowestSingleLimit;//单词最小投资限额
    private double mostAccount;//最大投资限额（剩余可投资额）
    /**
     * The counts are set independently of up_rate_list; up_rate_count is not taken from the list
     * size, so the two agree only if whoever fills the bean keeps them in step.
     */
    private int redSize;//可用红包个数
    /**
     * The unit noted here differs from the one noted on RToInvestBean's field of the same name, so
     * values cannot be copied between the two beans unchanged.
     */
    private double tenderRedpackageRate;    //散标投资加息券（单位：千分位）
    private double useMoney;    //即时有效可用（可用余额+待派发红包余额）
    private double userCanTenderAmount;
    private int up_rate_count;  //可用加息券总数
    private List<UpRate> up_rate_list;  //投资散标+企业+产品
    public int getRedSize() {
        return redSize;
    }

    public void setRedSize(int redSize) {
        this.redSize = redSize;
    }

    public double getLowestAccount() {
        return lowestAccount;
    }

    public void setLowestAccount(double lowestAccount) {
        this.lowestAccount = lowestAccount;
    }

    public double getLowestSingleLimit() {
        return lowestSingleLimit;
    }

    public void setLowestSingleLimit(double lowestSingleLimit) {
        this.lowestSingleLimit = lowestSingleLimit;
    }

    public double getMostAccount() {
        return mostAccount;
    }

    public void setMostAccount(double mostAccount) {
        this.mostAccount = mostAccount;
    }

    public double getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(double useMoney) {
        this.useMoney = useMoney;
    }

    public double getUserCanTenderAmount() {
        return userCanTenderAmount;
    }

    public void setUserCanTenderAmount(double userCanTenderAmount) {
        this.userCanTenderAmount = userCanTenderAmount;
    }

    public int getUp_rate_count() {
        return up_rate_count;
    }

    public void setUp_rate_count(int up_rate_count) {
        this.up_rate_count = up_rate_count;
    }

    public List<UpRate> getUp_rate_list() {
        return up_rate_list;
    }

    public void setUp_rate_list(List<UpRate> up_rate_list) {
        this.up_rate_list = up_rate_list;
    }

    public double getTenderRedpackageRate() {
        return tenderRedpackageRate;
    }

    public void setTenderRedpackageRate(double tenderRedpackageRate) {
        this.tenderRedpackageRate = tenderRedpackageRate;
    }
}
