/*
 * Holds a notice's id, time and state as strings, which are set through the constructor or setters
 * and read back unchanged.
 */
package com.alsanex.main.bins;

public class NoticeStatesInfo{
    /**
     * ID
     */
    private String noticeId;
    /**
     * 时间
     */
    private String noticeTime;
    /**
     * State text of the notice; this class enforces no format or allowed values.
     */
    private String noticeStates;

    public NoticeStatesInfo(String noticeId, String noticeTime, String noticeStates) {
        this.noticeId = noticeId;
        this.noticeTime = noticeTime;
        this.noticeStates = noticeStates;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }

    public void setNoticeTime(String noticeTime) {
        this.noticeTime = noticeTime;
    }

    public void setNoticeStates(String noticeStates) {
        this.noticeStates = noticeStates;
    }

    public String getNoticeId() {
        return noticeId;
    }

    public String getNoticeTime() {
        return noticeTime;
    }

    public String getNoticeStates() {
        return noticeStates;
    }
}
