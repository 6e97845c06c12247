// Stand-in for the string table of the Pgyer SDK (com.pgyersdk.b.b, obfuscated), as
// com/pgyersdk/h/t.java calls it. The SDK is not served; only the one label t draws is known here.
package com.pgyersdk.b;

public class b {

    /**
     * Label for a string id. 1076 is the line t draws under its level bars or countdown while a
     * voice note is recorded; any other id gives an empty string.
     */
    public static String a(int id) {
        if (id == 1076) {
            return "正在录音";
        }
        return "";
    }
}
