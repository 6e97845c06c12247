/*
 * Lists product categories, each row showing the remark, class name, product count and an image
 * loaded by Glide. Row views are reused through the Item_product_list_type holder kept in each
 * view's tag.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.rd.app.bean.r.RProductTypeBean;
import com.rd.framework.reflection.ViewInjector;
import com.rd.htxd.viewholder.Item_product_list_type;

import java.util.List;

/**
 * 产品类别列表适配器
 */
public class ProductTypeAdapter extends BaseAdapter {
    private Context context;
    private List<RProductTypeBean> items;

    public ProductTypeAdapter(Context context, List<RProductTypeBean> items) {
        super();

        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Item_product_list_type holder = null;

        // Inflation runs only for a fresh row view; reused ones are rebound through the holder in
        // their tag.
        if (convertView == null) {
            holder = ViewInjector.inflate(Item_product_list_type.class, LayoutInflater.from(context), null);
            convertView = holder.getRootView();

            convertView.setTag(holder);
        } else {
            holder = (Item_product_list_type) convertView.getTag();
        }

        RProductTypeBean item = items.get(position);

        holder.listtype_cont.setText(item.getRemark());
        holder.listtype_name.setText(item.getClassName());
        // Concatenating with an empty string passes text to setText, because an int argument would
        // be read as a string resource id.
        holder.listtype_number.setText(item.getCount() + "");
        // Glide loads the image asynchronously into the reused ImageView, and a new into() call on
        // the same view replaces the earlier request.
        Glide.with(context).load(item.getImage()).into(holder.listtype_img);
        return convertView;
    }
}
