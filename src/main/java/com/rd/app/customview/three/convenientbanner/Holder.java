package com.rd.app.customview.three.convenientbanner;

import android.content.Context;
import android.view.View;

/**
 * One page of a ConvenientBanner: makes the page's view and fills it with the page's item.
 */
public interface Holder<T> {
	View createView(Context context);

	void UpdateUI(Context context, int position, T data);
}
