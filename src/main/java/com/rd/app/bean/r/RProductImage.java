/*
 * Response holder for a product's images; each Path carries only a picture path string.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 项目图片 invest/borrowUploadList.html
 */
public class RProductImage {

	/**
	 * Null when the key is missing, so check before iterating.
	 */
	private List<Path> borrow_upload_list;

	public List<Path> getBorrow_upload_list() {
		return borrow_upload_list;
	}

	public void setBorrow_upload_list(List<Path> borrow_upload_list) {
		this.borrow_upload_list = borrow_upload_list;
	}

	public class Path {
		private String pic_path;

		public String getPic_path() {
			return pic_path;
		}

		public void setPic_path(String pic_path) {
			this.pic_path = pic_path;
		}
	}
}
