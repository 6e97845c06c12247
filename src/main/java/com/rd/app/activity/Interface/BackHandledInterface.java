/*
 * Callback an activity implements so that a started fragment can register itself with it.
 */
package com.rd.app.activity.Interface;

public interface BackHandledInterface {
    /**
     * 用于告诉Activity 当前Fragment应该是处理回退事件的Fragment
     */
    public abstract void registerBackHandledFragment(BackHandledFragment selectedFragment);
}
