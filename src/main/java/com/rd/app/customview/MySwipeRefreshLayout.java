package com.rd.app.customview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The home page's pull-down refresh layout.
 */
public class MySwipeRefreshLayout extends SwipeRefreshLayout {

	/**
	 * Implemented by the home page; onRefresh is its refresh hook.
	 */
	public interface SwipeUpListener {
		void onRefresh();
	}

	public MySwipeRefreshLayout(Context context) {
		super(context);
	}

	public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
