// Stand-in for the Weibo SDK (com.sina.weibo.sdk.api.share.IWeiboShareAPI), with the members
// ShareDialog calls. The stand-in sends nothing; see WeiboShareSDK.
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

public interface IWeiboShareAPI {

    /** Whether the Weibo app is installed. */
    boolean isWeiboAppInstalled();

    /** Registers the app with Weibo. */
    boolean registerApp();

    boolean sendRequest(Activity activity, BaseRequest request);
}
