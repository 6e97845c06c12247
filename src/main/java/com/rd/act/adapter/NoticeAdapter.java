/*
 * Fills a ListView with notice titles and add times. Each row is inflated once through
 * ViewInjector, and its holder is kept in the row's tag for reuse. A null list shows as an empty
 * list.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RNoticeListBean;
import com.rd.app.util.ToastUtil;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_noticelist;

import java.util.List;

/**
 * 公告列表
 */
public class NoticeAdapter extends BaseAdapter {

	private Context context;
	private List<RNoticeListBean.NoticeItem> notices;

	public NoticeAdapter(Context context, List<RNoticeListBean.NoticeItem> notices) {
		this.context = context;
		this.notices = notices;
	}

	@Override
	public int getCount() {
		return notices == null ? 0 : notices.size();
	}

	@Override
	public Object getItem(int position) {
		return notices.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_noticelist holder;
		if (convertView == null) {
			// Storing the holder as the tag lets recycled rows skip inflation and lets the cast in
			// the else branch find it.
			holder = ViewInjector.inflate(Item_noticelist.class, LayoutInflater.from(context), null);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		} else {
			holder = (Item_noticelist) convertView.getTag();
		}
		// The add time is multiplied by 1000L, so the product is computed in long and large second
		// counts can't overflow int arithmetic before formatting.
		RNoticeListBean.NoticeItem notice = notices.get(position);
		holder.noticelist_tv_title.setText(notice.getTitle());
		// addtime is in seconds.
		holder.noticelist_tv_time.setText(ToastUtil.formatDate(notice.getAddtime() * 1000L, "yyyy-MM-dd"));
		return convertView;
	}
}
