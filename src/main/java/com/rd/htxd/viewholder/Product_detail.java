/*
 * Binds the product detail screen in product_detail. It covers a top bar, a ProductDetailHeader
 * and a middle block of investment terms. It also covers a bottom block of three rows, each with
 * an arrow, the included bar and tab views, the action bar views and the invest button. getRId is
 * final, so subclasses keep this layout.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.customview.ProductDetailHeader;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Product_detail extends BaseFragment2{
    @Override
    public final int getRId() {
        return R.layout.product_detail;
    }
    @FieldId(id =R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @FieldId(id =R.id.product_ll_all)
    public LinearLayout product_ll_all;
    /**
     * Typed as ProductDetailHeader from com.rd.app.customview, so callers get that class's own
     * methods without a cast.
     */
    @FieldId(id =R.id.header_view)
    public ProductDetailHeader header_view;
    @FieldId(id =R.id.mid_ll)
    public LinearLayout mid_ll;
    @FieldId(id =R.id.invest_amount_between_tv)
    public TextView invest_amount_between_tv;
    @FieldId(id =R.id.invest_time_tv)
    public TextView invest_time_tv;
    @FieldId(id =R.id.invest_award_tv)
    public TextView invest_award_tv;
    @FieldId(id =R.id.repay_way_tv)
    public TextView repay_way_tv;
    @FieldId(id =R.id.calculator_iv)
    public ImageView calculator_iv;
    @FieldId(id =R.id.bottom_ll)
    public LinearLayout bottom_ll;
    /**
     * Each of the three rows, invest_safe_item, know_project_item and invest_record_item, is a
     * RelativeLayout followed by its own arrow image field.
     */
    @FieldId(id =R.id.invest_safe_item)
    public RelativeLayout invest_safe_item;
    @FieldId(id =R.id.arrow)
    public ImageView arrow;
    @FieldId(id =R.id.know_project_item)
    public RelativeLayout know_project_item;
    @FieldId(id =R.id.arrow2)
    public ImageView arrow2;
    @FieldId(id =R.id.invest_record_item)
    public RelativeLayout invest_record_item;
    /**
     * The field is named invest_times but is paired with the id invest_record_times, so trace this
     * view in the layout by the id, not by the field name.
     */
    @FieldId(id =R.id.invest_record_times)
    public TextView invest_times;
    @FieldId(id =R.id.arrow3)
    public ImageView arrow3;

    /**
     *   include_layout
     */
    @FieldId(id =R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @FieldId(id =R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @FieldId(id =R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @FieldId(id =R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @FieldId(id =R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @FieldId(id =R.id.include_ll_record)
    public LinearLayout include_ll_record;


    /**
     * The action bar views are bound from the same product_detail layout as the include_ views
     * above.
     */
    @FieldId(id =R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @FieldId(id =R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @FieldId(id =R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
    /**投资*/
    @FieldId(id =R.id.invest_btn)
    public TextView invest_btn;
}
