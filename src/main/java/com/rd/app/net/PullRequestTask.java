/*
 * BaseRequestTask subclass holding a result class and a RequestListener, both set by
 * SignedRequestHelper.postRequestWithCallback before sending.
 */
package com.rd.app.net;

import android.app.Activity;
import android.view.View;

import library.PullToRefreshBase;

public abstract class PullRequestTask<T> extends BaseRequestTask {
    
    private Class<T> resultType;
    private RequestListener listener;
    
    public PullRequestTask(Activity activity, PullToRefreshBase<? extends View> refreshView,
            boolean flag) {
        super(activity, refreshView, flag);
    }
    
    public PullRequestTask(Activity activity, boolean flag) {
        this(activity, null, flag);
    }
    
    public void setResultType(Class<T> clazz) {
        this.resultType = clazz;
    }
    
    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods, so a listener carries no callback.
     */
    public interface RequestListener {
    	
    }
}
