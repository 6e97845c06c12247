package com.alsanex.main.bins;

/**
 * One article of index/news.html ("articleNewList.list"): activity pictures, news and notices.
 * Every value is kept as the string the server sends; id and addTime (epoch milliseconds) are
 * parsed where they are used.
 */
public class NewsInfo {

    private String id;
    private String title;
    private String picPath;
    private String url;
    private String addTime;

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

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }
}
