/*
 * Shows rate-increase coupons, one recycled row per UpRate, using a ViewInjector holder kept in
 * the row tag. getView writes the rate, the rule name and a fixed usage note. It then styles the
 * row and action label from the status, converting the end time to milliseconds for the expiry
 * line.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alsanex.main.R;
import com.rd.app.bean.UpRate;
import com.rd.app.utils.DateUtil;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_ticket;

import java.util.List;

/**
 * 加息券
 *
 */
public class TicketAdapter extends BaseAdapter{

	private List<UpRate> upRates;
	private Context context;
	@Override
	public Object getItem(int position) {
		return getUpRate(position);
	}
	
	public TicketAdapter(Context context, List<UpRate> upRates) {
		this.upRates = upRates;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so getView is not reached.
		return upRates == null?0:upRates.size();
	}

	public UpRate getUpRate(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		Item_ticket holder = null;
		if(convertView==null)
		{
			holder = ViewInjector.inflate(Item_ticket.class,LayoutInflater.from(context),null);
			convertView = holder.getRootView();
			convertView.setTag(holder);
		}
		else
		{
			// Reused rows bring their holder through the tag instead of a fresh inflate.
			holder = (Item_ticket)convertView.getTag();
		}
		
		final UpRate upRate = upRates.get(position);
		
		holder.ticket_tv_apr.setText(upRate.getUp_apr());
		holder.ticket_tv_name.setText(upRate.getRule_name());
		// The description is the same fixed text for every coupon, not a value read from the
		// UpRate.
		holder.ticket_tv_desc.setText("日进斗金不可使用，不可与其他加息券叠加使用");
		
		// Status 0 is usable, with an accent color and a reminder; 1 is used and 2 is expired.
		// This numbering differs from RedpacketAdapter, where -1 means expired. Any other value
		// keeps the recycled row's last styling.
		switch (upRate.getStatus()) {
		case 0:
			holder.ticket_tv_plus.setTextColor(0xfffdb23d);
			holder.ticket_tv_percent.setTextColor(0xfffdb23d);
			holder.ticket_tv_apr.setTextColor(0xfffdb23d);
			holder.ticket_ll_bg.setBackgroundResource(R.drawable.bg_jxq);
			holder.ticket_tv_use.setText("立即使用");
			holder.ticket_tv_use.setTextColor(0xfff39f8c);
			holder.ticket_tv_use.setBackgroundResource(R.drawable.shape_redpacket_use);
			// End time is multiplied by 1000L to get milliseconds in long arithmetic before
			// DateUtil.format.
			holder.ticket_tv_time.setText("有效期至"+DateUtil.format( upRate.getEnd_time()*1000L, "yyyy-MM-dd")+"，请尽快使用");
			
			break;
		case 1:
			holder.ticket_tv_plus.setTextColor(0xff9c9c9c);
			holder.ticket_tv_percent.setTextColor(0xff9c9c9c);
			holder.ticket_tv_apr.setTextColor(0xff9c9c9c);
			holder.ticket_ll_bg.setBackgroundResource(R.drawable.bg_yy);
			holder.ticket_tv_use.setText("  已使用  ");
			holder.ticket_tv_use.setBackgroundResource(R.drawable.shape_redpacket_use2);
			holder.ticket_tv_use.setTextColor(0xff9c9c9c);

			// Used and expired coupons show the date without the reminder suffix.
			holder.ticket_tv_time.setText("有效期至"+DateUtil.format( upRate.getEnd_time()*1000L, "yyyy-MM-dd"));
			break;
		case 2:
			holder.ticket_tv_plus.setTextColor(0xff9c9c9c);
			holder.ticket_tv_percent.setTextColor(0xff9c9c9c);
			holder.ticket_tv_apr.setTextColor(0xff9c9c9c);
			holder.ticket_ll_bg.setBackgroundResource(R.drawable.bg_yy);
			holder.ticket_tv_use.setText("  已过期  ");
			holder.ticket_tv_use.setBackgroundResource(R.drawable.shape_redpacket_use2);
			holder.ticket_tv_use.setTextColor(0xff9c9c9c);

			holder.ticket_tv_time.setText("有效期至"+DateUtil.format( upRate.getEnd_time()*1000L, "yyyy-MM-dd"));
			break;
		}
		holder.ticket_tv_use.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(upRate.getStatus() != 0)
				{
					
				}
			}
		});
		return convertView;
	}

}
