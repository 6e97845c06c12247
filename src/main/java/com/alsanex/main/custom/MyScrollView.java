/*
 * A ScrollView that records whether its content sits at the top and whether it has ever reached
 * the bottom, for callers to query. The checks read the first child, so the view needs one.
 */
package com.alsanex.main.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView {
	
	private boolean reachedBottom = false;
	private boolean atTop = true;
	private int bottomHits;

	public MyScrollView(Context context) {
		super(context);
	}

	public MyScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public boolean hasReachedBottom(){
		return reachedBottom;
	}

	public boolean isScrollable(){
		// True when the content is taller than the view, e.g. 1200 px of content in an 800 px
		// view.
		return getChildAt(0).getHeight() > getHeight();
	}
	public boolean isAtTop(){
		return atTop;
	}

	@Override
	protected void onOverScrolled(int scrollX, int scrollY,
			boolean clampedX, boolean clampedY) {
		super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
		// atTop follows the latest over-scroll callback and is true only for scrollY 0.
		if(scrollY == 0){
			atTop = true;
		} else {
			atTop = false;
		}

	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		View view = getChildAt(0);
		
		// Exact bottom test: with a height of 800 and content of 1200, scrollY 400 matches.
		// bottomHits counts consecutive matching calls and resets at any other position.
		// reachedBottom is set on the first hit, and nothing in this class clears it.
		if (getHeight() + getScrollY() == view.getHeight()) {
		
			bottomHits++;
			
			if (bottomHits==1) {
				reachedBottom=true;
			}
		
		} else {
			bottomHits = 0;
		}

	}

}
