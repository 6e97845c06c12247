// Stand-in for the WeChat SDK (com.tencent.mm.sdk.openapi.IWXAPI): the members ShareDialog and
// WXEntryActivity call. The stand-in sends nothing; see WXAPIFactory.
package com.tencent.mm.sdk.openapi;

import android.content.Intent;

public interface IWXAPI {

    boolean registerApp(String appId);

    boolean isWXAppInstalled();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
