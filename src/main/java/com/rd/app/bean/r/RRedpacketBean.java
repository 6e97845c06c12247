/*
 * Holds a user's list of red packets, each one coupon with its value, kind, status, times and the
 * minimum amount, term and spending needed to use it. RedPacket is a non-static inner class, so
 * building one directly needs an enclosing RRedpacketBean. Besides the stored data, each RedPacket
 * has a mutable selection flag that starts false and changes only through setChoose.
 */
package com.rd.app.bean.r;

import java.util.List;

public class RRedpacketBean {

    /**
     * Null until setRed_envelope_list is called, so callers should check for null as well as for
     * an empty list.
     */
    private List<RedPacket> red_envelope_list;

    /**
     * 0：未使用1：锁定2：已使用3：已过期 4 可使用
     */

    public List<RedPacket> getRed_envelope_list() {
        return red_envelope_list;
    }

    public void setRed_envelope_list(List<RedPacket> red_envelope_list) {
        this.red_envelope_list = red_envelope_list;
    }

    public class RedPacket {
        /**
         * Its meaning depends on type: with type 1 it is a rate value, with type 2 a money value,
         * so read type before formatting it, and parse the String before any comparison.
         */
        private String amount; //金额或利率值
        private int id;
        private String name;
        private long expired_time; //到期时间
        private long addtime;
        private int status;
        private int type; //1.加息2.抵用
        /**
         * A text code rather than an int, so compare it with "1" or "2" using equals, not ==,
         * which would compare references.
         */
        private String can_excharge;//判断是否有兑换码兑换的（）还是后台分发的（） 1是兑换 2是分发
        /**
         * The three use conditions are plain ints, so fractional thresholds cannot be held, and
         * the bean never checks them against an investment itself.
         */
        private int usecondAmountMin;// 使用条件金额下限
        private int usecondTimeLimitMin;// 使用条件期限下限
        private int usecondmoney;// =4000 使用条件消费金额 为了不让红包还未到可用时间就显示出红包信息，此处可使用金额，表示红包使用的时候，要求达到的消费金额（不是实际金钱）,在列表的时候  前端不做比较，后台比较
        private String content;// 使用条件描述-投资金额满4000可用
        private long use_time;//使用时间
        /**
         * The accessors are isChoose() and setChoose(), so under JavaBeans naming the property is
         * called choose, not isChoose.
         */
        private boolean isChoose = false;

        public int getUsecondmoney() {
            return usecondmoney;
        }

        public void setUsecondmoney(int usecondmoney) {
            this.usecondmoney = usecondmoney;
        }

        public int getUsecondAmountMin() {
            return usecondAmountMin;
        }

        public void setUsecondAmountMin(int usecondAmountMin) {
            this.usecondAmountMin = usecondAmountMin;
        }

        public int getUsecondTimeLimitMin() {
            return usecondTimeLimitMin;
        }

        public void setUsecondTimeLimitMin(int usecondTimeLimitMin) {
            this.usecondTimeLimitMin = usecondTimeLimitMin;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public String getCan_excharge() {
            return can_excharge;
        }

        public void setCan_excharge(String can_excharge) {
            this.can_excharge = can_excharge;
        }

        public long getUse_time() {
            return use_time;
        }

        public void setUse_time(long use_time) {
            this.use_time = use_time;
        }

        public int getId() {
            return id;
        }

        public long getAddtime() {
            return addtime;
        }

        public void setAddtime(long addtime) {
            this.addtime = addtime;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getExpired_time() {
            return expired_time;
        }

        public void setExpired_time(long expired_time) {
            this.expired_time = expired_time;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }
    }
}
