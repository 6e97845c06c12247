/*
 * Holds a product detail view built around one nested Finance object. Two outer String amounts,
 * accountWait and userCanTenderAmount, sit beside that object rather than inside it. Finance
 * carries the product's amounts, rates, copy counts, limits, status codes and times as plain
 * fields, each with one getter and one setter. No method computes or validates anything: amounts
 * and rates are Strings, counts and codes are ints, times are longs, and each is returned exactly
 * as stored.
 */
package com.rd.app.bean.r;

/**
 * 产品详情内容
 */
public class RProductContentBean2 {




    /**
     * Null until setCurrentFinance is called, so getCurrentFinance on a fresh instance returns
     * null, and callers reading Finance fields must check it first.
     */
    private Finance currentFinance;

    public Finance getCurrentFinance() {
        return currentFinance;
    }

    public void setCurrentFinance(Finance currentFinance) {
        this.currentFinance = currentFinance;
    }

    public String getAccountWait() {
        return accountWait;
    }

    public void setAccountWait(String accountWait) {
        this.accountWait = accountWait;
    }

    /**
     * accountWait belongs to the outer bean, not to Finance, so it is set and read independently
     * of currentFinance.
     */
    private String accountWait;
    /**
     * Also outer-level; nothing here compares it against Finance limits such as mostSingleLimit or
     * lowestSingleLimit.
     */
    private String userCanTenderAmount;

    public String getUserCanTenderAmount() {
        return userCanTenderAmount;
    }

    public void setUserCanTenderAmount(String userCanTenderAmount) {
        this.userCanTenderAmount = userCanTenderAmount;
    }

    /**
     * Non-static inner class, so instances need an enclosing RProductContentBean2 and are created
     * in Java code as outer.new Finance().
     */
    public class Finance {
        /**
         * Money amounts are Strings throughout this class, so an unset one is null, and a value
         * must be parsed before any arithmetic.
         */
        private String account;
        private String accountYes;
        private long addTime;
        /**
         * apr, maxApr and rateApr are three separate Strings, and nothing here checks that apr
         * stays at or below maxApr.
         */
        private String apr;
        private String content;
        private String eachMoney;
        private String id;
        /**
         * interestStyle, repayStyle and saleMode are int codes defaulting to 0; the class gives
         * them no meaning or range.
         */
        private int interestStyle;
        /**
         * isDay is an int rather than a boolean, so its accessors are getIsDay and setIsDay, and
         * any nonzero value is kept as is.
         */
        private int isDay;
        private String lowestAccount;
        private String lowestSingleLimit;
        private String maxApr;
        /**
         * monthRedeemNum and redeemLockDay are ints defaulting to 0, and no redemption rule is
         * applied here.
         */
        private int monthRedeemNum;
        private String mostAccount;
        private String mostRedeemMoney;
        private String mostSingleLimit;
        private String name;
        private String presell;
        private String rateApr;
        private int redeemLockDay;
        private int repayStyle;
        private int saleMode;
        /**
         * startCopies, totalCopies and yesCopies are independent ints. Nothing here keeps
         * yesCopies at or below totalCopies or derives the remaining copies.
         */
        private int startCopies;
        private int totalCopies;
        private int status;
        private int timeLimit;
        private String uuid;
        private String verifyRemark;
        /**
         * verifyTime and addTime are longs defaulting to 0, and this class fixes no unit for them.
         */
        private long verifyTime;
        private int yesCopies;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAccountYes() {
            return accountYes;
        }

        public void setAccountYes(String accountYes) {
            this.accountYes = accountYes;
        }

        public long getAddTime() {
            return addTime;
        }

        public void setAddTime(long addTime) {
            this.addTime = addTime;
        }

        public String getApr() {
            return apr;
        }

        public void setApr(String apr) {
            this.apr = apr;
        }

        public String getEachMoney() {
            return eachMoney;
        }

        public void setEachMoney(String eachMoney) {
            this.eachMoney = eachMoney;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getInterestStyle() {
            return interestStyle;
        }

        public void setInterestStyle(int interestStyle) {
            this.interestStyle = interestStyle;
        }

        public int getIsDay() {
            return isDay;
        }

        public void setIsDay(int isDay) {
            this.isDay = isDay;
        }

        public String getLowestAccount() {
            return lowestAccount;
        }

        public void setLowestAccount(String lowestAccount) {
            this.lowestAccount = lowestAccount;
        }

        public String getLowestSingleLimit() {
            return lowestSingleLimit;
        }

        public void setLowestSingleLimit(String lowestSingleLimit) {
            this.lowestSingleLimit = lowestSingleLimit;
        }

        public String getMaxApr() {
            return maxApr;
        }

        public void setMaxApr(String maxApr) {
            this.maxApr = maxApr;
        }

        public int getMonthRedeemNum() {
            return monthRedeemNum;
        }

        public void setMonthRedeemNum(int monthRedeemNum) {
            this.monthRedeemNum = monthRedeemNum;
        }

        public String getMostAccount() {
            return mostAccount;
        }

        public void setMostAccount(String mostAccount) {
            this.mostAccount = mostAccount;
        }

        public String getMostRedeemMoney() {
            return mostRedeemMoney;
        }

        public void setMostRedeemMoney(String mostRedeemMoney) {
            this.mostRedeemMoney = mostRedeemMoney;
        }

        public String getMostSingleLimit() {
            return mostSingleLimit;
        }

        public void setMostSingleLimit(String mostSingleLimit) {
            this.mostSingleLimit = mostSingleLimit;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPresell() {
            return presell;
        }

        public void setPresell(String presell) {
            this.presell = presell;
        }

        public String getRateApr() {
            return rateApr;
        }

        public void setRateApr(String rateApr) {
            this.rateApr = rateApr;
        }

        public int getRedeemLockDay() {
            return redeemLockDay;
        }

        public void setRedeemLockDay(int redeemLockDay) {
            this.redeemLockDay = redeemLockDay;
        }

        public int getRepayStyle() {
            return repayStyle;
        }

        public void setRepayStyle(int repayStyle) {
            this.repayStyle = repayStyle;
        }

        public int getSaleMode() {
            return saleMode;
        }

        public void setSaleMode(int saleMode) {
            this.saleMode = saleMode;
        }

        public int getStartCopies() {
            return startCopies;
        }

        public void setStartCopies(int startCopies) {
            this.startCopies = startCopies;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getTimeLimit() {
            return timeLimit;
        }

        public void setTimeLimit(int timeLimit) {
            this.timeLimit = timeLimit;
        }

        public int getTotalCopies() {
            return totalCopies;
        }

        public void setTotalCopies(int totalCopies) {
            this.totalCopies = totalCopies;
        }

        public String getUuid() {
            return uuid;
        }

        public void setUuid(String uuid) {
            this.uuid = uuid;
        }

        public String getVerifyRemark() {
            return verifyRemark;
        }

        public void setVerifyRemark(String verifyRemark) {
            this.verifyRemark = verifyRemark;
        }

        public long getVerifyTime() {
            return verifyTime;
        }

        public void setVerifyTime(long verifyTime) {
            this.verifyTime = verifyTime;
        }

        public int getYesCopies() {
            return yesCopies;
        }

        public void setYesCopies(int yesCopies) {
            this.yesCopies = yesCopies;
        }
        /**
         * content is declared with the other fields but its accessors come last; the order of
         * members has no effect on behaviour.
         */
        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }

}
