/*
 * Turns a request bean into a parameter map by reading, through reflection, every non-static,
 * non-synthetic field of the bean's class and then of each superclass, and dropping null values.
 * Because the walk starts at the bean's own class, a subclass field hides a superclass field of
 * the same name. After the fields are read, beans that need a login get oauth_token and user_id
 * from the user info kept by LocalDataStore. A missing login stops the conversion with the checked
 * NullOauthTokenException.
 */
package com.rd.app.net;

import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.LocalDataStore;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.TreeMap;

/**
 * 请求 bean 转请求参数: 字段名 (含父类字段) 为参数名, 空值不传。
 * STokenBean 及带 oauth_token 字段而未赋值的 bean, 从已保存的登录信息填入 oauth_token 和 user_id;
 * 没有登录信息时抛 NullOauthTokenException (请求不发送)。
 */
public final class TOUtils {

	public static class NullOauthTokenException extends Exception {
		public NullOauthTokenException() {
			super("oauth_token is null");
		}
	}

	/**
	 * A TreeMap keeps the parameters sorted by name, so fields user_id and amount come out as
	 * amount, user_id whatever their declaration order.
	 */
	public static TreeMap<String, Object> toMap(Object bean) throws NullOauthTokenException {
		TreeMap<String, Object> params = new TreeMap<String, Object>();
		for (Class<?> clazz = bean.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
			for (Field field : clazz.getDeclaredFields()) {
				if (field.isSynthetic() || Modifier.isStatic(field.getModifiers())
						|| params.containsKey(field.getName())) {
					// A name already taken by a subclass field is skipped, so the superclass value
					// never overwrites it, even when the subclass value was null and left out.
					continue;
				}
				field.setAccessible(true);
				try {
					Object value = field.get(bean);
					if (value != null) {
						params.put(field.getName(), value);
					}
				} catch (IllegalAccessException e) {
					throw new IllegalStateException(e);
				}
			}
		}
		// STokenBean subclasses always get the login values; other beans get them only when they
		// declare oauth_token at some level and left it null, so a bean with oauth_token already
		// set keeps its own.
		if (bean instanceof STokenBean || (hasField(bean.getClass(), "oauth_token") && !params.containsKey("oauth_token"))) {
			RUserInfoBean userInfo = LocalDataStore.getInstance().getUserInfo();
			if (userInfo == null || userInfo.getOauth_token() == null) {
				throw new NullOauthTokenException();
			}
			// These puts replace any oauth_token or user_id read from the bean's fields.
			params.put("oauth_token", userInfo.getOauth_token());
			params.put("user_id", userInfo.getUser_id());
		}
		return params;
	}

	/**
	 * Matches a declared field of that name at any level up to Object, whatever its modifiers,
	 * static fields included.
	 */
	private static boolean hasField(Class<?> clazz, String name) {
		for (; clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
			for (Field field : clazz.getDeclaredFields()) {
				if (field.getName().equals(name)) {
					return true;
				}
			}
		}
		return false;
	}
}
