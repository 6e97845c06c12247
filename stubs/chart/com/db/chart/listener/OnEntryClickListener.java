// Stand-in for WilliamChart (com.db.chart.listener.OnEntryClickListener): told which bar was tapped.
package com.db.chart.listener;

import android.graphics.Rect;

public interface OnEntryClickListener {

    /**
     * @param setIndex   index of the data set (the stack layer) that was tapped
     * @param entryIndex index of the entry (the column)
     * @param rect       the tapped bar on the view
     */
    void onClick(int setIndex, int entryIndex, Rect rect);
}
