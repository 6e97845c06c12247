/*
 * Lays a coloured view over the status bar area at the top of the activity's decor view, hidden
 * until enabled. Enabling shows it and pads the content frame down by the same height so content
 * starts below it; disabling hides it and removes the padding. The colour is set separately and
 * can be changed at any time.
 */
package com.rd.app.util;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 透明状态栏 (FLAG_TRANSLUCENT_STATUS) 下在状态栏位置铺一条有颜色的视图
 */
public class SystemBarTint {

	private final View statusBarView;
	private final View contentView;

	public SystemBarTint(Activity activity) {
		// The decor view is a FrameLayout, which is why FrameLayout.LayoutParams with gravity TOP
		// place the strip at the window's top edge.
		ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
		statusBarView = new View(activity);
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				getStatusBarHeight(activity));
		params.gravity = Gravity.TOP;
		statusBarView.setLayoutParams(params);
		statusBarView.setVisibility(View.GONE);
		// Added after the existing children, so the strip is drawn above the content.
		decorView.addView(statusBarView);
		// The content frame whose top padding setStatusBarTintEnabled changes.
		contentView = decorView.findViewById(android.R.id.content);
	}

	public void setStatusBarTintEnabled(boolean enabled) {
		statusBarView.setVisibility(enabled ? View.VISIBLE : View.GONE);
		// 透明状态栏下内容从窗口顶端画起：内容让出状态栏的高度
		contentView.setPadding(0, enabled ? statusBarView.getLayoutParams().height : 0, 0, 0);
	}

	public void setStatusBarTintColor(int color) {
		statusBarView.setBackgroundColor(color);
	}

	private static int getStatusBarHeight(Activity activity) {
		int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
		// When the system has no such dimen the height is 0, and enabling then shows nothing and
		// adds no padding.
		return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
	}
}
