/*
 * Caches a row's inflated view and the child views found in it. The holder is kept as the root
 * view's tag. So get either reads it back from a recycled convertView and updates its position, or
 * inflates a new row.
 */
package com.alsanex.main.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class ViewHolder {
    private SparseArray<View> views;
    private int position;
    private View rootView;

    public ViewHolder(int position, Context context, ViewGroup viewGroup, int layoutId) {
        views = new SparseArray<View>();
        this.position = position;
        // With attachToRoot false, the row gets the parent's layout params but is not added to the
        // parent; the list adds it itself.
        rootView = LayoutInflater.from(context).inflate(layoutId, viewGroup, false);
        rootView.setTag(this);
    }

    public static ViewHolder get(int position, Context context, View convertView, ViewGroup parent, int layoutId) {
        if (convertView == null) {
            return new ViewHolder(position, context, parent, layoutId);
        } else {
            ViewHolder viewHolder = (ViewHolder) convertView.getTag();
            viewHolder.position = position;
            return viewHolder;
        }
    }

    /**
     * @return the rootView
     */
    public View getRootView() {
        return rootView;
    }

    /**
     * 通过view的id来获取对应的控件，如果没有则加入views
     */
    public <T extends View> T findView(int viewId) {
        // A cache miss looks the id up and stores the result, even null. So an id absent from the
        // row is searched again on each call.
        View view = views.get(viewId);
        if (view == null) {
            view = rootView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

}
