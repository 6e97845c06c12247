/*
 * Shows recharge records as rows of formatted amount, a status word and the time added. A status
 * string of "1" counts as success and "0" as pending, and any other value is shown as failed in a
 * different colour. A null list yields an empty list view instead of rows.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RRechargeBean;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_rechargelog;

import java.util.List;

/**
 * 充值记录适配器
 */
public class RechargeLogAdapter extends BaseAdapter {
    private Context context;
    private List<RRechargeBean.Recharge> recharges;

    public RechargeLogAdapter(Context context,
                              List<RRechargeBean.Recharge> recharges) {
        this.recharges = recharges;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view can be set before data arrives.
        return recharges == null ? 0 : recharges.size();
    }

    /**
     * getRecharge is the typed accessor behind getItem and uses the same position indexing as
     * getView.
     */
    public RRechargeBean.Recharge getRecharge(int position) {
        return recharges.get(position);
    }

    @Override
    public Object getItem(int position) {
        return getRecharge(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_rechargelog holder = null;

        if (convertView == null) {

            holder = ViewInjector.inflate(Item_rechargelog.class, LayoutInflater.from(context), null);

            convertView = holder.getRootView();

            convertView.setTag(holder);
        } else {
            holder = (Item_rechargelog) convertView.getTag();
        }

        RRechargeBean.Recharge recharge = recharges.get(position);
        holder.rechargelog_tv_money.setText(ToastUtil.formatMoney(recharge
                .getMoney()));
        // Comparison is by string, so only exactly "1" or "0" avoid the failed branch. For
        // example, "2" or "01" both show 充值失败.
        if (recharge.getStatus().equals("1")) {
            holder.rechargelog_tv_status.setText("充值成功");
            holder.rechargelog_tv_status.setTextColor(0xFF333333);
        } else if (recharge.getStatus().equals("0")) {
            holder.rechargelog_tv_status.setText("等待审核");
            holder.rechargelog_tv_status.setTextColor(0xFF333333);
        } else {
            holder.rechargelog_tv_status.setText("充值失败");
            holder.rechargelog_tv_status.setTextColor(0xFFF49E8F);
        }
        holder.rechargelog_tv_time.setText(ToastUtil
                .formatDate(recharge.getAddTime(), "yyyy-MM-dd\nHH:mm:ss"));
        return convertView;
    }
}
