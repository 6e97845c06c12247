/*
 * Loads and shows a product's introduction. On activity creation it reads the id and uuid extras
 * from the host activity's intent, then posts them to invest/borrowIntroduce.html. On response
 * code 9999 it copies the returned fields into the view holder's text views. When period details
 * are present, fillPeriodTable appends one two-column row per period to month_table.
 * isScrolledToEnd lets callers ask the holder's scroll view whether it is at the bottom.
 */
package com.rd.app.activity.fragment.product;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.TableRow;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.MonthProDeanBean;
import com.rd.app.bean.s.SProductContentBean2;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_month_project_detai;

import java.util.ArrayList;

/**
 * 月月升项目介绍
 */
public class MonthProjectDetaiFrag extends BasicFragment<Frag_month_project_detai> {

    private String id, uuid;

    private boolean firstLoad = true;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        id = getActivity().getIntent().getStringExtra("id");
        uuid = getActivity().getIntent().getStringExtra("uuid");
        // The request runs only after both extras are stored, because loadProjectDetail reads id
        // and uuid from the fields.
        loadProjectDetail();

    }

    public boolean isScrolledToEnd(){
        // Delegates to sv_view, so callers can check scroll position without touching the view
        // holder.
        return viewHolder.sv_view.hasReachedBottom();
    }


    /**
     * 生成月月升表格
     */
    private void fillPeriodTable(ArrayList<MonthProDeanBean.Pro> periodDetails) {
        // Stretching lets the two cells of each row expand to fill the table width.
        viewHolder.month_table.setStretchAllColumns(true);
        // Rows are appended after whatever month_table already holds. For example, a period with
        // order 3 and rate 8.5 yields cells "3" and "8.5%".
        for (int i = 0; i < periodDetails.size(); i++) {
            TableRow tableRow = new TableRow(getActivity());
            TextView month_time = new TextView(getActivity());
            TextView month_price = new TextView(getActivity());
            View view = new View(getActivity());

            // Concatenation turns the order into text. A bare int passed to setText would be read
            // as a resource id.
            month_time.setText("" + periodDetails.get(i).getOrder() + "");
            month_time.setTextColor(getResources().getColor(R.color.item_one_text));
            month_price.setTextColor(getResources().getColor(R.color.red_light));
            month_price.setText(periodDetails.get(i).getInterestRate() + "%");
            view.setBackgroundResource(R.color.app_tab_black);
            month_time.setPadding(10, 10, 10, 10);
            month_price.setPadding(10, 10, 10, 10);
            month_time.setGravity(Gravity.CENTER);
            month_price.setGravity(Gravity.CENTER);
            // The cells and the row share the same bordered background, so the table shows grid
            // lines.
            month_price.setBackgroundResource(R.drawable.grey_bound_bg4);
            month_time.setBackgroundResource(R.drawable.grey_bound_bg4);
            tableRow.setBackgroundResource(R.drawable.grey_bound_bg4);
            tableRow.addView(month_time);
            tableRow.addView(month_price);

            viewHolder.month_table.addView(tableRow);
        }
    }

    /**
     * 项目详情接口  月月升
     */

    private void loadProjectDetail() {
        SProductContentBean2 sProductContentBean2 = new SProductContentBean2();
        // "" + id sends the text "null" when the extra was absent, rather than a null value.
        sProductContentBean2.setId("" + id);
        sProductContentBean2.setUuid("" + uuid);
        ApiClient.postRequestWithCallback("invest/borrowIntroduce.html", sProductContentBean2, MonthProDeanBean.class, new JsonRequestTask<MonthProDeanBean>(getActivity()) {
            @Override
            protected void onSuccess(final MonthProDeanBean monthProDeanBean, int i) {
                switch (i) {
                    case 9999:
                        viewHolder.month_pro_borrowAccount.setText(monthProDeanBean.getBorrowAccount());
                        viewHolder.month_pro_buycondition.setText(monthProDeanBean.getBuyCondition());
                        viewHolder.month_pro_buydatescope.setText(monthProDeanBean.getBuyDateScope());
                        // The name is parsed as HTML, so markup in it renders styled. The other
                        // fields are set as plain text.
                        viewHolder.month_pro_content.setText(Html.fromHtml(monthProDeanBean.getName()));
                        viewHolder.month_pro_dateofvalue.setText(monthProDeanBean.getDate_of_value());
                        viewHolder.month_pro_exitrule.setText(monthProDeanBean.getExitRule());
                        viewHolder.month_pro_exitrule2.setText(monthProDeanBean.getExitRule2());
                        viewHolder.month_pro_feedescription.setText(monthProDeanBean.getFeeDescription());
                        viewHolder.month_pro_income.setText(monthProDeanBean.getIncome_approach());
                        viewHolder.month_pro_introduction.setText(monthProDeanBean.getIntroduction());
                        viewHolder.month_pro_monthly_income.setText(monthProDeanBean.getMonthly_income_increase());
                        viewHolder.month_pro_project_duration.setText(monthProDeanBean.getProject_duration());
                        viewHolder.month_pro_safeway.setText(monthProDeanBean.getSafeWay());
                        viewHolder.month_pro_toplimit.setText(monthProDeanBean.getTopLimit());
                        // A failure while building rows shows a toast instead of propagating. Text
                        // set above stays in place.
                        try {
                            if (monthProDeanBean.getPeriodDetails() != null) {
                                fillPeriodTable(monthProDeanBean.getPeriodDetails());
                            }
                        } catch (Exception e) {
                            ToastUtil.show("");
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

}
