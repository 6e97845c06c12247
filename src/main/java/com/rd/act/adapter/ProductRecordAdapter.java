/*
 * Shows investment records as rows of username, amount with a 元 suffix, and time added. Each row
 * view holds its Item_productrecord holder in its tag, so reused views skip inflation.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RInvestRcordBean;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_productrecord;

import java.util.List;

/**
 * 产品投资记录适配器
 */
public class ProductRecordAdapter extends BaseAdapter {
    private Context context;
    private List<RInvestRcordBean.ProductRecord> records;

    public ProductRecordAdapter(Context context,
                                List<RInvestRcordBean.ProductRecord> records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public int getCount() {
        return records.size();
    }

    @Override
    public Object getItem(int position) {
        return records.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Item ids are simply list positions.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_productrecord holder;
        // The holder is inflated once per view and kept in the view tag, so a reused convertView
        // only rebinds its text.
        if (convertView == null) {
            holder = ViewInjector.inflate(Item_productrecord.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (Item_productrecord) convertView.getTag();
        }
        RInvestRcordBean.ProductRecord record = records.get(position);
        holder.productrecord_tv_phone.setText(record.getUsername());
        holder.productrecord_tv_money.setText(ToastUtil.formatMoney(record
                .getAccount()) + "元");
        // addtime is multiplied by 1000 before formatting, unlike the Dq and Rj adapters, which
        // pass their times unchanged, so here it is a count of seconds.
        holder.productrecord_tv_time.setText(ToastUtil.formatDate(
                record.getAddtime() * 1000L, "yyyy-MM-dd HH:mm:ss"));
        return convertView;
    }
}
