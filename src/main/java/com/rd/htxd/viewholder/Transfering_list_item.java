/*
 * Binds one entry of the transferring list in transfering_list_item: a ProgressBar, rate,
 * remaining days, product name, transferable money and a stop transfer text. getRId is final.
 */
package com.rd.htxd.viewholder;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

/**
 * 转让中列表item
 */
public class Transfering_list_item extends BaseFragment2{

    @FieldId(id = R.id.invest_progress)
    public ProgressBar invest_progress;

    @FieldId(id = R.id.apr)
    public TextView apr;

    @FieldId(id = R.id.remain_days)
    public TextView remain_days;

    @FieldId(id = R.id.product_name)
    public TextView product_name;

    @FieldId(id = R.id.can_tranfer_money)
    public TextView can_tranfer_money;

    /**
     * The stop transfer control is declared as a TextView rather than a Button.
     */
    @FieldId(id = R.id.stop_transfer_btn)
    public TextView stop_transfer_btn;

    @Override
    public final int getRId() {
        return R.layout.transfering_list_item;
    }
}
