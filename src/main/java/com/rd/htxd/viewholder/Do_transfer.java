/*
 * Collects typed view references for the do_transfer layout returned by getRId. Each public field
 * carries one R.id through @FieldId, and none is assigned in this class. Three fields are
 * EditTexts for user input, and the rest are displays and containers.
 */
package com.rd.htxd.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Do_transfer extends BaseFragment2{


    /**
     * These are the same ten header ids used by Do_invest_layout and the Frag_ holders, with the
     * same types, listed in a different order.
     */
    @FieldId(id = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @FieldId(id = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
    @FieldId(id = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @FieldId(id = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @FieldId(id = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @FieldId(id = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @FieldId(id = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @FieldId(id = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @FieldId(id = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @FieldId(id = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    /**
     * debt_name_et, transfer_amount_et and transfer_discount_et are the only EditText fields here.
     * debt_old_price_tv and debt_price are display-only TextViews.
     */
    @FieldId(id = R.id.debt_name_et)
    public EditText debt_name_et;
    @FieldId(id = R.id.debt_old_price_tv)
    public TextView debt_old_price_tv;
    @FieldId(id = R.id.transfer_amount_et)
    public EditText transfer_amount_et;
    @FieldId(id = R.id.debt_price)
    public TextView debt_price;
    /**
     * The minus and plus controls sit on either side of transfer_discount_et, and each has an
     * ImageView icon inside a RelativeLayout that has its own id.
     */
    @FieldId(id = R.id.minus_iv)
    public ImageView minus_iv;
    @FieldId(id = R.id.minus_layout)
    public RelativeLayout minus_layout;
    @FieldId(id = R.id.transfer_discount_et)
    public EditText transfer_discount_et;
    @FieldId(id = R.id.plus_iv)
    public ImageView plus_iv;
    @FieldId(id = R.id.plus_layout)
    public RelativeLayout plus_layout;
    @FieldId(id = R.id.commit_to_transfer_btn)
    public Button commit_to_transfer_btn;

    /**
     * Final, so the ids above are always looked up against do_transfer.
     */
    @Override
    public final int getRId() {
        return R.layout.do_transfer;
    }
}
