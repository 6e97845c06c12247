/*
 * Runtime-retained method annotation carrying an array of int ids, binding one method to several
 * ids at once.
 */
package com.rd.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 绑定方法Id列表
 * 
 * @param ids
 *            绑定的ID列表数组
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodIds {

	int[] ids();
}
