package com.rd.framework.reflection;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.rd.framework.annotation.FragmentBinding;
import com.rd.framework.fragment.AbstractFragment;
import com.rd.framework.view.ViewHolder;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射工具
 * <p/>
 * Reads the type arguments of AbstractFragment&lt;T&gt; and SingleFragmentTypeActivity&lt;T&gt;
 * subclasses and creates fragments and view holders from them.
 */
public final class ReflectionUtils {

	private ReflectionUtils() {
	}

	/**
	 * 获取Fragment的ViewHolder类型
	 *
	 * @return the holder class given as type argument, or null when there is none
	 */
	public static Class<?> getViewHolderClass(AbstractFragment<?> fragment) {
		return findTypeArgument(fragment.getClass(), ViewHolder.class);
	}

	/**
	 * 通过Activity的泛型参数创建Fragment
	 *
	 * @return a new fragment of the activity's type argument, or null when there is none
	 */
	public static Fragment createFragmentByType(Activity activity) {
		Class<? extends Fragment> type = findTypeArgument(activity.getClass(), Fragment.class);
		return (type != null) ? newInstance(type) : null;
	}

	/**
	 * 通过Activity的@FragmentBinding创建Fragment
	 *
	 * @return a new fragment of the bound class, or null when the activity has no @FragmentBinding
	 */
	public static Fragment createFragmentByAnnotation(Activity activity) {
		FragmentBinding binding = activity.getClass().getAnnotation(FragmentBinding.class);
		return (binding != null) ? newInstance(binding.fragmentClass()) : null;
	}

	/**
	 * 创建ViewHolder并注入视图
	 * <p/>
	 * Inflates the holder's layout for the fragment's container (not attached to it) and fills its
	 * {@code @FieldId} fields, see ViewInjector.
	 *
	 * @return the holder, or null when the fragment names no holder class
	 */
	public static <T extends ViewHolder> T createViewHolder(Class<T> holderClass, AbstractFragment<T> fragment,
			LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return (holderClass != null) ? ViewInjector.inflate(holderClass, inflater, container) : null;
	}

	/**
	 * Walks up the generic superclasses of type and returns the first type argument that is a
	 * subclass of base. A type variable is skipped, so for X extends BasicFragment&lt;T&gt; the
	 * argument given by a subclass of X is found first.
	 */
	@SuppressWarnings("unchecked")
	private static <B> Class<? extends B> findTypeArgument(Class<?> type, Class<B> base) {
		for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
			Type superType = c.getGenericSuperclass();
			if (!(superType instanceof ParameterizedType)) {
				continue;
			}
			for (Type arg : ((ParameterizedType) superType).getActualTypeArguments()) {
				if (arg instanceof ParameterizedType) {
					arg = ((ParameterizedType) arg).getRawType();
				}
				if (arg instanceof Class && base.isAssignableFrom((Class<?>) arg)) {
					return (Class<? extends B>) arg;
				}
			}
		}
		return null;
	}

	private static <T> T newInstance(Class<T> type) {
		try {
			return type.newInstance();
		} catch (InstantiationException e) {
			throw new RuntimeException("Cannot create " + type.getName(), e);
		} catch (IllegalAccessException e) {
			throw new RuntimeException("Cannot create " + type.getName(), e);
		}
	}
}
