/*
 * Lists the views of a month project detail page as public @FieldId fields. They are a custom
 * MyScrollView, a TableLayout, and TextViews for the introduction, duration, value date, income,
 * limit, purchase condition, exit rules, safeguards, fees, buying period, borrow account and
 * content. getRId returns frag_month_project_detai. The class holds no logic and assigns none of
 * its fields.
 */
package com.rd.htxd.viewholder;

import android.widget.TableLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.custom.MyScrollView;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_month_project_detai extends BaseFragment2 {

    /**
     * sv_view uses the app's own MyScrollView type, so its scroll behaviour comes from that class
     * rather than from the platform ScrollView.
     */
    @FieldId(id = R.id.sv_view)
    public MyScrollView sv_view;

    @FieldId(id = R.id.month_pro_introduction)
    public TextView month_pro_introduction;

    @FieldId(id = R.id.month_pro_project_duration)
    public TextView month_pro_project_duration;

    @FieldId(id = R.id.month_pro_dateofvalue)
    public TextView month_pro_dateofvalue;

    /**
     * month_table is a TableLayout, and nothing in this class adds rows to it.
     */
    @FieldId(id = R.id.month_table)
    public TableLayout month_table;

    @FieldId(id = R.id.month_pro_monthly_income)
    public TextView month_pro_monthly_income;

    @FieldId(id = R.id.month_pro_income)
    public TextView month_pro_income;

    @FieldId(id = R.id.month_pro_toplimit)
    public TextView month_pro_toplimit;

    @FieldId(id = R.id.month_pro_buycondition)
    public TextView month_pro_buycondition;

    @FieldId(id = R.id.month_pro_exitrule)
    public TextView month_pro_exitrule;

    @FieldId(id = R.id.month_pro_exitrule2)
    public TextView month_pro_exitrule2;

    @FieldId(id = R.id.month_pro_safeway)
    public TextView month_pro_safeway;

    @FieldId(id = R.id.month_pro_feedescription)
    public TextView month_pro_feedescription;

    @FieldId(id = R.id.month_pro_buydatescope)
    public TextView month_pro_buydatescope;

    @FieldId(id = R.id.month_pro_borrowAccount)
    public TextView month_pro_borrowAccount;

    @FieldId(id = R.id.month_pro_content)
    public TextView month_pro_content;


    @Override
    public int getRId() {
        return R.layout.frag_month_project_detai;
    }
}
