package com.rd.framework.view;

import android.view.View;

/**
 * 视图容器基类
 * <p/>
 * Base of the view holders: a subclass names its layout in getRId() and declares a public
 * {@code @FieldId} field per view. It needs a public no-arg constructor, because ReflectionUtils and
 * ViewInjector create it by reflection, inflate the layout and fill the fields.
 */
public abstract class BaseFragment2 implements ViewHolder {

	private View rootView;

	@Override
	public View getRootView() {
		return rootView;
	}

	@Override
	public void setRootView(View view) {
		this.rootView = view;
	}

}
