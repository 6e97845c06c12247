/*
 * Holds a user's identity and account-security profile: real name, ID card number, username, phone
 * and avatar, plus int flags for real-name, phone and email verification, pay-password state,
 * red-packet availability and a bound-card count. Masked hide_ values sit beside plain ones and
 * the bean stores both as given, doing no masking itself. Field and accessor names keep the
 * snake_case form (getBank_num, setHide_email), so renaming a field means renaming its accessors
 * too.
 */
package com.rd.app.bean.r;

public class RRealNameBean {

    private int envelope;//是否有红包 1 有 其他没有

    private int bank_num;//绑卡数量

    /**
     * Unlike the other flags, not set is the distinct code 2 rather than any non-1 value, so a set
     * check should compare with 1 and a not-set check with 2; other values fit neither.
     */
    private int has_set_paypwd;//是否设置交易密码 1已经设置 2没有设置

    private String hide_email;

    private String hide_phone;

    private String hide_realname;

    private String hide_username;

    /**
     * Kept as a String, unlike the int flags, so any lock state arrives as text and is compared as
     * text.
     */
    private String is_paypwd_lock;

    private String avatar;//头像

    private String phone;//电话号码

    private int phone_status;//是否绑定手机 1绑定 其他未绑定

    private String realname;//真实姓名

    private int realname_status;//是否实名认证 1实名 其他未实名

    /**
     * Stored unmasked; only realname, phone and username have both a plain and a hide_ form, email
     * has only hide_email, and card_id has no masked form.
     */
    private String card_id; //身份证号

    private String username; //用户名

    private int email_status;//邮箱认证状态 1认证其他为未认证

    public int getEnvelope() {
        return envelope;
    }
    public void setEnvelope(int envelope) {
        this.envelope = envelope;
    }
    public int getBank_num() {
        return bank_num;
    }
    public void setBank_num(int bank_num) {
        this.bank_num = bank_num;
    }
    public int getHas_set_paypwd() {
        return has_set_paypwd;
    }
    public void setHas_set_paypwd(int has_set_paypwd) {
        this.has_set_paypwd = has_set_paypwd;
    }
    public String getHide_email() {
        return hide_email;
    }
    public void setHide_email(String hide_email) {
        this.hide_email = hide_email;
    }
    public String getHide_phone() {
        return hide_phone;
    }
    public void setHide_phone(String hide_phone) {
        this.hide_phone = hide_phone;
    }
    public String getHide_username() {
        return hide_username;
    }
    public void setHide_username(String hide_username) {
        this.hide_username = hide_username;
    }
    public String getIs_paypwd_lock() {
        return is_paypwd_lock;
    }
    public void setIs_paypwd_lock(String is_paypwd_lock) {
        this.is_paypwd_lock = is_paypwd_lock;
    }
    public String getAvatar() {
        return avatar;
    }
    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
    public String getPhone() {
        return phone;
    }
    public void setPhone(String phone) {
        this.phone = phone;
    }
    public int getPhone_status() {
        return phone_status;
    }
    public void setPhone_status(int phone_status) {
        this.phone_status = phone_status;
    }
    public String getRealname() {
        return realname;
    }
    public void setRealname(String realname) {
        this.realname = realname;
    }
    public int getRealname_status() {
        return realname_status;
    }
    public void setRealname_status(int realname_status) {
        this.realname_status = realname_status;
    }
    public String getCard_id() {
        return card_id;
    }
    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }
    public String getUsername() {
        return username;
    }
    public void setUsername(String username) {
        this.username = username;
    }
    public int getEmail_status() {
        return email_status;
    }
    public void setEmail_status(int email_status) {
        this.email_status = email_status;
    }
    public String getHide_realname() {
        return hide_realname;
    }
    public void setHide_realname(String hide_realname) {
        this.hide_realname = hide_realname;
    }
}
