/*
 * Carries the pre-investment state for a user: waiting and usable money, limits, a session id, int
 * flags for freezing, tender eligibility, experience money and direct investment, plus rate-up
 * coupons and red-packet counts. It implements Serializable, so a whole instance, coupon list
 * included, can pass through Java serialization. Values are stored exactly as set with no
 * validation.
 */
package com.rd.app.bean.r;

import com.rd.app.bean.UpRate;

import java.io.Serializable;
import java.util.List;

public class RToInvestBean implements Serializable {
    /**
     * Fixed at 1 so serialized instances stay readable after compatible class changes; changing it
     * makes earlier serialized data fail with InvalidClassException.
     */
    private static final long serialVersionUID = 1L;
    private double account_wait;
    private double lowest_account;
    private double most_account;
    private double use_money;
    private String session_id;
    /**
     * freeze, can_tender, can_use_experience and the other unannotated ints carry codes this bean
     * neither defines nor checks; only is_directional has its codes noted.
     */
    private int freeze;
    private int up_rate_count;
    private int red_envelope_count;
    private int can_tender;
    private int can_use_experience;
    private int can_use_experience_money;
    private int experience_count;
    private int is_directional;//是否直投 1 is 2 no
    /**
     * Serializing the bean also writes this list, so the list implementation and every UpRate in
     * it must be serializable, otherwise writeObject throws NotSerializableException.
     */
    private List<UpRate> up_rate_list;
    /**
     * The unit noted here differs from the same-named field in RToInvest2Bean, so convert before
     * comparing values from the two beans.
     */
    private double tenderRedpackageRate;    //散标投资加息券（单位：分）
    private double tenderSum;   //散标加息券面额总和（单位：元）

    public double getAccount_wait() {
        return account_wait;
    }

    public void setAccount_wait(double account_wait) {
        this.account_wait = account_wait;
    }

    public double getLowest_account() {
        return lowest_account;
    }

    public void setLowest_account(double lowest_account) {
        this.lowest_account = lowest_account;
    }

    public double getMost_account() {
        return most_account;
    }

    /**
     * Takes a long although the field and getter are double, so a caller holding 99.9 must cast
     * and ends up storing 99.0; the long is widened to double on assignment.
     */
    public void setMost_account(long most_account) {
        this.most_account = most_account;
    }

    public double getUse_money() {
        return use_money;
    }

    public void setUse_money(double use_money) {
        this.use_money = use_money;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public int getFreeze() {
        return freeze;
    }

    public void setFreeze(int freeze) {
        this.freeze = freeze;
    }

    public int getRed_envelope_count() {
        return red_envelope_count;
    }

    public void setRed_envelope_count(int red_envelope_count) {
        this.red_envelope_count = red_envelope_count;
    }

    public int getUp_rate_count() {
        return up_rate_count;
    }

    public void setUp_rate_count(int up_rate_count) {
        this.up_rate_count = up_rate_count;
    }

    public int getCan_tender() {
        return can_tender;
    }

    public void setCan_tender(int can_tender) {
        this.can_tender = can_tender;
    }

    public int getCan_use_experience() {
        return can_use_experience;
    }

    public void setCan_use_experience(int can_use_experience) {
        this.can_use_experience = can_use_experience;
    }

    public int getCan_use_experience_money() {
        return can_use_experience_money;
    }

    public void setCan_use_experience_money(int can_use_experience_money) {
        this.can_use_experience_money = can_use_experience_money;
    }

    public int getExperience_count() {
        return experience_count;
    }

    public void setExperience_count(int experience_count) {
        this.experience_count = experience_count;
    }

    public int getIs_directional() {
        return is_directional;
    }

    public void setIs_directional(int is_directional) {
        this.is_directional = is_directional;
    }

    public List<UpRate> getUp_rate_list() {
        return up_rate_list;
    }

    public void setUp_rate_list(List<UpRate> up_rate_list) {
        this.up_rate_list = up_rate_list;
    }

    public double getTenderRedpackageRate() {
        return tenderRedpackageRate;
    }

    public void setTenderRedpackageRate(double tenderRedpackageRate) {
        this.tenderRedpackageRate = tenderRedpackageRate;
    }

    public double getTenderSum() {
        return tenderSum;
    }

    public void setTenderSum(double tenderSum) {
        this.tenderSum = tenderSum;
    }
}
