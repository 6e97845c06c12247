// Stand-in for the Pgyer SDK device helper com.pgyersdk.e.a (named a_2 by the decompiler, because
// a package com.pgyersdk.e.a would clash), as com/pgyersdk/h/t.java calls it.
package com.pgyersdk.e;

import android.content.Context;
import android.util.DisplayMetrics;

public class a_2 {

    /**
     * Density bucket of the screen: "ldpi", "mdpi", "hdpi", "xhdpi", "xxhdpi" or "xxxhdpi".
     */
    public static String h(Context context) {
        int dpi = context.getResources().getDisplayMetrics().densityDpi;
        if (dpi <= DisplayMetrics.DENSITY_LOW) {
            return "ldpi";
        } else if (dpi <= DisplayMetrics.DENSITY_MEDIUM) {
            return "mdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_HIGH) {
            return "hdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XHIGH) {
            return "xhdpi";
        } else if (dpi <= DisplayMetrics.DENSITY_XXHIGH) {
            return "xxhdpi";
        }
        return "xxxhdpi";
    }
}
