/*
 * Declares typed references for the do_invest_layout views, the layout getRId returns. Each field
 * is tied to an R.id through @FieldId and is never assigned here, so it stays null until code
 * outside the class sets it. The views fall into a header block, an amount input with min and max
 * text, three option rows of the same shape and a summary ending in the commit button.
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

public class Do_invest_layout extends BaseFragment2 {

    /**
     * These ten header ids, from include_ll_top through include_ll_record, appear with the same
     * types in Do_transfer, Frag_about, Frag_accountsetting, Frag_addbankcard and Frag_amendpwd,
     * so changing one of them in the shared header affects all six holders.
     */
    @FieldId(id = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @FieldId(id = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @FieldId(id = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @FieldId(id = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
    @FieldId(id = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @FieldId(id = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @FieldId(id = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @FieldId(id = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
    @FieldId(id = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @FieldId(id = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @FieldId(id = R.id.invest_center)
    public TextView invest_center;
    @FieldId(id = R.id.invest_max)
    public TextView invest_max;
    @FieldId(id = R.id.input_amount_edit)
    public EditText input_amount_edit;
    /**
     * The experience, red packet and up rate rows each use four ids: a label TextView, an amount
     * TextView, an arrow ImageView and a LinearLayout item around them.
     */
    @FieldId(id = R.id.experience_label)
    public TextView experience_label;
    @FieldId(id = R.id.experience_amount_tv)
    public TextView experience_amount_tv;
    @FieldId(id = R.id.experience_arrow)
    public ImageView experience_arrow;
    @FieldId(id = R.id.experience_item)
    public LinearLayout experience_item;
    @FieldId(id = R.id.red_packet_label)
    public TextView red_packet_label;
    @FieldId(id = R.id.red_packet_amount_tv)
    public TextView red_packet_amount_tv;
    @FieldId(id = R.id.red_packet_arrow)
    public ImageView red_packet_arrow;
    /**
     * Typed LinearLayout here, while Do_flow_invest uses RelativeLayout for the same id name,
     * because each holder's type has to match its own layout.
     */
    @FieldId(id = R.id.red_packet_item)
    public LinearLayout red_packet_item;
    @FieldId(id = R.id.up_rate_label)
    public TextView up_rate_label;
    @FieldId(id = R.id.up_rate_amount_tv)
    public TextView up_rate_amount_tv;
    @FieldId(id = R.id.up_rate_arrow)
    public ImageView up_rate_arrow;
    @FieldId(id = R.id.up_rate_item)
    public LinearLayout up_rate_item;
    @FieldId(id = R.id.invest_min)
    public TextView invest_min;
    @FieldId(id = R.id.use_balance_item)
    public RelativeLayout use_balance_item;
    @FieldId(id = R.id.available_balance)
    public TextView available_balance;
    /**
     * The experience_amount_item, up_rate_amount_item and red_packet_amount_item ids are separate
     * from the *_item ids above, so each amount block and each row can be reached apart from the
     * other.
     */
    @FieldId(id = R.id.experience_amount_item)
    public LinearLayout experience_amount_item;
    @FieldId(id = R.id.up_rate_amount_item)
    public LinearLayout up_rate_amount_item;
    @FieldId(id = R.id.red_packet_amount_item)
    public LinearLayout red_packet_amount_item;
    /**
     * The bond discount row has only two ids, a LinearLayout item and its money TextView, with no
     * label or arrow field.
     */
    @FieldId(id = R.id.bond_discount_money)
    public TextView bond_discount_money;
    @FieldId(id = R.id.bond_discount_item)
    public LinearLayout bond_discount_item;
    @FieldId(id = R.id.earning_money)
    public TextView earning_money;
    @FieldId(id = R.id.pay_actual)
    public TextView pay_actual;
    @FieldId(id = R.id.pay_commit_btn)
    public Button pay_commit_btn;

    /**
     * Not final, so a subclass may name another layout, which must still define every id above.
     */
    @Override
    public int getRId() {
        return R.layout.do_invest_layout;
    }
}
