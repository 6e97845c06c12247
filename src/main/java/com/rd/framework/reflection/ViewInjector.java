package com.rd.framework.reflection;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.ViewHolder;

import java.lang.reflect.Field;

/**
 * 视图注入
 * <p/>
 * Creates a view holder, inflates its layout and fills its {@code @FieldId} fields.
 */
public final class ViewInjector {

	private ViewInjector() {
	}

	/**
	 * 创建视图容器
	 * <p/>
	 * Creates the holder by its no-arg constructor, inflates getRId() with the parent's layout
	 * params (parent may be null; the view is not attached to it), sets it as the root view and
	 * fills every {@code @FieldId} field, inherited ones included, with the view of that id.
	 */
	public static <T extends ViewHolder> T inflate(Class<T> holderClass, LayoutInflater inflater, ViewGroup parent) {
		T holder;
		try {
			holder = holderClass.newInstance();
		} catch (InstantiationException e) {
			throw new RuntimeException("Cannot create " + holderClass.getName(), e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException("Cannot create " + holderClass.getName(), e);
		}
		View root = inflater.inflate(holder.getRId(), parent, false);
		holder.setRootView(root);
		inject(holder, root);
		return holder;
	}

	/**
	 * 注入@FieldId字段
	 * <p/>
	 * A field whose id is not in the layout is left null.
	 */
	private static void inject(Object holder, View root) {
		for (Class<?> c = holder.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				FieldId fieldId = field.getAnnotation(FieldId.class);
				if (fieldId == null) {
					continue;
				}
				field.setAccessible(true);
				try {
					field.set(holder, root.findViewById(fieldId.id()));
				} catch (IllegalAccessException e) {
					throw new RuntimeException("Cannot set " + c.getName() + "." + field.getName(), e);
				}
			}
		}
	}
}
