// Stand-in for the Weibo SDK (com.sina.weibo.sdk.utils.Utility), under the member name ShareDialog
// calls (a is the SDK's obfuscated name).
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    /** A new unique id for a shared object. */
    public static String a() {
        return UUID.randomUUID().toString();
    }
}
