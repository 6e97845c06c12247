/*
 * Persists app state in the private "LOCAL_DB" SharedPreferences file, both as plain string keys
 * and as whole beans stored as Gson JSON under their simple class name. The user info, account and
 * update beans are each cached in a field, read from storage on the first get that finds the field
 * null, and every bean setter writes through to storage or clears it when given null. User info
 * and account are adopted from storage only while LockManager returns lock info, so otherwise
 * their getters return null. The single instance is created lazily and reads MyApplication's
 * instance, so that instance must exist first.
 */
package com.rd.app.custom;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.bean.r.RUpJsonBean;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.lock.LockManager;

import java.util.HashMap;
import java.util.Map;

public class LocalDataStore {

	private final SharedPreferences prefs;
	/**
	 * Created once in the constructor and shared by all the plain string setters below; each of
	 * them commits synchronously right after putting.
	 */
	public static SharedPreferences.Editor editor;
	private static LocalDataStore instance; //单例
	private RUserInfoBean userInfo;
	public static final Map<Object, Object> cache = new HashMap<Object, Object>();
	private RAccountBean account;
	private RUpJsonBean upJson;
	/**需要自动登录*/
	private Boolean autoLoad = true;

	private LocalDataStore(){
		prefs = MyApplication.getInstance().getSharedPreferences("LOCAL_DB", Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public static LocalDataStore getInstance(){
		if(instance==null){
			instance = new LocalDataStore();
		}
		return instance;
	}

	/**
	 * Returns the cached bean; while the field is null every call retries the storage read, and it
	 * stays null if nothing is stored.
	 */
	public RUpJsonBean getUpJson(){
		if(upJson==null){
			loadUpJson();
		}
		return upJson;
	}
	
	public void setRun(Boolean bool){
		if(bool){
			editor.putBoolean("run", true);
		}else
			editor.putBoolean("run", false);
		editor.commit();
	}
	
	public boolean isRun(){
		return prefs.getBoolean("run", false);
	}
	
	public void setUpJson(RUpJsonBean upJson){
		this.upJson = upJson;
		if(upJson!=null){
			saveObject(upJson);
		}else
			removeObject(RUpJsonBean.class);
	}

	public RUserInfoBean getUserInfo(){
		if(userInfo==null){
			loadUserInfo();
		}
		return userInfo;
	}

	/**
	 * Besides storing the bean, this flips MyApplication's hasUserInfo flag so other code can test
	 * for a user without reading storage.
	 */
	public void setUserInfo(RUserInfoBean userInfo){
		this.userInfo = userInfo;
		if(userInfo!=null){
                    MyApplication.getInstance().hasUserInfo = true;
			saveObject(userInfo);
		}
		else {
                    MyApplication.getInstance().hasUserInfo = false;
			removeObject(RUserInfoBean.class);
		}
	}
	//是否请求成功
	public String getIskeyJson(){
		return prefs.getString("IskeyJson", "");
	}
	
	public void setIskeyJson(String IskeyJson){
		editor.putString("IskeyJson", IskeyJson)
				.commit();
	}

	//存储当天操作时间
	public String getOpDate(){
		return prefs.getString("opDate", "");
	}

	public void setOpDate(String opDate){
		editor.putString("opDate", opDate)
				.commit();
	}

	//存储获取推荐列表哟调用时间
	public String getOpListDate(){
		return prefs.getString("oplistDate","");
	}
	public  void setOpListDate(String opListDate){
		editor.putString("oplistDate",opListDate)
				.commit();
	}
	//存储切换账号时保留的手机号
	public String getSavaNumber(){
		return prefs.getString("savanumber","");
	}
	public void setSavaNumber(String savenumber){
		editor.putString("savanumber", savenumber)
				.commit();
	}

	public void setAccount(RAccountBean account) {
		this.account = account;
		if(account!=null)
			saveObject(account);
		else
			removeObject(RAccountBean.class);
	}
	public RAccountBean getAccount(){
		if(account == null)
			loadAccount();
		return account;
	}

	/**
	 * A stored bean goes through setUserInfo, which writes the same JSON back and sets
	 * hasUserInfo; without lock info the field stays null and the next getUserInfo reads again.
	 */
	public void loadUserInfo() {
		RUserInfoBean userinfo = this.loadOrDefault(RUserInfoBean.class, null);
		if(userinfo!=null&&LockManager.getInstance().getLockInfo()!=null)
			setUserInfo(userinfo);
	}

	public void loadAccount() {
		RAccountBean account = this.loadOrDefault(RAccountBean.class, null);
		if(account!=null&&LockManager.getInstance().getLockInfo()!=null)
			setAccount(account);
	}
	
	public void loadUpJson() {
		RUpJsonBean upJson = this.loadOrDefault(RUpJsonBean.class, null);
		if(upJson!=null)
			setUpJson(upJson);
	}

	/**
	 * Returns def when nothing is stored or the JSON can't be parsed, since fromJson2 swallows
	 * errors and yields null; two classes with the same simple name would share one key.
	 */
	public <T> T loadOrDefault(Class<T> clz, T def) {
		String key = keyOf(clz);
		if (key != null) {
			T obj = readJson(key, clz);
			if(obj!=null)
				return obj;
		}
		return def;
	}

	public void saveObject(Object value) {
		if(value!=null){
			String key = keyOf(value.getClass());
			if (key != null) {
				writeJson(key, value);
			}
		}
	}

	/**
	 * Clearing writes Gson's text for null, "null", which parses back to null, so a later
	 * loadOrDefault returns its default.
	 */
	public void removeObject(Class<?> clz) {
		String key = keyOf(clz);
		if (key != null) {
			writeJson(key, null);
		}
	}

	private synchronized <T> T readJson(String key, Class<T> def) {
		return fromJson2(getRawString(key), def);
	}

	private synchronized void writeJson(String key, Object value) {
		putRawString(key, toJson2(value));
	}

	private synchronized String getRawString(String key) {
		// The null default marks a missing key; Gson returns null for null input, so readJson
		// yields null rather than throwing.
		return prefs.getString(key, null);
	}

	private synchronized void putRawString(String key, String value) {
		// Uses its own editor rather than the static one, though both write to the same file.
		SharedPreferences.Editor editor = prefs.edit();
		editor.putString(key, value);
		editor.commit();
	}

	private String toJson2(Object obj) {
		String string = null;
		try {
			Gson gson = new Gson();
			string = gson.toJson(obj);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return string;
	}

	private <T> T fromJson2(String json, Class<T> vo) {
		T result = null;
		try {
			Gson gson = new Gson();
			result = gson.fromJson(json, vo);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public void saveString(String key, String value) {
		putRawString(key, value);
	}

	public String getPref(String key) {
		// Missing keys give "" here, unlike bean reads, which give null or the default.
		return prefs.getString(key, "");
	}

	private String keyOf(Class<?> clz) {
		return (clz == null) ? null : clz.getSimpleName();
	}
}
