/*
 * Wraps a JSON response that is parsed once in the constructor and reads its res_code, res_msg and
 * res_data fields. When a field is absent, the getters return fixed Chinese placeholder text
 * instead of null.
 */
package com.alsanex.main.json;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

/**
 * json结果集
 */
public class JsonResult {
	
	private JSONObject json;
	
	public JsonResult(String json) {
		this.json = JSON.parseObject(json);
	}
	
	/**
	 * 返回结果集是否成功 返回 ture ：返回成功 
	 */
	public Boolean isSuccess(){
		if(json.containsKey("res_code")){
			// Success means res_code equals 9999 after String.valueOf, so both a numeric 9999 and
			// the string "9999" count; any other code or a missing key gives false.
			if("9999".equals(String.valueOf(json.get("res_code")))){
				return true;
			}else{
				return false;
			}
		}else{
			return false;
		}
	}

	/**
	 * 
	 * 返回结果集的message
	 */
	public String getMessage(){
		if(json.containsKey("res_msg")){
			return String.valueOf(json.get("res_msg"));
		}else{
			return "数据中没有message";
		}
	}

	/**
	 * 返回结果集的code
	 */
	public String getCode(){
		if(json.containsKey("res_code")){
			return String.valueOf(json.get("res_code"));
		}else{
			return "数据中没有res_code";
		}
	}
	public String getValue(String json,String key){
		// Unlike the other getters, this parses the string passed in rather than the stored json
		// field.
		JSONObject jsonobj = JSON.parseObject(json);
		if(jsonobj.containsKey(key)){
			return String.valueOf(jsonobj.get(key));
		}else{
			return "没有包含这个key";
		}
	}
	/**
	 * 返回结果集中的data
	 */
	public String getData(){
		if(json.containsKey("res_data")){
			return String.valueOf(json.get("res_data"));
		}else{
			return "数据中没有data";
		}
	}
}
