/*
 * Hosts WebViewMark2Frag and hands back presses to a BackListener. It exposes reloadPage and
 * closePage so callers can reload through the fragment or finish the screen.
 */
package com.rd.app.activity;

import android.content.Intent;

import com.rd.app.activity.fragment.WebViewMark2Frag;

public class WebViewMark2Act extends BasicFragmentActivity<WebViewMark2Frag> {
    private BackListener listener;

    public void setListener(BackListener listener) {
        this.listener = listener;
    }

    public void reloadPage(){
        fragment.callShareReturn();
    }
    @Override
    public void onBackPressed() {
        // setListener must be called before the first back press, because back is delegated with
        // no fallback.
        listener.handleBack();
    }

    public void closePage(){
        finish();
    }

    public interface BackListener{
        public void handleBack();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }


}
