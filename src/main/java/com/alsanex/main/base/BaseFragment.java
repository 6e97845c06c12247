/*
 * Base fragment that ticks once a second. onCreate posts the fragment to a Handler, and run calls
 * onTick only while the fragment is resumed. run then reposts itself until onDestroy removes it.
 * Once the activity exists, setup runs initViews, then initData, then bindEvents. The class also
 * holds a DialogManager, a loading dialog and FragmentCallback, which passes results to
 * handleResult.
 */
package com.alsanex.main.base;

import android.os.Bundle;
import android.os.Handler;

import com.alsanex.main.download.ResultCallback;
import com.rd.framework.view.ViewHolder;
import com.rd.framework.fragment.AbstractFragment;
import com.rd.ui.dialog.DialogManager;
import com.rd.ui.dialog.LoadingDialog;

public abstract class BaseFragment<T extends ViewHolder> extends AbstractFragment<T> implements Runnable {

    private Handler handler;
    public DialogManager presenter;
    private LoadingDialog loadingDialog;

    /**
     * Interval between ticks, in milliseconds.
     */
    private final long delayMillis = 1000;
    private boolean resumed = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new DialogManager();
        // The null check keeps a second onCreate on the same instance from starting another tick
        // loop.
        if (handler == null) {
            handler = new Handler();
            handler.postDelayed(this, delayMillis);
        }
    }

    public void onTick() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
        initData();
        bindEvents();
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void bindEvents();

    protected abstract void handleResult(Object key, Object argObject, String result);

    protected void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(getActivity());
            loadingDialog.setMessage("努力加载中...");
        }
        // A dialog that is already showing is dismissed first and then shown again.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog.show();
    }

    protected void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler != null) {
            // Removing the pending post is what stops the loop, since run reposts whenever handler
            // is non-null.
            handler.removeCallbacks(this);
        }
    }

    @Override
    public final void run() {
        // Ticks skipped while paused still repost, so onTick resumes within one interval of
        // onResume.
        if (resumed) {
            onTick();
        }
        if (handler != null) {
            handler.postDelayed(this, delayMillis);
        }
    }

    public class FragmentCallback implements ResultCallback {

        private String text = null;
        private Object key = null;
        private Object argObject = null;

        public FragmentCallback(Object key, Object argObject) {
            this.key = key;
            this.argObject = argObject;
        }

        @Override
        public void onResult(String result) {
            handleResult(this.key, this.argObject, result);
        }
    }
}
