package com.alsanex.main.bins;

/**
 * One notice of extra/noticeList.html ("notice_list"). isSelect and isRead are kept on the client
 * only: isSelect "0" normal, "1" in edit mode and unchecked, "2" in edit mode and checked; isRead
 * "1" unread, "2" read.
 */
public class NoticeInfo {

    private String id;
    private String title;
    private String addtime;
    private String isSelect;
    private String isRead;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }
}
