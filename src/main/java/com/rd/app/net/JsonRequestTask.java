/*
 * Parses each JSON response into resultType with Gson and passes the object first to the optional
 * ResultListener, then to the subclass's onSuccess. setResultType must run before a response
 * arrives; ApiClient.postRequestWithCallback does this and installs a listener that fills
 * ResponseCache.
 */
package com.rd.app.net;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;

import library.PullToRefreshBase;

import org.json.JSONObject;

public abstract class JsonRequestTask<T> extends JsonCallback {
    
    private Class<T> resultType;
    private ResultListener listener;
    
    public JsonRequestTask(Activity activity, PullToRefreshBase<? extends View> refreshView,
            boolean flag) {
        super(activity, refreshView, flag);
    }
    
    public JsonRequestTask(Activity activity, boolean flag) {
        this(activity, null, flag);
    }
    
    public JsonRequestTask(Activity activity, PullToRefreshBase<? extends View> refreshView) {
        this(activity, refreshView, true);
    }
    
    public JsonRequestTask(Activity activity) {
        this(activity, null, true);
    }
    
    public JsonRequestTask() {
        this(null, null, false);
    }
    
    public void setResultType(Class<T> clazz) {
        this.resultType = clazz;
    }
    
    /**
     * Final, so subclasses receive only parsed data; the listener and onSuccess get the same item
     * and error code.
     */
    @Override
    protected final void onResponse(JSONObject response,int errorCode) {
        String result = response.toString();
        Gson gson = new Gson();
        T item = gson.fromJson(result, resultType);
        if (listener != null){
            listener.onResult(item,errorCode);
        }
        onSuccess(item,errorCode);
    }

    protected abstract void onSuccess(T item,int errorCode);
    public void setListener(ResultListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the item as Object, so ApiClient can cache results of any type.
     */
    public interface ResultListener {

        void onResult(Object obj,int errorCode);
    }
}
