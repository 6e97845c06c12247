package com.rd.framework.reflection;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * 视图反射
 * <p/>
 * Reaches a view holder's fields and calls their methods by name, e.g.
 * {@code ViewReflector.on(holder).field("actionbar_tv_title").call("setText", "标题")}.
 */
public class ViewReflector {

	private final Object object;

	private ViewReflector(Object object) {
		this.object = object;
	}

	public static ViewReflector on(Object object) {
		return new ViewReflector(object);
	}

	/**
	 * 获取字段
	 * <p/>
	 * Looks the field up by name in the object's class and its superclasses.
	 *
	 * @return a reflector on the field's value
	 * @throws RefException when the object has no such field
	 */
	public ViewReflector field(String name) throws RefException {
		if (object == null) {
			throw new RefException("No field " + name + " on null");
		}
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field field = c.getDeclaredField(name);
				field.setAccessible(true);
				return on(field.get(object));
			} catch (NoSuchFieldException e) {
				// 继续查找父类
			} catch (IllegalAccessException e) {
				throw new RefException("Cannot read field " + name, e);
			}
		}
		throw new RefException("No field " + name + " in " + object.getClass().getName());
	}

	/**
	 * 调用方法
	 * <p/>
	 * Calls the first method of that name, in the object's class or a superclass, whose parameters
	 * take the arguments; a boxed argument fits the matching primitive parameter (Integer for int).
	 *
	 * @return a reflector on the method's result, or on the same object when the method returns
	 *         nothing
	 * @throws RefException when no such method exists or the call fails
	 */
	public ViewReflector call(String name, Object... args) throws RefException {
		if (object == null) {
			throw new RefException("No method " + name + " on null");
		}
		if (args == null) {
			args = new Object[0];
		}
		for (Class<?> c = object.getClass(); c != null; c = c.getSuperclass()) {
			for (Method method : c.getDeclaredMethods()) {
				if (method.getName().equals(name) && accepts(method.getParameterTypes(), args)) {
					try {
						method.setAccessible(true);
						Object result = method.invoke(object, args);
						return (method.getReturnType() == void.class) ? this : on(result);
					} catch (IllegalAccessException e) {
						throw new RefException("Cannot call " + name, e);
					} catch (InvocationTargetException e) {
						throw new RefException("Call of " + name + " failed", e.getCause());
					}
				}
			}
		}
		throw new RefException("No method " + name + " for these arguments in " + object.getClass().getName());
	}

	private static boolean accepts(Class<?>[] types, Object[] args) {
		if (types.length != args.length) {
			return false;
		}
		for (int i = 0; i < types.length; i++) {
			Class<?> type = types[i];
			if (args[i] == null) {
				if (type.isPrimitive()) {
					return false;
				}
			} else if (!box(type).isInstance(args[i])) {
				return false;
			}
		}
		return true;
	}

	private static Class<?> box(Class<?> type) {
		if (!type.isPrimitive()) return type;
		if (type == int.class) return Integer.class;
		if (type == boolean.class) return Boolean.class;
		if (type == long.class) return Long.class;
		if (type == float.class) return Float.class;
		if (type == double.class) return Double.class;
		if (type == char.class) return Character.class;
		if (type == byte.class) return Byte.class;
		if (type == short.class) return Short.class;
		return Void.class;
	}
}
