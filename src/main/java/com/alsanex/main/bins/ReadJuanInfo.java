/*
 * Mutable bean for one packet record. Identifiers and descriptive text are strings; begin, end,
 * insert, update, expiry and use times are longs. It also holds a double value, an integer status
 * and limit, and a selection flag. Every setter stores its argument unchanged and every getter
 * returns the field, so no range or null checks happen here. isChoose starts false and changes
 * only through setChoose.
 */
package com.alsanex.main.bins;

public class ReadJuanInfo {

    private int id;
    /**
     * Each time field is a long stored as given; no unit conversion or begin-before-end check is
     * done.
     */
    private long insertTime;
    private long packetBegin;
    private long packetEnd;
    private long updateTime;
    private String packetCode;
    private String packetName;
    /**
     * A double keeps fractional amounts, unlike ReadPaceInfo, whose value setter drops everything
     * from the first dot.
     */
    private double packetValue;
    private String packetRemark;
    private String packetSerial;
    private String packetSource;
    private String packetType;
    private String packetTypeDesc;
    /**
     * Status is an int here, while ReadPaceInfo keeps it as a string.
     */
    private int packetStatus;
    /**
     * Kept as a string, so callers read it by its text rather than as a boolean.
     */
    private String can_excharge;
    private long expired_time;
    private long use_time;
    /**
     * The limit is stored as given, with no bounds check.
     */
    private int packetLimit;
    // 默认没未选中
    private boolean isChoose = false;

    public void setId(int id) {
        this.id = id;
    }

    public void setInsertTime(long insertTime) {
        this.insertTime = insertTime;
    }

    public void setPacketBegin(long packetBegin) {
        this.packetBegin = packetBegin;
    }

    public void setPacketEnd(long packetEnd) {
        this.packetEnd = packetEnd;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setPacketCode(String packetCode) {
        this.packetCode = packetCode;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public void setPacketValue(double packetValue) {
        this.packetValue = packetValue;
    }

    public void setPacketRemark(String packetRemark) {
        this.packetRemark = packetRemark;
    }

    public void setPacketSerial(String packetSerial) {
        this.packetSerial = packetSerial;
    }

    public void setPacketSource(String packetSource) {
        this.packetSource = packetSource;
    }

    public void setPacketStatus(int packetStatus) {
        this.packetStatus = packetStatus;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    public void setPacketTypeDesc(String packetTypeDesc) {
        this.packetTypeDesc = packetTypeDesc;
    }

    public void setCan_excharge(String can_excharge) {
        this.can_excharge = can_excharge;
    }

    public void setExpired_time(long expired_time) {
        this.expired_time = expired_time;
    }

    public void setUse_time(long use_time) {
        this.use_time = use_time;
    }

    /**
     * The only way the selection flag changes after construction.
     */
    public void setChoose(boolean isChoose) {
        this.isChoose = isChoose;
    }

    public void setPacketLimit(int packetLimit) {
        this.packetLimit = packetLimit;
    }

    public int getPacketLimit() {
        return packetLimit;
    }

    public int getPacketStatus() {
        return packetStatus;
    }

    public int getId() {
        return id;
    }

    public long getInsertTime() {
        return insertTime;
    }

    public long getPacketBegin() {
        return packetBegin;
    }

    public long getPacketEnd() {
        return packetEnd;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public String getPacketCode() {
        return packetCode;
    }

    public String getPacketName() {
        return packetName;
    }

    public double getPacketValue() {
        return packetValue;
    }

    public String getPacketRemark() {
        return packetRemark;
    }

    public String getPacketSerial() {
        return packetSerial;
    }

    public String getPacketSource() {
        return packetSource;
    }

    public String getPacketType() {
        return packetType;
    }

    public String getPacketTypeDesc() {
        return packetTypeDesc;
    }

    public String getCan_excharge() {
        return can_excharge;
    }

    public long getExpired_time() {
        return expired_time;
    }

    public long getUse_time() {
        return use_time;
    }

    public boolean isChoose() {
        return isChoose;
    }
}
