/*
 * Lists red packets for selection. Each row binds amount, title, description and an expiry date,
 * and shows a check view only for packets whose isChoose is set. Rows reuse a ViewInjector holder
 * stored in the view tag. getView only reads the selection state, so code that toggles isChoose
 * must refresh the list for the mark to move.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RRedpacketBean;
import com.rd.app.utils.DateUtil;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_redpacketchoose;

import java.util.List;

/**
 * 红包
 */
public class RedpacketChooseAdapter extends BaseAdapter{

	private List<RRedpacketBean.RedPacket> packets;
	private Context context;
	@Override
	public Object getItem(int position) {
		return getPacket(position);
	}
	
	public RedpacketChooseAdapter(Context context, List<RRedpacketBean.RedPacket> packets) {
		this.packets = packets;
		this.context = context;
	}

	@Override
	public int getCount() {
		// There is no null check here, unlike RedpacketAdapter, so the list passed to the
		// constructor must not be null.
		return packets.size();
	}

	public RRedpacketBean.RedPacket getPacket(int position) {
		return packets.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Item_redpacketchoose holder = null;
		if(convertView==null)
		{
			holder = ViewInjector.inflate(Item_redpacketchoose.class,LayoutInflater.from(context),null);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		}
		else
		{
			holder = (Item_redpacketchoose)convertView.getTag();
		}
		final RRedpacketBean.RedPacket packet = packets.get(position);
		holder.redpakcetchoose_tv_money.setText(packet.getAmount());
		holder.redpacketchoose_tv_title.setText(packet.getName());
		holder.redpacketchoose_tv_desc.setText(packet.getContent());
		// Expiry time is scaled by 1000L to milliseconds before being formatted as year-month-day.
		holder.redpacketchoose_tv_time.setText("有效期至"+DateUtil.format(packet.getExpired_time()*1000L, "yyyy-MM-dd")+"，请尽快使用");
		// Both branches set visibility, because a recycled row may still show the previous
		// packet's mark.
		if (packet.isChoose()) {
			holder.redpacketchoose_iv.setVisibility(View.VISIBLE);
		}else {
			holder.redpacketchoose_iv.setVisibility(View.GONE);
		}
		return convertView;
	}

}
