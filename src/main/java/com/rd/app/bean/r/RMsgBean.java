/*
 * Shape of one user message; the outer class has no fields and only holds Message. Message adds
 * two client-only flags to the server fields so that list state survives redraws.
 */
package com.rd.app.bean.r;

/**
 * 我的消息
 */
public class RMsgBean {

	public class Message {
		private int id;
		private String title;
		private String content;//HTML
		private long addtime;//秒
		private int status;
		/**
		 * A String, not a boolean, so it stays null until the list sets it, and null matches
		 * neither "1" nor "2".
		 */
		private String isSelect;//客户端用："1" 编辑未选，"2" 编辑已选
		/**
		 * False by default, so every message starts collapsed.
		 */
		private boolean choose;//客户端用：展开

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

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public long getAddtime() {
			return addtime;
		}

		public void setAddtime(long addtime) {
			this.addtime = addtime;
		}

		public int getStatus() {
			return status;
		}

		public void setStatus(int status) {
			this.status = status;
		}

		public String getIsSelect() {
			return isSelect;
		}

		public void setIsSelect(String isSelect) {
			this.isSelect = isSelect;
		}

		public boolean isChoose() {
			return choose;
		}

		public void setChoose(boolean choose) {
			this.choose = choose;
		}
	}
}
