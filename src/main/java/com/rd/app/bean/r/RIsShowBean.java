/*
 * Holds a single String flag, ISdefault, read and written through plain accessors.
 */
package com.rd.app.bean.r;

/**
 * 过度标识，显示引导层
 */
public class RIsShowBean {
    private String ISdefault;

    public String getISdefault() {
        return ISdefault;
    }

    public void setISdefault(String ISdefault) {
        this.ISdefault = ISdefault;
    }
}
