// Stand-in for WilliamChart (com.db.chart.Tools): the unit helper TabFrag calls.
package com.db.chart;

import android.content.res.Resources;

public class Tools {

    /** dp to px at the screen's density. */
    public static float fromDpToPx(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }
}
