// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.share.IWeiboShareAPI), under the member names
// ShareDialog calls (a and b are the SDK's obfuscated names). The stand-in sends nothing; see
// WeiboShareSDK.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {

    /** Whether the Weibo app is installed. */
    boolean a();

    /** Registers the app with Weibo. */
    boolean b();

    boolean sendRequest(Activity activity, BaseRequest request);
}
