/*
 * Shows one network image per URL in a list or grid. Each getView call builds a new ImageView that
 * fills the parent's width with wrapping height, then hands it to the Universal Image Loader
 * singleton, which fills it asynchronously. A failed load swaps in the default_pic drawable, and
 * the other loader callbacks do nothing.
 */
package com.rd.act.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alsanex.main.R;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import java.util.List;

/**
 * 图片Adapter（根据图片链接加载网络图片）
 *
 */
public class ImageUrlAdapter extends BaseAdapter {


	private List<String> imageUrls;
	private Context context;
	public ImageUrlAdapter(List<String> images, Context context) {
		this.imageUrls = images;
		this.context = context;
	}

	@Override
	public int getCount() {
		return imageUrls.size();
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View view, ViewGroup arg2) {
		// The passed-in view is not reused, so every call creates a new ImageView and starts a new
		// load for that position.
		final ImageView imageView = new ImageView(context);
		// AbsListView.LayoutParams matches the AbsListView parent this view is placed into
		// directly.
		imageView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
		ImageLoader.getInstance().displayImage(imageUrls.get(position), imageView, new ImageLoadingListener() {
			
			@Override
			public void onLoadingStarted(String imageUri, View view) {
				
			}
			
			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				// The final local is captured here, so the placeholder goes to the view created by
				// this call.
				imageView.setImageResource(R.drawable.default_pic);
			}
			
			@Override
			public void onLoadingComplete(String imageUri, View view,
					Bitmap loadedImage) {
				
			}
			
			@Override
			public void onLoadingCancelled(String imageUri, View view) {
				
			}
		});
		return imageView;
	}

}
