/*
 * Shows investment records as rows of a partly masked name, an amount with a 元 suffix, and the
 * time added. Row views are reused through the holder kept in each view's tag.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RProductRecordDqBean;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_productrecord;

import java.util.List;

/**
 * 产品投资记录适配器
 */
public class ProductRecordDqAdapter extends BaseAdapter {
    private Context context;
    private List<RProductRecordDqBean.RecordDq> records;

    public ProductRecordDqAdapter(Context context,
                                  List<RProductRecordDqBean.RecordDq> records) {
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
            // Inflation happens only for a new row view; a reused one is rebound through the
            // holder taken from its tag.
            holder = ViewInjector.inflate(Item_productrecord.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();
            convertView.setTag(holder);
        } else {
            holder = (Item_productrecord) convertView.getTag();
        }
        RProductRecordDqBean.RecordDq record = records.get(position);

        // mask the middle digits of the phone number
        char[] tel = record.getName().toCharArray();
        // Shorter names are masked only as far as they reach. Positions 3 to 6 become '*', so
        // "abcdefghijk" is shown as "abc****hijk".
        for (int i = 3; i < 7 && i < tel.length; i++) {
            tel[i] = '*';
        }
        // The masked string keeps the name's length, so a name of three characters or fewer, such
        // as "abc", is shown unchanged, and "abcde" becomes "abc**".
        String phone = new String(tel);
        holder.productrecord_tv_phone.setText(phone);

        // The amount is formatted by ToastUtil.formatMoney and then gets the 元 suffix.
        holder.productrecord_tv_money.setText(ToastUtil.formatMoney(record
                .getBuyMoney()) + "元");
        // getAddTime is passed to formatDate unchanged, with no scaling by 1000.
        holder.productrecord_tv_time.setText(ToastUtil.formatDate(
                record.getAddTime(), "yyyy-MM-dd HH:mm:ss"));
        return convertView;
    }
}
