/*
 * Gathers typed view references for the do_flow_invest layout returned by getRId. Each field is
 * tied to one R.id through @FieldId and is never assigned in this class. Several controls are
 * split over two ids, an outer layout plus an inner view, so outside code can reach either one.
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

public class Do_flow_invest extends BaseFragment2{

    @FieldId(id = R.id.start_copies)
    public TextView start_copies;
    @FieldId(id = R.id.each_money)
    public TextView each_money;
    @FieldId(id = R.id.earning_money)
    public TextView earning_money;
    @FieldId(id = R.id.arrow)
    public ImageView arrow;
    @FieldId(id = R.id.red_packet_amount_tv)
    public TextView red_packet_amount_tv;
    /**
     * The red packet area has two ids: a LinearLayout for the amount and a RelativeLayout item
     * around it. The same red_packet_item id is typed LinearLayout in Do_invest_layout, so each
     * class's type follows its own layout.
     */
    @FieldId(id = R.id.red_packet_amount_item)
    public LinearLayout red_packet_amount_item;
    @FieldId(id = R.id.red_packet_item)
    public RelativeLayout red_packet_item;

    @FieldId(id = R.id.remain_copies)
    public TextView remain_copies;
    /**
     * The minus and plus controls each pair an ImageView icon with a surrounding RelativeLayout,
     * and input_amount_edit sits between the two pairs.
     */
    @FieldId(id = R.id.minus_iv)
    public ImageView minus_iv;
    @FieldId(id = R.id.minus_layout)
    public RelativeLayout minus_layout;
    @FieldId(id = R.id.input_amount_edit)
    public EditText input_amount_edit;
    @FieldId(id = R.id.plus_iv)
    public ImageView plus_iv;
    @FieldId(id = R.id.plus_layout)
    public RelativeLayout plus_layout;
    @FieldId(id = R.id.use_balance_item)
    public RelativeLayout use_balance_item;
    @FieldId(id = R.id.available_balance)
    public TextView available_balance;
    @FieldId(id = R.id.arrow1)
    public ImageView arrow1;
    @FieldId(id = R.id.pay_actual)
    public TextView pay_actual;
    @FieldId(id = R.id.pay_commit_btn)
    public Button pay_commit_btn;

    /**
     * Unlike some other holders here, this method is not final, so a subclass may return a
     * different layout, which must then contain every id used above.
     */
    @Override
    public int getRId() {
        return R.layout.do_flow_invest;
    }
}
