/*
 * Runtime-retained annotation for methods carrying one int id, readable through reflection while
 * the app runs.
 */
package com.rd.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 绑定方法Id
 * 
 * @param id
 *            绑定的Id
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface MethodId {

	int id();

}
