/*
 * Base screen that runs a fixed setup order in onCreate: set the subclass's layout, then
 * initViews, then bindEvents, then the shared title bar when hasTitleBar is true, and finally
 * afterInit. It also offers a loading dialog created on first use and helpers that fill the title
 * bar. ActivityCallback forwards a result string, with its key and extra object, to the subclass's
 * handleResult. On resume the screen registers itself with the application as the current
 * activity, and on destroy it clears that.
 */
package com.alsanex.main.base;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.download.ResultCallback;
import com.alsanex.main.loading.LoadingDialog;
import com.rd.app.custom.MyApplication;

public abstract class BaseActivity extends FragmentActivity {

    protected Context context;

    protected View recordView;
    protected TextView cancelView;
    protected TextView titleView;
    protected TextView rightView;

    private LoadingDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;

        setContentView(getLayoutId());
        initViews();
        bindEvents();
        if (this.hasTitleBar()) {
            // The title bar is set up after bindEvents, so the title views are still null during
            // initViews and bindEvents.
            initTitleBar();
        }
        afterInit();

        Log.i("ActivityManage:", this.getClass().getName());
    }


    protected void showLoading() {
        // The dialog is built once and reused; later calls only show it again.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
            loadingDialog.setMessage("努力加载中...");
        }
        loadingDialog.show();
    }

    protected void hideLoading() {
        // Does nothing if showLoading was never called.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected abstract void afterInit();

    protected abstract void bindEvents();

    protected abstract boolean hasTitleBar();

    protected abstract void handleResult(Object key, Object argObject, String result);

    /**
     * Being an inner class, each callback keeps the activity that created it and calls that
     * activity's handleResult.
     */
    public class ActivityCallback implements ResultCallback {
        private String text = null;
        private Object key = null;
        private Object argObject = null;

        public ActivityCallback(Object key, Object argObject) {
            this.key = key;
            this.argObject = argObject;
        }

        @Override
        public void onResult(String result) {
            handleResult(this.key, this.argObject, result);
        }
    }

    /* 初始化TitleBar的视图 */
    private void initTitleBar() {

        // The layout must include the title bar views with these ids; the record view works as a
        // back button.
        recordView = findViewById(R.id.include_ll_record);

        recordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseActivity.this.onBackPressed();
            }
        });

        cancelView = (TextView) findViewById(R.id.include_tv_cancel);
        titleView = (TextView) findViewById(R.id.actionbar_tv_title);
        rightView = (TextView) findViewById(R.id.actionbar_tv_right);
    }

    protected void setTitleBar(boolean isshow, String title) {
        // Does nothing on screens without a title bar. Hiding hides the whole record view, while
        // showing also makes the cancel text visible.
        if (this.hasTitleBar()) {
            titleView.setText(title);
            if (isshow) {
                cancelView.setVisibility(View.VISIBLE);
                recordView.setVisibility(View.VISIBLE);
            } else {
                recordView.setVisibility(View.GONE);
            }
        }
    }

    protected void setCancelText(String cancel) {
        // Unlike the other title helpers, this does not check hasTitleBar, so it needs a title bar
        // that was set up in onCreate.
        cancelView.setText(cancel);
    }

    protected void setActionBar(boolean isshow, String cancel, String title, int drawable,
                                View.OnClickListener listener) {
        if (this.hasTitleBar()) {
            titleView.setText(title);
            cancelView.setText(cancel);
            if (isshow) {
                cancelView.setVisibility(View.VISIBLE);
                recordView.setVisibility(View.VISIBLE);
            } else {
                recordView.setVisibility(View.GONE);
            }
            // The drawable goes at the start edge of the right view; 0 for the other sides means
            // no drawable there.
            rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, 0, 0, 0);
            rightView.setOnClickListener(listener);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the most recently resumed screen is the one the application
        // holds.
        MyApplication.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the application's current activity reference, unless another screen has taken it.
        MyApplication.getInstance().clearCurrentActivity(this);
    }
}
