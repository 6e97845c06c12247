// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.share.WeiboShareSDK). The API it makes reports
// Weibo as not installed, records every request given to sendRequest in sentRequests and sends
// nothing.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class WeiboShareSDK {

    /** Every request passed to sendRequest, oldest first. */
    public static final List<BaseRequest> sentRequests = new ArrayList<BaseRequest>();

    /** What the API answers to "is Weibo installed"; it is not on this device. */
    public static boolean installed = false;

    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean isWeiboAppInstalled() {
                return installed;
            }

            @Override
            public boolean registerApp() {
                return true;
            }

            @Override
            public boolean sendRequest(Activity activity, BaseRequest request) {
                sentRequests.add(request);
                return false;
            }
        };
    }
}
