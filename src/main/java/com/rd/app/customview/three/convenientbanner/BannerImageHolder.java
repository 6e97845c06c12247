package com.rd.app.customview.three.convenientbanner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.bean.r.RBanerBean;
import com.rd.framework.activity.ActivityUtils;

/**
 * Banner page of the home page: the banner picture, filling the page. A tap opens the banner's
 * link in the web page screen; a banner without a link does nothing.
 */
public class BannerImageHolder implements Holder<RBanerBean> {
	protected ImageView imageView;

	@Override
	public View createView(Context context) {
		imageView = new ImageView(context);
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		return imageView;
	}

	@Override
	public void UpdateUI(final Context context, int position, final RBanerBean data) {
		ImageLoader.getInstance().displayImage(data.getPicPath(), imageView);
		imageView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String url = data.getPicHref();
				if (url == null || url.length() == 0 || !(context instanceof Activity)) {
					return;
				}
				onBannerClick(data);
				Intent intent = new Intent();
				intent.putExtra("title", "示例平台");
				intent.putExtra("url", url);
				ActivityUtils.startActivity((Activity) context, WebViewMark2Act.class, intent);
			}
		});
	}

	/**
	 * Called before a banner's link is opened.
	 */
	protected void onBannerClick(RBanerBean data) {
	}
}
