/*
 * Serializable bean for one packet record that keeps every field as a string. Setters and getters
 * store and return fields unchanged, except the value setter, which cuts the value at its first
 * dot.
 */
package com.alsanex.main.bins;

import java.io.Serializable;

/**
 * Default Java serialization writes all of these non-transient string fields.
 */
public class ReadPaceInfo implements Serializable {

    private String id;
    private String packetSerial;
    private String packetCode;
    /**
     * The begin, end, insert and update times are strings here, held as given without parsing.
     */
    private String packetBegin;
    private String packetName;
    private String packetValue;
    private String packetSource;
    private String packetType;
    /**
     * Status is a string here, while ReadJuanInfo keeps it as an int.
     */
    private String packetStatus;
    private String packetEnd;
    private String insertTime;
    private String packetRemark;
    private String updateTime;
    private String packetTypeDesc;

    public void setId(String id) {
        this.id = id;
    }

    public void setPacketSerial(String packetSerial) {
        this.packetSerial = packetSerial;
    }

    public void setPacketCode(String packetCode) {
        this.packetCode = packetCode;
    }

    public void setPacketName(String packetName) {
        this.packetName = packetName;
    }

    public void setPacketValue(String packetValue) {
        // The value is truncated at the first dot: "12.50" becomes "12", ".5" becomes an empty
        // string, and "100" is kept. A null argument throws a NullPointerException from contains.
        if (packetValue.contains(".")) {
            packetValue = packetValue.substring(0, packetValue.indexOf("."));
        }
        // The fractional part is dropped, not rounded, so "9.99" is stored as "9".
        this.packetValue = packetValue;
    }

    public void setPacketSource(String packetSource) {
        this.packetSource = packetSource;
    }

    public void setPacketType(String packetType) {
        this.packetType = packetType;
    }

    public void setPacketStatus(String packetStatus) {
        this.packetStatus = packetStatus;
    }

    public void setPacketBegin(String packetBegin) {
        this.packetBegin = packetBegin;
    }

    public void setPacketEnd(String packetEnd) {
        this.packetEnd = packetEnd;
    }

    public void setPacketRemark(String packetRemark) {
        this.packetRemark = packetRemark;
    }

    public void setInsertTime(String insertTime) {
        this.insertTime = insertTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setPacketTypeDesc(String packetTypeDesc) {
        this.packetTypeDesc = packetTypeDesc;
    }

    public String getId() {
        return id;
    }

    public String getPacketSerial() {
        return packetSerial;
    }

    public String getPacketCode() {
        return packetCode;
    }

    public String getPacketName() {
        return packetName;
    }

    public String getPacketValue() {
        return packetValue;
    }

    public String getPacketSource() {
        return packetSource;
    }

    public String getPacketType() {
        return packetType;
    }

    public String getPacketStatus() {
        return packetStatus;
    }

    public String getPacketBegin() {
        return packetBegin;
    }

    public String getPacketEnd() {
        return packetEnd;
    }

    public String getPacketRemark() {
        return packetRemark;
    }

    public String getInsertTime() {
        return insertTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getPacketTypeDesc() {
        return packetTypeDesc;
    }
}
