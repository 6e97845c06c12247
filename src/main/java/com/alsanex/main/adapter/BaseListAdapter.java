/*
 * Supplies a ListView-style adapter over a list that is handed in later through setItems, so
 * setItems must run before the list asks for a count. getView gets a reused or newly inflated row
 * from ViewHolder, using the subclass's layout id. It then passes the holder, the item and the
 * position to the subclass's bindView to fill the row.
 */
package com.alsanex.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public abstract class BaseListAdapter<T> extends BaseAdapter {

    protected LayoutInflater inflater;
    protected List<T> items;
    protected Context context;

    /**
     * @param context the context to set
     */
    public BaseListAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * @param items the items to set
     */
    public void setItems(List<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an item's id changes whenever the list order does.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(position, context, convertView,
                parent, getLayoutId());
        bindView(viewHolder, getItem(position), position);
        return viewHolder.getRootView();
    }

    public abstract int getLayoutId();

    public abstract void bindView(ViewHolder viewHolder, T item, int position);
}
