/*
 * Shows a list of NewsInfo as image cards in a RecyclerView, each card loading its picture from a
 * path and opening a web view activity when tapped. onCreateViewHolder inflates a card and gives
 * it to RecyclerItemHelper. onBindViewHolder passes the position and item count to the helper,
 * then loads the image and sets the click handler. The list reference from the constructor or
 * setItems is read directly at every count, bind and click.
 */
package com.rd.app.activity.fragment.discovery;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alsanex.main.R;
import com.alsanex.main.bins.NewsInfo;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.rd.app.activity.WebViewMark2Act;
import com.view.jameson.library.RecyclerItemHelper;

import java.util.ArrayList;
import java.util.List;

class NewsAdapter extends RecyclerView.Adapter {

    private List<NewsInfo> items = new ArrayList<>();
    private Context context;

    private RecyclerItemHelper itemHelper = new RecyclerItemHelper();

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        bindItem((NewsViewHolder) viewHolder, i);
    }

    public NewsAdapter(List<NewsInfo> items, Context context) {
        this.items = items;
        this.context = context;
    }

    public void setItems(List<NewsInfo> items) {
        this.items = items;
    }

    /**
     * Inflates with the parent's context and hands the new view to RecyclerItemHelper before
     * wrapping it; viewType is not used, since every item shares one card layout.
     */
    public NewsViewHolder createHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_card_item, parent, false);
        itemHelper.onCreateViewHolder(parent, v);
        return new NewsViewHolder(v);
    }

    public void bindItem(NewsViewHolder item, final int position) {
        // Runs on every bind, including rebinds of recycled holders, with the position and the
        // current total, for example position 2 of 5.
        itemHelper.onBindViewHolder(item.itemView, position, getItemCount());
        // Clears any background left by a previously bound item, because the loaded bitmap is
        // later set as the background.
        item.imageView.setBackgroundResource(0);
        ImageLoader.getInstance().displayImage(items.get(position).getPicPath(), item.imageView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                // The view passed here is the item's ImageView given to displayImage, so the cast
                // holds.
                ImageView imageView = (ImageView) view;
                imageView.setBackground(new BitmapDrawable(bitmap));
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
        item.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras carry the item's url and title, plus type set to the string "1";
                // position is the value captured when this holder was bound.
                Intent contentIntent = new Intent(context, WebViewMark2Act.class);
                contentIntent.putExtra("url", items.get(position).getUrl());
                contentIntent.putExtra("type", "1"+"");
                contentIntent.putExtra("title", items.get(position).getTitle());
                context.startActivity(contentIntent);
            }
        });
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        public final ImageView imageView;

        public NewsViewHolder(View view) {
            super(view);
            imageView = (ImageView) view.findViewById(R.id.imageView);
        }

    }

}
