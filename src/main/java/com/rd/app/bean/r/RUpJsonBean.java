/*
 * Carries withdrawal information for display: an explanatory note and the remaining number of
 * withdrawals allowed.
 */
package com.rd.app.bean.r;

public class RUpJsonBean {

    private String withdrawalNote; //提现说明

    /**
     * The count is kept as text, so it must be parsed, e.g. with Integer.parseInt, before
     * comparing with zero.
     */
    private String withdrawalNum; // 当前剩余可提现次数

    public String getWithdrawalNote() {
        return withdrawalNote;
    }

    public void setWithdrawalNote(String withdrawalNote) {
        this.withdrawalNote = withdrawalNote;
    }

    public String getWithdrawalNum() {
        return withdrawalNum;
    }

    public void setWithdrawalNum(String withdrawalNum) {
        this.withdrawalNum = withdrawalNum;
    }
}
