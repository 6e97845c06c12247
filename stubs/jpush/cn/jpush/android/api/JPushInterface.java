// Stand-in for the JPush SDK (cn.jpush.android.api), which is not served: a plain stand-in that
// accepts the calls the app makes and sends nothing.
package cn.jpush.android.api;

import android.content.Context;

public class JPushInterface {

	public static void setDebugMode(boolean debug) {
	}

	public static void init(Context context) {
	}

	/** 不联网, 不设置别名, 也不回调 callback */
	public static void setAlias(Context context, String alias, TagAliasCallback callback) {
	}
}
