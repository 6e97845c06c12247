/*
 * Runtime-retained annotation for fields carrying one int id, so reflection can read the value
 * while the app runs.
 */
package com.rd.framework.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * 绑定资源ID注解类
 * 
 * @param id
 *            资源ID
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldId {

	int id();

}
