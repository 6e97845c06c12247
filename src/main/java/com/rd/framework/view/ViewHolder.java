/*
 * Contract for an object that reports an int id and holds a root view.
 */
package com.rd.framework.view;

import android.view.View;

/**
 * 视图容器
 */
public interface ViewHolder {

	public int getRId();
	
	public View getRootView();

	public void setRootView(View view);
	
}
