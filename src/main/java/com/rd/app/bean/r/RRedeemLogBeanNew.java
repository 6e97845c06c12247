/*
 * Wraps a list of redemption records at two levels: the outer bean holds one recordList object,
 * which holds an ArrayList of Redeem entries, so reaching them takes getRecordList().getList().
 * Both nested classes are non-static inner classes, so constructing one directly needs an
 * enclosing instance. Either level stays null until set, so callers must check both before
 * iterating.
 */
package com.rd.app.bean.r;

import java.util.ArrayList;

public class RRedeemLogBeanNew {

    /**
     * Field and nested type share the name recordList; Java keeps variables and types in separate
     * namespaces, which is why the accessors spell the type RRedeemLogBeanNew.recordList.
     */
    private recordList recordList;

    public RRedeemLogBeanNew.recordList getRecordList() {
        return recordList;
    }

    public void setRecordList(RRedeemLogBeanNew.recordList recordList) {
        this.recordList = recordList;
    }


    public class recordList {

        private ArrayList<Redeem> list;

        public ArrayList<Redeem> getList() {
            return list;
        }

        public void setList(ArrayList<Redeem> list) {
            this.list = list;
        }

    }

    public class Redeem {
        private double apr;
        private String borrowName;
        private int id;
        private double interest;
        private double money;
        /**
         * Separate from redeemtFlag below; the two ints are set independently and no mapping
         * between them is defined here.
         */
        private int redeemStatus;
        private int redeemtFlag;//赎回状态0=申请赎回1=赎回中2=已驳回3=赎回成功
        /**
         * Scheduled and actual times are separate longs, so an entry can carry a repayTime while
         * repaymentTime is still its default 0.
         */
        private long repayTime;//应还时间
        private long repaymentTime;//实际还款时间
        private String uuid;

        public long getRepaymentTime() {
            return repaymentTime;
        }

        public void setRepaymentTime(long repaymentTime) {
            this.repaymentTime = repaymentTime;
        }

        public int getRedeemtFlag() {
            return redeemtFlag;
        }

        public void setRedeemtFlag(int redeemtFlag) {
            this.redeemtFlag = redeemtFlag;
        }

        public long getRepayTime() {
            return repayTime;
        }

        public void setRepayTime(long repayTime) {
            this.repayTime = repayTime;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public double getApr() {
            return apr;
        }

        public void setApr(double apr) {
            this.apr = apr;
        }

        public String getBorrowName() {
            return borrowName;
        }

        public void setBorrowName(String borrowName) {
            this.borrowName = borrowName;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public double getInterest() {
            return interest;
        }

        public void setInterest(double interest) {
            this.interest = interest;
        }

        public double getMoney() {
            return money;
        }

        public void setMoney(double money) {
            this.money = money;
        }

        public int getRedeemStatus() {
            return redeemStatus;
        }

        public void setRedeemStatus(int redeemStatus) {
            this.redeemStatus = redeemStatus;
        }
    }


}
