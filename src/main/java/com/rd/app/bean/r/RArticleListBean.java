/*
 * Response holder for the scrolling notices: a list of articles that each carry only a title.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 首页滚动公告 index/articleList.html
 */
public class RArticleListBean {

	/**
	 * Stays null when the response has no data key, so check before use.
	 */
	private List<Article> data;

	public List<Article> getData() {
		return data;
	}

	public void setData(List<Article> data) {
		this.data = data;
	}

	public class Article {
		private String title;

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}
	}
}
