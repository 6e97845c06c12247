package com.rd.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Header block at the top of the product detail page (product_detail): a vertical container for
 * the views the layout puts into it.
 */
public class ProductDetailHeader extends LinearLayout {

	public ProductDetailHeader(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public ProductDetailHeader(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}
}
