/*
 * Lists redeem records with the name, amount, repayment date and a state label chosen by the
 * redeem flag. Rows are reused through a view holder kept in the view's tag. getCount treats a
 * null list as empty, so no row is bound until a list is supplied.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alsanex.main.R;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RRechargeBean;
import com.rd.app.bean.r.RRedeemLogBeanNew;
import com.rd.htxd.viewholder.Item_redeemlog;

import java.util.List;

public class RedeemLogAdapter extends BaseAdapter {

	private Context context;
	private List<RRedeemLogBeanNew.Redeem> redeems;
	/**
	 * Holds the last formatted date and is written and read within one getView call.
	 */
	private String timeText;

	public RedeemLogAdapter(Context context,
			List<RRedeemLogBeanNew.Redeem> redeems) {
		this.redeems = redeems;
		this.context = context;
	}

	@Override
	public int getCount() {
		return redeems==null?0:redeems.size();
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
		Item_redeemlog holder;
		if (contentView == null) {

			holder = com.rd.framework.reflection.ViewInjector.inflate(Item_redeemlog.class,
					LayoutInflater.from(context), null);

			contentView = holder.getRootView();
			contentView.setTag(holder);
		} else {
			holder = (Item_redeemlog) contentView.getTag();
		}

		RRedeemLogBeanNew.Redeem redeem = redeems.get(index);
		holder.redeemlog_tv_title.setText(redeem.getBorrowName());
		holder.redeemlog_tv_money.setText("" + redeem.getMoney());

		// A repayment time of 0 shows "-" instead of a formatted date.
		if (redeem.getRepaymentTime() == 0) {
			holder.redeemlog_tv_time.setText("-");
		} else {
			timeText = ToastUtil.formatDate(redeem.getRepaymentTime(), "yyyy-MM-dd");
			holder.redeemlog_tv_time.setText(timeText);
		}

		// Flag 1 is the only state styled as a button, with white text, a drawable background and
		// the icon shown. Flags 0, 2 and 3 clear the background with setBackgroundResource(0) and
		// use the dark color, so a recycled button row loses that styling. Any other flag shows
		// "-" with the icon hidden.
		switch (redeem.getRedeemtFlag()) {
		case 0:
			holder.redeemlog_tv_dsmoney.setText("已赎回");
			holder.redeemlog_tv_dsmoney.setBackgroundResource(0);
			holder.redeemlog_tv_dsmoney.setTextColor(context.getResources()
					.getColor(R.color.app_tv_black1));
			holder.redeem_im_icon.setVisibility(View.GONE);
			break;
		case 1:
			holder.redeemlog_tv_dsmoney.setText("申请赎回");
			holder.redeemlog_tv_dsmoney.setTextColor(context.getResources()
					.getColor(R.color.app_white));
			holder.redeemlog_tv_dsmoney.setBackgroundResource(R.drawable.shadow_btn_style9);
			holder.redeem_im_icon.setVisibility(View.VISIBLE);
			break;
		case 2:
			holder.redeemlog_tv_dsmoney.setText("锁定中");
			holder.redeemlog_tv_dsmoney.setBackgroundResource(0);
			holder.redeemlog_tv_dsmoney.setTextColor(context.getResources()
					.getColor(R.color.app_tv_black1));
			holder.redeem_im_icon.setVisibility(View.GONE);
			break;
		case 3:
			holder.redeemlog_tv_dsmoney.setText("赎回中");
			holder.redeemlog_tv_dsmoney.setBackgroundResource(0);
			holder.redeemlog_tv_dsmoney.setTextColor(context.getResources()
					.getColor(R.color.app_tv_black1));
			holder.redeem_im_icon.setVisibility(View.GONE);
			break;
		default:
			holder.redeemlog_tv_dsmoney.setText("-");
			holder.redeem_im_icon.setVisibility(View.GONE);
			break;
		}
		return contentView;
	}

}
