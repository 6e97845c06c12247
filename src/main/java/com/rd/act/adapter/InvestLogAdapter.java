/*
 * Binds investment log rows into a list view, choosing which figures, dates, labels and background
 * to show from each record's type (1, 2 or 3) and its status. getView reuses row views through a
 * view holder kept in the view's tag, then fills the holder's views from the record at that
 * position. The endTime field is scratch state that is written and read within a single getView
 * call.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alsanex.main.R;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RInvestLogBean;
import com.rd.app.bean.r.RRechargeBean;
import com.rd.htxd.viewholder.Item_investlog;

import java.util.List;

public class InvestLogAdapter extends BaseAdapter {

	private Context context;
	private List<RInvestLogBean.InvestLog> investLogs;
	/**
	 * Scratch end of a date range, set from the repayment time or the end date just before it is
	 * formatted, so it carries nothing between rows.
	 */
	private long endTime;

	public InvestLogAdapter(Context context,
			List<RInvestLogBean.InvestLog> investLogs) {
		this.investLogs = investLogs;
		this.context = context;
	}

	@Override
	public int getCount() {
		return investLogs.size();
	}

	@Override
	public Object getItem(int index) {
		return getItemAt(index);
	}

	public RRechargeBean.Recharge getItemAt(int index) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int index, View contentView, ViewGroup arg2) {
		Item_investlog holder;
		// A new row is inflated once and its holder is stored in the view's tag, and a recycled
		// row hands that holder back. Each view set below must therefore be set for every row, or
		// it keeps the previous row's value.
		if (contentView == null) {

			holder = com.rd.framework.reflection.ViewInjector.inflate(Item_investlog.class,
					LayoutInflater.from(context), null);

			contentView = holder.getRootView();
			contentView.setTag(holder);
		} else {
			holder = (Item_investlog) contentView.getTag();
		}

		RInvestLogBean.InvestLog investLog = investLogs.get(index);

		holder.investlog_tv_title.setText(investLog.getName());
		holder.investlog_tv_apr.setText(investLog.getApr() + "%");

		// Type 1 shows the bought amount, a start-to-end range and a renewal label. Types 2 and 3
		// show getMoney and hide that label.
		switch (investLog.getType()) {
		case 1:
			holder.investlog_tv_capital.setText(ToastUtil.formatMoney(investLog.getBuyMoney()));
			holder.investlog_tv_benefit.setText(ToastUtil.formatMoney(investLog.getInterest()));
			holder.investlog_tv_benefit2.setText("待收收益");
			
			// A positive repayment time wins over the end date: a repayment time of 0 with end
			// date E gives the range start  至  E.
			if(investLog.getRepaymentTime()>0){
				endTime = investLog.getRepaymentTime();
			}else{
				endTime = investLog.getEndDate();
			}
			holder.investlog_tv_time.setText(ToastUtil.formatDate(
					investLog.getStartDate(), "yyyy-MM-dd") + "  至  "
					+ ToastUtil.formatDate(endTime, "yyyy-MM-dd"));
			// Set to visible here because types 2 and 3 hide this view and the row may be recycled
			// from one of them.
			holder.investlog_tv_quit.setVisibility(View.VISIBLE);

			// Continue style 1 gets one label in opaque grey (ARGB), and any other value gets the
			// other label and color.
			if (investLog.getContinueStyle() == 1) {
				holder.investlog_tv_quit.setText("本息续投");
				holder.investlog_tv_quit.setTextColor(0xff999999);
			} else {
				holder.investlog_tv_quit.setText("到期退出");
				holder.investlog_tv_quit.setTextColor(0xff74BCEC);
			}
			
			// Status 1 gets the first background, and statuses 3, 6 and the rest get the second.
			switch(investLog.getStatus()){
			case 1:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg);
				break;
				
			case 3:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg2);
				break;
			case 6:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg2);
				break;
			default:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg2);
				break;
			}
			break;

		case 2:
			holder.investlog_tv_capital.setText(ToastUtil.formatMoney(investLog.getMoney()));
			holder.investlog_tv_benefit.setText(ToastUtil.formatMoney(investLog.getInterest()));
			holder.investlog_tv_benefit2.setText("累计收益");
			// Type 2 shows only the start date, with no range.
			holder.investlog_tv_time.setText(ToastUtil.formatDate(investLog.getStartDate(), "yyyy-MM-dd"));
			holder.investlog_tv_quit.setVisibility(View.GONE);

			// Here status 0, not 1, selects the first background.
			switch(investLog.getStatus()){
			case 0:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg);
				break;
				
			case 1:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg2);
				break;
			default:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg2);
				break;
			}
			
			break;

		case 3:
			holder.investlog_tv_capital.setText(ToastUtil.formatMoney(investLog.getMoney()));
			holder.investlog_tv_benefit.setText(ToastUtil.formatMoney(investLog.getInterest()));
			holder.investlog_tv_benefit2.setText("待收收益");
			
			// Status 1 replaces the dates with a waiting message. Other statuses show the range,
			// picking the end the same way as type 1.
			if(investLog.getStatus() ==1 ){
				holder.investlog_tv_time.setText("等待满标复审");
			}else{
				if(investLog.getRepaymentTime()>0){
					endTime = investLog.getRepaymentTime();
				}else{
					endTime = investLog.getEndDate();
				}
				holder.investlog_tv_time.setText(ToastUtil.formatDate(
						investLog.getStartDate(), "yyyy-MM-dd") + "  至  "
						+ ToastUtil.formatDate(endTime, "yyyy-MM-dd"));
			}
			holder.investlog_tv_quit.setVisibility(View.GONE);

			// A status not listed here, such as 2, gets the second background, as in types 1 and 2.
			switch(investLog.getStatus()){
			// Statuses 1, 3, 6 and 10 get the first background, while 7, 8 and 69 get the second.
			case 1:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg);
				break;
				
			case 3:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg);
				break;
			case 6:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg);
				break;
			case 7:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg2);
				break;
			case 8:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg2);
				break;
			case 10:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg);
				break;
			case 69:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg2);
				break;
			default:
				holder.investlog_ll_left.setBackgroundResource(R.drawable.shape_log_leftbg2);
				break;
			}
			break;
		}

		return contentView;
	}

}
