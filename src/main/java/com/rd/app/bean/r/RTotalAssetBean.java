/*
 * Reports the amounts a user still has to collect, split into three groups named xft, bt and yp,
 * each with principal, interest and total, plus an overall total. The bt and yp groups also carry
 * per-item lists of Kt and Dq entries. Every amount is a String, so sums or comparisons need
 * parsing. No field is computed from another: totals and their parts are set separately and stay
 * consistent only if whoever fills the bean makes them so.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 待收金额
 */
public class RTotalAssetBean {

    private String xftAccount; //xft待收本金
    private String xftInterest;//xft待收收益

    private String btAccount; //赎回中金额（bt）
    private String btInterest; //bt待收收益

    private String total; //总待收金额
    private String xftTotal; //xft待收总额（本息）
    private String btTotal; //bt待收总额（赎回中总额）
    private String ypTotal; //散标总待收金额
    private String ypAccount; //散标待收本金
    private String ypInterest; //散标待收收益
    /**
     * The pairing crosses letters: btList holds Kt items and ypList holds Dq items; both lists
     * stay null until set.
     */
    private List<Kt> btList;//bt列表
    private List<Dq> ypList;//散标产品

    public String getBtAccount() {
        return btAccount;
    }

    public void setBtAccount(String btAccount) {
        this.btAccount = btAccount;
    }

    public String getBtInterest() {
        return btInterest;
    }

    public void setBtInterest(String btInterest) {
        this.btInterest = btInterest;
    }

    public String getBtTotal() {
        return btTotal;
    }

    public void setBtTotal(String btTotal) {
        this.btTotal = btTotal;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getXftAccount() {
        return xftAccount;
    }

    public void setXftAccount(String xftAccount) {
        this.xftAccount = xftAccount;
    }

    public String getXftInterest() {
        return xftInterest;
    }

    public void setXftInterest(String xftInterest) {
        this.xftInterest = xftInterest;
    }

    public String getXftTotal() {
        return xftTotal;
    }

    public void setXftTotal(String xftTotal) {
        this.xftTotal = xftTotal;
    }

    public String getYpAccount() {
        return ypAccount;
    }

    public void setYpAccount(String ypAccount) {
        this.ypAccount = ypAccount;
    }

    public String getYpInterest() {
        return ypInterest;
    }

    public void setYpInterest(String ypInterest) {
        this.ypInterest = ypInterest;
    }

    public String getYpTotal() {
        return ypTotal;
    }

    public void setYpTotal(String ypTotal) {
        this.ypTotal = ypTotal;
    }

    public List<Kt> getBtList() {
        return btList;
    }

    public void setBtList(List<Kt> btList) {
        this.btList = btList;
    }

    public List<Dq> getYpList() {
        return ypList;
    }

    public void setYpList(List<Dq> ypList) {
        this.ypList = ypList;
    }

    /**
     * One yp item: a name and three pending figures as Strings, with no link kept between
     * waitTotal and the other two.
     */
    public class Dq {
        private String projectName;//标的名称
        private String waitMoney;//待收金额
        private String waitTotal;//待收总额
        private String waitYields;//待收收益

        public String getProjectName() {
            return projectName;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public String getWaitMoney() {
            return waitMoney;
        }

        public void setWaitMoney(String waitMoney) {
            this.waitMoney = waitMoney;
        }

        public String getWaitTotal() {
            return waitTotal;
        }

        public void setWaitTotal(String waitTotal) {
            this.waitTotal = waitTotal;
        }

        public String getWaitYields() {
            return waitYields;
        }

        public void setWaitYields(String waitYields) {
            this.waitYields = waitYields;
        }

    }

    /**
     * One bt item keyed by the int borrowId while its amounts stay Strings; repaymentAccount is
     * not derived here from account and interest.
     */
    public class Kt {
        private String account;//待还本金
        private int borrowId;//标id
        private String borrowName;//标名
        private String interest;//待收收益

        private String repaymentAccount;//待收金额

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public int getBorrowId() {
            return borrowId;
        }

        public void setBorrowId(int borrowId) {
            this.borrowId = borrowId;
        }

        public String getBorrowName() {
            return borrowName;
        }

        public void setBorrowName(String borrowName) {
            this.borrowName = borrowName;
        }

        public String getInterest() {
            return interest;
        }

        public void setInterest(String interest) {
            this.interest = interest;
        }

        public String getRepaymentAccount() {
            return repaymentAccount;
        }

        public void setRepaymentAccount(String repaymentAccount) {
            this.repaymentAccount = repaymentAccount;
        }

    }
}
