/*
 * Display data for one row of a settings-style list: an icon resource id, a title, optional
 * right-hand text and three flags for the arrow and the top and bottom edges.
 */
package com.rd.app.bean;

/**
 * Item_more 一行的显示数据
 */
public class VItemBean {

	/**
	 * Drawable resource id; 0, the int default, when never set.
	 */
	private int drawImageId;
	private String title;
	private String rightText;
	private boolean arrow;
	/**
	 * Plain flags with false as default; the code that binds the row decides what they change.
	 */
	private boolean top;
	private boolean bottom;

	public int getDrawImageId() {
		return drawImageId;
	}

	public void setDrawImageId(int drawImageId) {
		this.drawImageId = drawImageId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getRightText() {
		return rightText;
	}

	public void setRightText(String rightText) {
		this.rightText = rightText;
	}

	public boolean isArrow() {
		return arrow;
	}

	public void setArrow(boolean arrow) {
		this.arrow = arrow;
	}

	public boolean isTop() {
		return top;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	public boolean isBottom() {
		return bottom;
	}

	public void setBottom(boolean bottom) {
		this.bottom = bottom;
	}
}
