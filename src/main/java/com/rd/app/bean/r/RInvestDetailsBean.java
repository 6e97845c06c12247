/*
 * Holds the detail of one investment record as a single nested borrow object, reached through
 * getBorrow and setBorrow. The outer class carries no data of its own; every value sits in the
 * inner borrow class. Those fields are plain private members, set and read through matching
 * accessors with no checks or derived values. Because borrow is a non-static inner class, each
 * instance is tied to an enclosing RInvestDetailsBean.
 */
package com.rd.app.bean.r;

/**
 * 投资记录详情
 */
public class RInvestDetailsBean {
    /**
     * Starts out null until setBorrow is called, so getBorrow on a fresh instance returns null.
     */
    private borrow borrow;

    public borrow getBorrow() {
        return borrow;
    }

    public void setBorrow(borrow borrow) {
        this.borrow = borrow;
    }

    /**
     * Declared without static, so creating one in Java code needs an enclosing instance, as in
     * outer.new borrow(). The class name matches the field name, and Java keeps the type and the
     * field apart.
     */
    public class borrow {

        private int borrowId;
        private String borrowName;
        private double apr;

        public int getCategory() {
            return category;
        }

        public void setCategory(int category) {
            this.category = category;
        }

        /**
         * Integer code that defaults to 0 when never set; the class attaches no meaning or range
         * to its values.
         */
        private int category;

        public String getBstatus() {
            return bstatus;
        }

        public void setBstatus(String bstatus) {
            this.bstatus = bstatus;
        }

        private String bstatus;

        public String getPrompt() {
            return prompt;
        }

        public void setPrompt(String prompt) {
            this.prompt = prompt;
        }

        private String prompt;//温馨提示

        public int getBorrowId() {
            return borrowId;
        }

        public void setBorrowId(int borrowId) {
            this.borrowId = borrowId;
        }

        public double getApr() {
            return apr;
        }

        public void setApr(double apr) {
            this.apr = apr;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUserId() {
            return userId;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public double getRepaymentYesInterest() {
            return repaymentYesInterest;
        }

        public void setRepaymentYesInterest(double repaymentYesInterest) {
            this.repaymentYesInterest = repaymentYesInterest;
        }

        public double getWaitInterest() {
            return waitInterest;
        }

        public void setWaitInterest(double waitInterest) {
            this.waitInterest = waitInterest;
        }

        /**
         * id, userId and borrowId are three separate int fields, each defaulting to 0, and nothing
         * here links them.
         */
        private int id;
        private String uuid;

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        private int userId;
        private double repaymentYesInterest;
        private double waitInterest;
        //还款方式
        private String borrowStyleStr;
        //活期定期
        private String timeLimitStr;
        //电子协议链接
        private String esginurl;

        public String getBorrowStyleStr() {
            return borrowStyleStr;
        }

        public void setBorrowStyleStr(String borrowStyleStr) {
            this.borrowStyleStr = borrowStyleStr;
        }

        public String getTimeLimitStr() {
            return timeLimitStr;
        }

        public void setTimeLimitStr(String timeLimitStr) {
            this.timeLimitStr = timeLimitStr;
        }

        public String getEsginurl() {
            return esginurl;
        }

        public void setEsginurl(String esginurl) {
            this.esginurl = esginurl;
        }

        public String getBorrowName() {
            return borrowName;
        }

        public void setBorrowName(String borrowName) {
            this.borrowName = borrowName;
        }
    }
}
