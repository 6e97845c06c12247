/*
 * Carries a single prompt-message String, stored and returned unchanged by its accessors.
 */
package com.rd.app.bean.r;

public class RtoinvestBeane {
    private String tooLittleMoney;//错误信息提示

    public String getTooLittleMoney() {
        return tooLittleMoney;
    }

    public void setTooLittleMoney(String tooLittleMoney) {
        this.tooLittleMoney = tooLittleMoney;
    }
}
