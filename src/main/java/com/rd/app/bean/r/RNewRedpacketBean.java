/*
 * Holds a count of red packets together with a list of RedPacket2 entries. Each entry carries its
 * identifiers, value, status, type and several long time fields. The count and the list are
 * independent fields: nothing here derives redpacketNum from the list's size, so a caller that
 * changes one has to update the other. RedPacket2 adds one piece of selection state, isChoose,
 * which starts false and changes only through setChoose.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 新红包
 */
public class RNewRedpacketBean {
    /**
     * Defaults to 0 and is changed only by setRedpacketNum.
     */
    private int redpacketNum;

    public int getRedpacketNum() {
        return redpacketNum;
    }

    public void setRedpacketNum(int redpacketNum) {
        this.redpacketNum = redpacketNum;
    }

    public List<RedPacket2> getRed_envelope_list() {
        return red_envelope_list;
    }

    public void setRed_envelope_list(List<RedPacket2> red_envelope_list) {
        this.red_envelope_list = red_envelope_list;
    }

    /**
     * Null until setRed_envelope_list is called. The getter hands back the stored list itself, so
     * changes made to it through the getter show in this bean.
     */
    private List<RedPacket2> red_envelope_list;
    /**
     * Non-static inner class, so each instance belongs to an enclosing RNewRedpacketBean and is
     * created in Java code as outer.new RedPacket2().
     */
    public class RedPacket2{
        /**
         * Stored as free text; the class does not restrict what value it may hold.
         */
        private String can_excharge;

        public long getUse_time() {
            return use_time;
        }

        public void setUse_time(long use_time) {
            this.use_time = use_time;
        }

        private long use_time;

        public long getExpired_time() {
            return expired_time;
        }

        public void setExpired_time(long expired_time) {
            this.expired_time = expired_time;
        }

        private long expired_time;

        public String getCan_excharge() {
            return can_excharge;
        }

        public void setCan_excharge(String can_excharge) {
            this.can_excharge = can_excharge;
        }

        public int getPacketLimit() {
            return packetLimit;
        }

        public void setPacketLimit(int packetLimit) {
            this.packetLimit = packetLimit;
        }

        private int packetLimit;
        /**
         * Explicitly false on creation, the same as the default for a boolean field. The accessors
         * isChoose and setChoose give a JavaBean property named choose, not isChoose.
         */
        private boolean isChoose = false;

        public boolean isChoose() {
            return isChoose;
        }

        public void setChoose(boolean choose) {
            isChoose = choose;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getInsertTime() {
            return insertTime;
        }

        public void setInsertTime(long insertTime) {
            this.insertTime = insertTime;
        }

        public long getPacketBegin() {
            return packetBegin;
        }

        public void setPacketBegin(long packetBegin) {
            this.packetBegin = packetBegin;
        }

        public long getPacketEnd() {
            return packetEnd;
        }

        public void setPacketEnd(long packetEnd) {
            this.packetEnd = packetEnd;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * id and the four long times default to 0. Nothing here checks that packetBegin precedes
         * packetEnd or that any time is set.
         */
        private int id;
        private long insertTime;
        private long packetBegin;
        private long packetEnd;
        private long updateTime;
        private String packetCode;
        private String packetName;
        /**
         * packetValue is a double while packetLimit is an int, and no relation between the two is
         * enforced.
         */
        private double packetValue;
        private String packetRemark;
        private String packetSerial;
        private String packetSource;
        private int packetStatus;

        public String getPacketCode() {
            return packetCode;
        }

        public void setPacketCode(String packetCode) {
            this.packetCode = packetCode;
        }

        public String getPacketName() {
            return packetName;
        }

        public void setPacketName(String packetName) {
            this.packetName = packetName;
        }

        public double getPacketValue() {
            return packetValue;
        }

        public void setPacketValue(double packetValue) {
            this.packetValue = packetValue;
        }

        public String getPacketRemark() {
            return packetRemark;
        }

        public void setPacketRemark(String packetRemark) {
            this.packetRemark = packetRemark;
        }

        public String getPacketSerial() {
            return packetSerial;
        }

        public void setPacketSerial(String packetSerial) {
            this.packetSerial = packetSerial;
        }

        public String getPacketSource() {
            return packetSource;
        }

        public void setPacketSource(String packetSource) {
            this.packetSource = packetSource;
        }

        public int getPacketStatus() {
            return packetStatus;
        }

        public void setPacketStatus(int packetStatus) {
            this.packetStatus = packetStatus;
        }

        public String getPacketType() {
            return packetType;
        }

        public void setPacketType(String packetType) {
            this.packetType = packetType;
        }

        public String getPacketTypeDesc() {
            return packetTypeDesc;
        }

        public void setPacketTypeDesc(String packetTypeDesc) {
            this.packetTypeDesc = packetTypeDesc;
        }

        /**
         * packetType and packetTypeDesc are set separately, so the description is not derived from
         * the type and can drift from it.
         */
        private String packetType;
        private String packetTypeDesc;
    }
}
