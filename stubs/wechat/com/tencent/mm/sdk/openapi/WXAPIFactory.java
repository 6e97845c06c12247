// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.WXAPIFactory). The API it makes reports
// WeChat as not installed, records every request given to sendReq in sentRequests and sends nothing.
package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

public class WXAPIFactory {

    /** Every request passed to sendReq, oldest first. */
    public static final List<BaseReq> sentRequests = new ArrayList<BaseReq>();

    /** What isWXAppInstalled answers; WeChat is not on this device. */
    public static boolean installed = false;

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String appId) {
                return true;
            }

            @Override
            public boolean isWXAppInstalled() {
                return installed;
            }

            @Override
            public boolean sendReq(BaseReq req) {
                sentRequests.add(req);
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                return false;
            }
        };
    }
}
