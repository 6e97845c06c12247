/*
 * Carries one product's terms and progress together with the amount the current user may still
 * invest in it. The outer bean pairs a single Finance record with userCanTenderAmount. Most money
 * values (rate, amounts, limits) are Strings and must be parsed before any arithmetic, while codes
 * and counts are ints and times are longs. Each setter stores its argument as given, including
 * null, and no field is checked against another or computed from another.
 */
package com.rd.app.bean.r;

public class RProductContentBean3 {

    private Finance finance;
    /**
     * Kept as text like the Finance amounts, whereas RToInvest2Bean holds a field of the same name
     * as a double, so moving the value between the two needs parsing.
     */
    private String userCanTenderAmount;


    public Finance getFinance() {
        return finance;
    }

    public void setFinance(Finance finance) {
        this.finance = finance;
    }

    public String getUserCanTenderAmount() {
        return userCanTenderAmount;
    }

    public void setUserCanTenderAmount(String userCanTenderAmount) {
        this.userCanTenderAmount = userCanTenderAmount;
    }

    /**
     * Declared without static, so every Finance holds a hidden reference to an outer bean, and
     * code outside that bean must build one with outer.new Finance().
     */
    public class Finance {

        private String id;
        private String name;//标的名称
        private String apr;//借款利率
        /**
         * With account this gives the room left to invest, e.g. account "10000" and accountYes
         * "2500" leave 7500, but the difference is never computed here and both Strings must be
         * parsed first.
         */
        private String accountYes;//已投金额
        private String presell;//预约金额
        private String account;//需要借款总额
        private String mostAccount;//单笔最高额度
        private String lowestSingleLimit;//单笔最低限额
        private String eachMoney;//最低投资份额
        private String content;//产品描述
        private long addTime;//创建时间
        /**
         * The int accepts any value, so a code outside 0 to 5 is stored without complaint and
         * callers branching on it must handle unknown codes.
         */
        private int status;//0未发布1募捐中2复审中3已还款4流标 5逾期
        private int interestStyle;//收益类型
        private int timeLimit;//项目期限
        private String uuid;//uuid
        private int repayStyle;// 还款方式
        private String verifyRemark;//备注信息
        /**
         * Share counts are plain ints beside the String money fields; nothing ties totalCopies to
         * yesCopies or startCopies, so no check keeps yesCopies at or below totalCopies.
         */
        private int totalCopies;//总份数
        /**
         * Held as an int rather than a boolean, so callers test it against a number; its codes are
         * not given here.
         */
        private int isDay;
        private String lowestAccount;//首次交易最低额度
        /**
         * Despite the note, this is a separate field from mostAccount: setting one leaves the
         * other unchanged, so both must be filled for them to stay equal.
         */
        private String mostSingleLimit;//单笔最高限额与mostAccount一样
        private int startCopies;
        private String mostRedeemMoney;//单笔最高赎回额度
        private int yesCopies;
        /**
         * A long like addTime; the bean applies no unit or format to it.
         */
        private long verifyTime;
        /**
         * Declared as int although its note speaks of true and false, so those two cases arrive as
         * numeric codes.
         */
        private int saleMode;// 销售方式true=募捐期间赎回false=锁定期间赎回
        private int continueStyle;//0：不续投
        private int expireContinueDay;// 到期续投限制天数从申请日开算（T+0参考值）

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getContinueStyle() {
            return continueStyle;
        }

        public void setContinueStyle(int continueStyle) {
            this.continueStyle = continueStyle;
        }

        public int getExpireContinueDay() {
            return expireContinueDay;
        }

        public void setExpireContinueDay(int expireContinueDay) {
            this.expireContinueDay = expireContinueDay;
        }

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
    }

}
