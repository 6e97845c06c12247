/*
 * Shrinks ViewPager pages by their distance from the centre, scaling width and height equally.
 * Below API level 19 it also requests a new layout from the page's parent after each change.
 */
package com.alsanex.main.custom;

import android.os.Build;
import android.support.v4.view.ViewPager;
import android.view.View;

public class ExpandingViewPagerTransformer implements ViewPager.PageTransformer {
    private static final float DEFAULT_SCALE = 0.85f;

    @Override
    public void transformPage(View page, float position) {
        // Clamping keeps pages beyond one width away at the minimum scale of 0.85.
        position = position < -1f ? -1f : position;
        position = position > 1f ? 1f : position;

        // Linear from 0.85 at position ±1 to about 0.95 at 0, e.g. 0.5 gives 0.5 × 0.099999964 +
        // 0.85 ≈ 0.90.
        float scort = (position < 0 ? position + 1f: 1f - position) * 0.099999964f + DEFAULT_SCALE;
        page.setScaleX(scort);
        page.setScaleY(scort);

        if(Build.VERSION.SDK_INT < 19){
            page.getParent().requestLayout();
        }
    }
}
