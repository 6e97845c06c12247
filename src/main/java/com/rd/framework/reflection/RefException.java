package com.rd.framework.reflection;

/**
 * 反射异常
 * <p/>
 * Thrown by ViewReflector when a field or a method is not found or cannot be used.
 */
public class RefException extends Exception {

	private static final long serialVersionUID = 1L;

	public RefException(String message) {
		super(message);
	}

	public RefException(String message, Throwable cause) {
		super(message, cause);
	}
}
