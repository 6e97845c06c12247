/*
 * Thin static wrappers over fastjson that turn a string into an object or a list of the given
 * class, plus a validity check that uses org.json.
 */
package com.alsanex.main.json;

import com.alibaba.fastjson.JSON;

import java.util.List;

import org.json.JSONObject;

public class JsonUtils {

	/**
	 * Json2Obj
	 * @param json
	 * @param clazz
	 * @return
	 */
	public static <T>T parseObject(String json,Class<T> clazz) {
		return JSON.parseObject(json, clazz);
	}
	public static <T>List<T> parseArray(String json,Class<T> clazz) {
		return JSON.parseArray(json, clazz);
	}
	/**
	 * 判断是否是json
	 * @param json
	 * @return
	 */
	public static boolean isJson(String json){
		boolean issuccess=false;
		try {
			// Only a JSON object passes: org.json's JSONObject constructor throws for arrays or
			// malformed text, and the catch turns that into false.
			JSONObject obj = new JSONObject(json);
			issuccess=true;
		} catch (Exception e) {
		}
		return issuccess;
	}
}
