/*
 * One product category entry: a numeric class type, a display name, a remark, an image and a
 * count.
 */
package com.rd.app.bean.r;

/**
 * 产品分类 invest/classList.html 的 calssList 元素
 */
public class RProductTypeBean {

	/**
	 * 0 when the field is missing, the same as the value listed for new-user products, so a
	 * missing field and a real 0 cannot be told apart.
	 */
	private int classType;//-10 活动 0 新手 1 普通 2 月月升
	private String className;
	private String remark;
	private String image;
	/**
	 * A String, so it is shown as sent without number formatting.
	 */
	private String count;

	public int getClassType() {
		return classType;
	}

	public void setClassType(int classType) {
		this.classType = classType;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public String getCount() {
		return count;
	}

	public void setCount(String count) {
		this.count = count;
	}
}
