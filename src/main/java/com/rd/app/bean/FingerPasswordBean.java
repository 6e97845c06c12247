/*
 * Holds one counter of consecutive wrong gesture-password entries, saved and reloaded as a whole
 * object.
 */
package com.rd.app.bean;

/**
 * 手势密码本地记录，LocalDataStore 以类名为键保存（Gson）
 */
public class FingerPasswordBean {

	private int errInputCount;//手势密码连续输错次数

	public int getErrInputCount() {
		return errInputCount;
	}

	public void setErrInputCount(int errInputCount) {
		this.errInputCount = errInputCount;
	}
}
