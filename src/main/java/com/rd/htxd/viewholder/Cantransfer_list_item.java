/*
 * Pairs five TextView fields with view ids in the cantransfer_list_item layout through @FieldId,
 * and getRId names that layout. No field is assigned here, so each one stays null until outside
 * code fills it.
 */
package com.rd.htxd.viewholder;

import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Cantransfer_list_item extends BaseFragment2{

    @FieldId(id = R.id.product_name)
    public TextView product_name;
    @FieldId(id = R.id.apr)
    public TextView apr;
    @FieldId(id = R.id.remain_days)
    public TextView remain_days;
    @FieldId(id = R.id.can_tranfer_money)
    public TextView can_tranfer_money;
    @FieldId(id = R.id.transfer_tv)
    public TextView transfer_tv;

    /**
     * Final, so the ids above always refer to cantransfer_list_item.
     */
    @Override
    public final int getRId() {
        return R.layout.cantransfer_list_item;
    }
}
