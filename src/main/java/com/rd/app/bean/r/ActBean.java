/*
 * Holds one activity picture entry through plain accessors: an int id, title and status, plus a
 * String link and image path.
 */
package com.rd.app.bean.r;

public class ActBean {
	/**
	 * actPicTitle is an int, not text, and like the other int fields it reads 0 until set.
	 */
	private int actPicTitle;
	private int id;
	private String picHref;
	private String picPath;
	private int status;
	
	public int getActPicTitle() {
		return actPicTitle;
	}
	public void setActPicTitle(int actPicTitle) {
		this.actPicTitle = actPicTitle;
	}
	
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getPicHref() {
		return picHref;
	}
	public void setPicHref(String picHref) {
		this.picHref = picHref;
	}
	public String getPicPath() {
		return picPath;
	}
	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}
	public int getStatus() {
		return status;
	}
	public void setStatus(int status) {
		this.status = status;
	}
	
}
