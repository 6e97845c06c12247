/*
 * Runtime-retained method annotation carrying one int tag value, readable through reflection while
 * the app runs.
 */
package com.rd.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 绑定方法Tag
 * 
 * @param tag
 *            绑定的Tag
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodTag {

	int tag();
}
