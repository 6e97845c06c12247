/*
 * Shows withdrawal records in Item_withdrawlog rows: the formatted amount, a status label with its
 * own colour, and the add time as date and time. getRecharge gives callers the typed bean for a
 * position, and getItem delegates to it. A null list counts as empty.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.bean.r.RRechargeBean;
import com.rd.app.util.ToastUtil;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_withdrawlog;

import java.util.List;

/***
 * 提现记录adapter
 * 
 */
public class WithdrawLogAdapter extends BaseAdapter {
	private Context context;
	private List<RRechargeBean.Recharge> recharges;

	public WithdrawLogAdapter(Context context, List<RRechargeBean.Recharge> recharges) {
		this.recharges = recharges;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView and recharges.get are not reached in that case.
		return recharges == null ? 0 : recharges.size();
	}

	@Override
	public Object getItem(int position) {
		return getRecharge(position);
	}

	public RRechargeBean.Recharge getRecharge(int position) {
		return recharges.get(position);
	}

	@Override
	public long getItemId(int arg0) {
		return arg0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		Item_withdrawlog item;
		// The holder is created and tagged once per row view, and later binds read it back from
		// the tag.
		if (view == null) {
			item = ViewInjector.inflate(Item_withdrawlog.class,
					LayoutInflater.from(context), null);
			view = item.getRootView();
			view.setTag(item);
		} else {
			item = (Item_withdrawlog) view.getTag();
		}
		RRechargeBean.Recharge bean = recharges.get(position);
		// 待审核:0 成功:1 失败:2 其他:用户取消
		item.withdrawlog_tv_money.setText(ToastUtil
				.formatMoney(bean.getMoney()));
		// Status is compared as a string. "1", "0" and "2" each get their own label, and any other
		// value falls through to the user-cancelled label. Only the failed case uses the second
		// colour, and every branch sets a colour so recycled rows are reset.
		if (bean.getStatus().equals("1")) {
			item.withdrawlog_tv_status.setText("提现成功");
			item.withdrawlog_tv_status.setTextColor(0xFF333333);
		} else if (bean.getStatus().equals("0")) {
			item.withdrawlog_tv_status.setText("等待审核");
			item.withdrawlog_tv_status.setTextColor(0xFF333333);
		} else if (bean.getStatus().equals("2")) {
			item.withdrawlog_tv_status.setText("提现失败");
			item.withdrawlog_tv_status.setTextColor(0xFFF49E8F);
		} else {
			item.withdrawlog_tv_status.setText("用户取消");
			item.withdrawlog_tv_status.setTextColor(0xFF333333);
		}
		// The pattern contains a newline, so the date and the time appear on two lines in the same
		// text view.
		item.withdrawlog_tv_time.setText(ToastUtil.formatDate(
				bean.getAddTime(), "yyyy-MM-dd\nHH:mm:ss"));
		return view;
	}
}
