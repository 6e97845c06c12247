/*
 * Shows red packets for choosing, one row each with the value, name, remark and an expiry line,
 * and marks the chosen ones. The marker follows each packet's isChoose flag, so a change to those
 * flags shows once the list is rebound. getItemAt returns the packet at a position, and getItem
 * delegates to it.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alsanex.main.util.DateUtils;
import com.rd.app.bean.r.RNewRedpacketBean;
import com.rd.htxd.viewholder.Item_redpacketchoose2;

import java.util.List;

public class RedPacketChooseAdapter extends BaseAdapter {

	private Context context;
	private List<RNewRedpacketBean.RedPacket2> packets;

	public RedPacketChooseAdapter(Context context,
			List<RNewRedpacketBean.RedPacket2> packets) {
		this.packets = packets;
		this.context = context;
	}

	@Override
	public int getCount() {
		return packets.size();
	}

	@Override
	public Object getItem(int index) {
		return getItemAt(index);
	}

	public RNewRedpacketBean.RedPacket2 getItemAt(int index) {
		return packets.get(index);
	}

	@Override
	public long getItemId(int index) {
		return index;
	}

	@Override
	public View getView(int index, View contentView, ViewGroup arg2) {
		Item_redpacketchoose2 holder;
		if (contentView == null) {

			holder = com.rd.framework.reflection.ViewInjector.inflate(Item_redpacketchoose2.class,
					LayoutInflater.from(context), null);

			contentView = holder.getRootView();
			contentView.setTag(holder);
		} else {
			holder = (Item_redpacketchoose2) contentView.getTag();
		}
		
		RNewRedpacketBean.RedPacket2 redPacket = packets.get(index);
		// String concatenation turns the value into text, so setText cannot take a numeric value
		// as a resource id.
		holder.tv_money.setText(""+redPacket.getPacketValue());
		holder.tv_name.setText(redPacket.getPacketName());
		holder.tv_source.setText(redPacket.getPacketRemark());
		holder.tv_validity.setText("有效期至"+DateUtils.formatTime(redPacket.getPacketEnd(), DateUtils.datePattern)+"，请尽快使用");
		// Both branches set the visibility, so a recycled row never keeps the previous packet's
		// marker.
		if(redPacket.isChoose()){
			holder.iv_past.setVisibility(View.VISIBLE);
		}else{
			holder.iv_past.setVisibility(View.GONE);
		}
		return contentView;
	}
}
