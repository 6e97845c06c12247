/*
 * One home-page carousel entry: the image to show and the link to open when it is tapped.
 */
package com.rd.app.bean.r;

/**
 * 首页轮播图 index/banner.html 的 banner_list 元素
 */
public class RBanerBean {

	private String picPath;//图片地址
	private String picHref;//点击链接

	public String getPicPath() {
		return picPath;
	}

	public void setPicPath(String picPath) {
		this.picPath = picPath;
	}

	public String getPicHref() {
		return picHref;
	}

	public void setPicHref(String picHref) {
		this.picHref = picHref;
	}
}
