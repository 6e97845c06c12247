// Stand-in for the Pgyer SDK unit helper com.pgyersdk.g.f (obfuscated), as com/pgyersdk/h/t.java
// calls it.
package com.pgyersdk.g;

import android.content.Context;

public class f {

    /**
     * dp to px, rounded to the nearest pixel.
     */
    public static int a(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
