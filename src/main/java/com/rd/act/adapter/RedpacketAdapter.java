/*
 * Shows a user's red packets, one recycled row per packet, styled by status. getView inflates a
 * holder through ViewInjector once per new row and keeps it in the view tag. It then writes
 * amount, name, description and an expiry date, and picks text colors, background and action label
 * from the packet status.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alsanex.main.R;
import com.rd.app.bean.r.RRedpacketBean;
import com.rd.app.utils.DateUtil;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_redpacket;

import java.util.List;

/**
 * 红包
 */
public class RedpacketAdapter extends BaseAdapter{

	/**
	 * May be null; getCount then reports 0, so getView is not called.
	 */
	private List<RRedpacketBean.RedPacket> packets;
	private Context context;
	@Override
	public Object getItem(int position) {
		return getPacket(position);
	}
	
	public RedpacketAdapter(Context context, List<RRedpacketBean.RedPacket> packets) {
		this.packets = packets;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as an empty list.
		return packets == null?0:packets.size();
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
		
		Item_redpacket holder = null;
		if(convertView==null)
		{
			holder = ViewInjector.inflate(Item_redpacket.class,LayoutInflater.from(context),null);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		}
		else
		{
			// Reused rows already carry their holder in the tag, so views are not looked up again.
			holder = (Item_redpacket)convertView.getTag();
		}
		
		final RRedpacketBean.RedPacket packet = packets.get(position);
		
		holder.redpacket_tv_money.setText(packet.getAmount());
		holder.redpacket_tv_name.setText(packet.getName());
		holder.redpacket_tv_desc.setText(packet.getContent());
		
		// Status -1 is shown as expired, 0 as usable with a reminder after the date, and 1 as
		// used. Any other value leaves the colors and texts from whichever packet last used this
		// recycled view.
		switch (packet.getStatus()) {
		case -1:
			holder.redpacket_tv_symbol.setTextColor(0xff9c9c9c);
			holder.redpacket_tv_money.setTextColor(0xff9c9c9c);
			holder.redpacket_ll_bg.setBackgroundResource(R.drawable.bg_yy);
			holder.redpacket_tv_use.setText("  已过期  ");
			holder.redpacket_tv_use.setBackgroundResource(R.drawable.shape_redpacket_use2);
			holder.redpacket_tv_use.setTextColor(0xff9c9c9c);
			// Expiry time is multiplied by 1000L to get the milliseconds DateUtil.format takes.
			// The long literal keeps the product in long arithmetic, so 2,000,000,000 times 1000
			// does not wrap even if the getter returns int.
			holder.redpacket_tv_time.setText("有效期至"+DateUtil.format(packet.getExpired_time()*1000L, "yyyy-MM-dd"));
			break;
		case 0:
			holder.redpacket_tv_symbol.setTextColor(0xfff96a4a);
			holder.redpacket_tv_money.setTextColor(0xfff96a4a);
			holder.redpacket_ll_bg.setBackgroundResource(R.drawable.bg_hb);
			holder.redpacket_tv_use.setText("立即使用");
			holder.redpacket_tv_use.setTextColor(0xfff39f8c);
			holder.redpacket_tv_use.setBackgroundResource(R.drawable.shape_redpacket_use);
			holder.redpacket_tv_time.setText("有效期至"+DateUtil.format(packet.getExpired_time()*1000L, "yyyy-MM-dd")+"，请尽快使用");
			break;
		case 1:
			holder.redpacket_tv_symbol.setTextColor(0xff9c9c9c);
			holder.redpacket_tv_money.setTextColor(0xff9c9c9c);
			holder.redpacket_ll_bg.setBackgroundResource(R.drawable.bg_yy);
			holder.redpacket_tv_use.setText("  已使用  ");
			holder.redpacket_tv_use.setTextColor(0xff9c9c9c);
			holder.redpacket_tv_use.setBackgroundResource(R.drawable.shape_redpacket_use2);
			holder.redpacket_tv_time.setText("有效期至"+DateUtil.format(packet.getExpired_time()*1000L, "yyyy-MM-dd"));
			break;
		}
		
		holder.redpacket_tv_use.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(packet.getStatus() != 0)
				{
					
				}
			}
		});
		return convertView;
	}

}
