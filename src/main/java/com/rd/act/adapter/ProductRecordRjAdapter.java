/*
 * Shows investment records as rows of a partly masked name, an amount with a 元 suffix, and the
 * investment time. Each row view keeps its holder in its tag for reuse.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RProductRecordRjBean;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_productrecord;

import java.util.List;

/**
 * 产品投资记录适配器
 */
public class ProductRecordRjAdapter extends BaseAdapter {
    private Context context;
    private List<RProductRecordRjBean.RecordRj> records;

    public ProductRecordRjAdapter(Context context,
                                  List<RProductRecordRjBean.RecordRj> records) {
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_productrecord holder;
        if (convertView == null) {
            // A new row view is inflated only when the list offers none to reuse; otherwise the
            // cached holder is taken from the tag.
            holder = ViewInjector.inflate(Item_productrecord.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (Item_productrecord) convertView.getTag();
        }
        RProductRecordRjBean.RecordRj record = records.get(position);

        // mask the middle digits of the phone number
        char[] tel = record.getName().toCharArray();
        // Those of positions 3 to 6 that exist become '*', so
        // "abcdefghijk" is shown as "abc****hijk".
        for (int i = 3; i < 7 && i < tel.length; i++) {
            tel[i] = '*';
        }
        // Masking changes characters in place, so the length is kept: "abc" shows unchanged and
        // "abcdef" becomes "abc***".
        String phone = new String(tel);
        holder.productrecord_tv_phone.setText(phone);

        // The amount comes from getAccount, is formatted by ToastUtil.formatMoney, and gets the 元
        // suffix.
        holder.productrecord_tv_money.setText(ToastUtil.formatMoney(record
                .getAccount()) + "元");
        // getInvestTime goes to formatDate unchanged, so it is expected in the unit formatDate
        // takes.
        holder.productrecord_tv_time.setText(ToastUtil.formatDate(
                record.getInvestTime(), "yyyy-MM-dd HH:mm:ss"));
        return convertView;
    }
}
