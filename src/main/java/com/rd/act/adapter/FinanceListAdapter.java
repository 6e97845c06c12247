/*
 * Binds a two-type, pinned-section list of investment products and runs a one-second countdown for
 * products whose sale has not started. getView fills header rows (type 0, pinned) and product rows
 * (type 1). A product row whose start time is still ahead of systemTime gets its position stored
 * as the tag of textView3. A Handler ticker, started by the constructor, adds 1000 ms to
 * systemTime each second; refreshCountdowns then scans the ListView's visible children for those
 * tags and either rewrites the remaining time or switches the row to the invest state. setListView
 * must be called before any refresh happens, and setStopped(true) ends the ticker.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.util.StringUtils;
import com.rd.app.bean.r.Bean;
import com.rd.app.customview.PinnedSectionList.PinnedSectionListView;
import com.rd.app.customview.RoundProgressBar;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.FinanciaViewHold;

import java.util.ArrayList;
import java.util.List;

public class FinanceListAdapter extends BaseAdapter implements PinnedSectionListView.PinnedSectionListAdapter{
	private Context context;
	private List<Bean> beans = new ArrayList<Bean>();
	private Handler handler = null;
	private Runnable ticker;
	private boolean stopped = false;
	/**
	 * Local clock in milliseconds that every countdown comparison uses. It starts at device time,
	 * setBeans may replace it with the beans' system date, and the ticker advances it in 1000 ms
	 * steps rather than rereading the device.
	 */
	private long systemTime = System.currentTimeMillis();
	private ListView listView;

	public FinanceListAdapter(List<Bean> beans,Context context) {
		this.beans = beans;
		this.context = context;
		startCountdown();
	}

	/**
	 * 更新时间
	 */
	private void startCountdown() {
		// The Handler binds to the Looper of the thread running the constructor, so the adapter
		// must be built on a thread that has one. All ticks then run on that same thread,
		// alongside getView.
		if (handler == null) {
			handler = new Handler();
		}
		// The ticker is created and posted only once. startCountdown runs only from the
		// constructor, so setting stopped back to false after a tick has skipped reposting does
		// not restart it.
		if (ticker == null) {
			ticker = new Runnable() {
				@Override
				public void run() {
					// The clock advances before the refresh. For example, a start 3000 ms ahead
					// shows 2000 ms remaining after the first tick.
					systemTime += 1000;
					refreshCountdowns();
					if (!stopped) {
						handler.postDelayed(this, 1000);
					}
				}
			};
			handler.postDelayed(ticker, 1000);
		}
	}

	/**
	 * Replaces the list and reseeds systemTime from getSystemDate of the first bean with a
	 * positive put-start time. If no bean qualifies, the current clock is kept. It does not notify
	 * the list of the change.
	 */
	public void setBeans(List<Bean> beans){
		this.beans = beans;
		if(beans != null && beans.size() > 0){
			for(Bean item : beans){
				if(item.getPutStartTime() > 0){
					systemTime = item.getSystemDate();
					break;
				}
			}
		}
		
		// Falls back to device time when the seeded system date is 0. Otherwise every positive
		// start time would count as far in the future.
		if(systemTime == 0){
			systemTime = System.currentTimeMillis();
		}
	}
	
	/**
	 * 更新text
	 */
	private void updateCountdownText(TextView tv_kssj,int k) {
		// Writes text only while the start is still ahead. The difference is in milliseconds: a
		// start 90000 ms past systemTime passes 90000 to StringUtils.formatDuration, and the text
		// turns red_light.
		if (beans.get(k).getPutStartTime() > systemTime) {
			tv_kssj.setTextColor(context.getResources().getColor(R.color.red_light));
			String text = StringUtils.formatDuration( beans.get(k).getPutStartTime() - systemTime);
			tv_kssj.setText(text);
		}
	}
	//更新
	private void refreshCountdowns() {
		// Nothing refreshes until setListView supplies the list. Only visible children are
		// touched; off-screen rows get their state from getView when they are bound.
		if (listView == null)
			return;
		int count = listView.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = listView.getChildAt(i);
			if (view == null)// view未定义
				continue;

			// Header rows have no textView3, so findViewById returns null and they are skipped. A
			// product row takes part only while getView has left its position in the tag.
			TextView tv_kssj = (TextView) view.findViewById(R.id.textView3);
				
			if (tv_kssj !=  null && tv_kssj.getTag() != null) {
				int k=(Integer) tv_kssj.getTag();
				// Switches to the invest state once the start time has passed or the product is
				// already at 100 percent, so a full product leaves the countdown even with a start
				// still ahead. Clearing the tag drops the row from later ticks. The view changes
				// mirror updateHoldState(1, ...).
				if (!(beans.get(k).getPutStartTime() > systemTime && beans.get(k).getScales() < 100)) {
					RoundProgressBar product_rpb=(RoundProgressBar) view.findViewById(R.id.product_rpb);
					product_rpb.setVisibility(View.VISIBLE);
					product_rpb.setProgress((int) beans.get(k).getScales());
					view.findViewById(R.id.product_tv_scale).setVisibility(View.VISIBLE);
					tv_kssj.setText("立即投资");
					tv_kssj.setTag(null);
					tv_kssj.setTextColor(context.getResources().getColor(R.color.black));
					view.findViewById(R.id.tv_djs_name).setVisibility(View.GONE);
				} else {
					updateCountdownText(tv_kssj,k);
				}
			}
		}
	}
	
	/**
	 * 更新布局
	 * @param type  0 倒计时布局 1立即投资布局
	 */
	private void updateHoldState(int type,FinanciaViewHold hold) {
		// Type 0 shows the countdown label and hides the progress ring and scale icon. It leaves
		// textView3's text as it is, so the digits appear on the next tick. Type 1 shows the ring
		// and icon and writes the invest label. Any other type changes nothing.
		switch (type) {
		case 0:
			hold.tv_djs_name.setVisibility(View.VISIBLE);
			hold.product_rpb.setVisibility(View.GONE);
			hold.product_tv_scale.setVisibility(View.GONE);
			break;
		case 1:
			hold.product_rpb.setVisibility(View.VISIBLE);
			hold.product_tv_scale.setVisibility(View.VISIBLE);
			hold.textView3.setText("立即投资");
			hold.textView3.setTextColor(context.getResources().getColor(R.color.black));
			hold.tv_djs_name.setVisibility(View.GONE);
		default:
			break;
		}
	}

	public void setListView(ListView listview) {
		this.listView = listview;
	}

	public void setStopped(boolean stopped) {
		this.stopped = stopped;
	}

	/**
	 * Holder for header rows: the section title and a "more" view, which is shown only for the
	 * sold-out section.
	 */
	static class TypeOneHolder {
		TextView textView;
		TextView moreView;
	}

	@Override
	public int getCount() {
		return beans.size();
	}

	@Override
	public Object getItem(int position) {
		return beans.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public boolean isEnabled(int position) {
		// Header rows are clickable only when their text is the sold-out section marker. Product
		// rows at 100 percent are clickable only when getBackgroundColor is 1, and all other
		// product rows are clickable.
		int type = getItemViewType(position);
		if(type == 0){
			return "往日已售罄".equals(beans.get(position).getText());
		}else if(type == 1){
			if((int)beans.get(position).getScales() == 100){
				//售罄
				return beans.get(position).getBackgroundColor() == 1;
			}
		}
		return true;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TypeOneHolder typeOneHolder = null;
		FinanciaViewHold hold = null;
		final Bean item = beans.get(position);
		// getBiaotype must return 0 or 1. getViewTypeCount reports two types, and only these two
		// cases create or fetch a holder.
		int type = getItemViewType(position);
		if (null == convertView) {
			switch (type) {
			case 0:
				typeOneHolder = new TypeOneHolder();
				convertView = LayoutInflater.from(context).inflate(R.layout.item_type_one, null);
				
				typeOneHolder.textView = (TextView) convertView.findViewById(R.id.tv_text);
				typeOneHolder.moreView = (TextView) convertView.findViewById(R.id.tv_more);
				convertView.setTag(typeOneHolder);
				break;

			case 1:
				hold = ViewInjector.inflate(FinanciaViewHold.class,LayoutInflater.from(context),null);
				convertView = hold.getRootView();
				convertView.setTag(hold);
				break;
			}

		} else {
			// ListView recycles views per view type, so a reused convertView's tag holds the
			// holder kind cast here.
			switch (type) {
			case 0:
				typeOneHolder = (TypeOneHolder) convertView.getTag();
				break;
			case 1:
				
				hold = (FinanciaViewHold)convertView.getTag();
				break;
			}
		}
		
		switch (type) {
		case 0:
			typeOneHolder.textView.setText(beans.get(position).getText());
			if("往日已售罄".equals(beans.get(position).getText())){
				typeOneHolder.moreView.setVisibility(View.VISIBLE);
			}else{
				typeOneHolder.moreView.setVisibility(View.GONE);
			}
			break;
		case 1:
			if(!beans.get(position).getShowIncreaseRate().equals("")){
				hold.rl_add_par.setVisibility(View.VISIBLE);
				hold.add_per.setText(beans.get(position).getShowIncreaseRate());
			}else{
				hold.rl_add_par.setVisibility(View.GONE);
			}
			
			// Categories 0 and -10 both show the corner icon, each with its own drawable, plus the
			// plain apr. Category 2 shows getAprScope under the lock-period label. Any other
			// category hides the icon.
			if (beans.get(position).getCategory() == 0) {
				hold.product_im_icon.setVisibility(View.VISIBLE);
				hold.product_im_icon.setImageResource(R.drawable.xinshou_bg);
				hold.product_tv_apr.setText(String.valueOf(item.getApr()));
				hold.item_tzqx.setText("投资期限");
			} else if (beans.get(position).getCategory() == -10) {
				hold.product_tv_apr.setText(String.valueOf(beans.get(position).getApr()));
				hold.product_im_icon.setVisibility(View.VISIBLE);
				hold.product_im_icon.setImageResource(R.drawable.hd_bg);
				hold.item_tzqx.setText("投资期限");
			} else {
				if( beans.get(position).getCategory() == 2){
					hold.product_tv_apr.setText(String.valueOf(beans.get(position).getAprScope()));	
					hold.item_tzqx.setText("锁定期");
				}else{
					hold.product_tv_apr.setText(String.valueOf(beans.get(position).getApr()));
					hold.item_tzqx.setText("投资期限");
				}
				hold.product_im_icon.setVisibility(View.GONE);
			}
			hold.product_tv_name.setText(beans.get(position).getName());
			// Borrow time type 1 labels the limit in days; every other value labels it in months.
			if (beans.get(position).getBorrow_time_type() == 1) {
				hold.product_tv_timelimit.setText(beans.get(position).getTime_limit()+"");
				hold.textyue.setText("天");
			} else {
				hold.product_tv_timelimit.setText(beans.get(position).getTime_limit()+"");
				hold.textyue.setText("个月");
			}
			hold.product_rpb.setProgress((int) beans.get(position).getScales());

			// Scales are truncated to int before the comparison, so 99.9 becomes 99 and stays in
			// the not-full branch.
			if ((int) beans.get(position).getScales() == 100) {
				hold.product_fm.setVisibility(View.VISIBLE);
				// Among full products, backgroundColor 1 keeps the normal colors. Other values
				// switch to the item_two_over_bg and item_two_text_gy colors, hide the extra-rate
				// and icon views, and reset the ring to 0.
				if (beans.get(position).getBackgroundColor() == 1) {
					hold.item_bg.setBackgroundResource(R.color.item_two_bg);
					hold.product_tv_name.setTextColor(context.getResources().getColor(R.color.item_one_text));
					hold.product_tv_apr.setTextColor(context.getResources().getColor(R.color.log_pay_red));
					hold.product_tv_timelimit.setTextColor(context.getResources().getColor(R.color.log_pay_red));
					hold.product_tv_scale.setImageResource(R.drawable.rp_gwc_red);
					hold.product_rpb.setProgress((int)beans.get(position).getScales());
				} else {
					hold.item_bg.setBackgroundResource(R.color.item_two_over_bg);
					hold.product_tv_name.setTextColor(context.getResources().getColor(R.color.item_two_text_gy));
					hold.rl_add_par.setVisibility(View.GONE);
					hold.product_im_icon.setVisibility(View.GONE);
					hold.product_tv_apr.setTextColor(context.getResources().getColor(R.color.item_two_text_gy));
					hold.product_tv_scale.setImageResource(R.drawable.rp_gwc_gy);
					hold.product_rpb.setProgress(0);
					hold.product_tv_timelimit.setTextColor(context.getResources().getColor(R.color.item_two_text_gy));
					
				}

			} else {
				// Each styling attribute changed in the full branch is set back here, because a
				// recycled row may arrive with sold-out colors.
				hold.product_tv_name.setTextColor(context.getResources().getColor(R.color.item_one_text));
				hold.product_tv_apr.setTextColor(context.getResources().getColor(R.color.log_pay_red));
				hold.product_tv_timelimit.setTextColor(context.getResources().getColor(R.color.log_pay_red));
				hold.product_fm.setVisibility(View.GONE);
				hold.product_tv_scale.setImageResource(R.drawable.rp_gwc_red);
				hold.item_bg.setBackgroundResource(R.color.item_two_bg);
				hold.product_rpb.setProgress((int)beans.get(position).getScales());
			}
			// 未到开售时间时记下位置，由倒计时刷新
			hold.textView3.setTag(null);
			// The tag is cleared first so that a recycled view cannot carry another row's position
			// into refreshCountdowns.
			if (beans.get(position).getPutStartTime() > systemTime) {
				hold.textView3.setTag(position);
				updateHoldState(0,hold);
			} else {
				updateHoldState(1,hold);
			}
			break;

		}
		return convertView;
	}

	@Override
	public int getViewTypeCount() {
		return 2;
	}
	

	@Override
	public int getItemViewType(int position) {
		// The bean decides the row type. isItemViewTypePinned pins type 0, so headers stick at the
		// top while scrolling.
		return beans.get(position).getBiaotype();
	}

	@Override
	public boolean isItemViewTypePinned(int viewType) {
		return viewType == 0;
	}
}
