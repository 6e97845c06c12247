/*
 * Runtime-retained annotation placed on a type, naming a Fragment subclass so reflection can read
 * which class that type is bound to.
 */
package com.rd.framework.annotation;

import android.support.v4.app.Fragment;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Fragment绑定类型
 * 
 * @param fragmentClass
 *            绑定的Fragment类
 * 
 */
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface FragmentBinding {

	Class<? extends Fragment> fragmentClass();

}
