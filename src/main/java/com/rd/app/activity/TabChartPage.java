/*
 * View holder for the tabactivity layout; its chart field is bound through @FieldId to the stacked
 * bar chart view with id chart5.
 */
package com.rd.app.activity;

import com.db.chart.view.StackBarChartView;
import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class TabChartPage extends BaseFragment2 {

    @FieldId(id = R.id.chart5)
    public StackBarChartView chart;

    @Override
    public int getRId() {
        return R.layout.tabactivity;
    }
}
