/*
 * Response holder for one page of notices, each with an id, a title and a time.
 */
package com.rd.app.bean.r;

import java.util.List;

/**
 * 公告列表 extra/noticeList.html
 */
public class RNoticeListBean {

	/**
	 * Null when the key is missing, so callers check before iterating.
	 */
	private List<NoticeItem> notice_list;

	public List<NoticeItem> getNotice_list() {
		return notice_list;
	}

	public void setNotice_list(List<NoticeItem> notice_list) {
		this.notice_list = notice_list;
	}

	public class NoticeItem {
		private int id;
		private String title;
		/**
		 * Seconds, so multiply by 1000 before new Date, e.g. 3600 becomes 3,600,000 ms.
		 */
		private long addtime;//秒

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public long getAddtime() {
			return addtime;
		}

		public void setAddtime(long addtime) {
			this.addtime = addtime;
		}
	}
}
