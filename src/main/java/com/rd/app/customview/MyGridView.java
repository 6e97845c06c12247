/*
 * Grid view that measures its full content height so it can sit inside a scrolling container.
 */
package com.rd.app.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	// 让高度按全部内容展开，可嵌套在滚动容器中
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Mode bits take the top two bits of a measure spec, so shifting by 2 keeps this huge
		// AT_MOST size within the size field.
		int hardSize = Integer.MAX_VALUE >> 2;
		int hs8MeasureSpec = MeasureSpec.makeMeasureSpec(hardSize,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, hs8MeasureSpec);
	}
}
