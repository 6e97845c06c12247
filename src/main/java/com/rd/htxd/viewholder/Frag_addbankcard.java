/*
 * Collects typed view references for the frag_addbankcard layout, the one getRId returns. Each
 * field pairs with an R.id through @FieldId and stays null until code outside this class assigns
 * it. After the shared header come the form fields and one submit Button.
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

public class Frag_addbankcard extends BaseFragment2{
    /**
     * These ten header fields match the shared header ids in the other Frag_ holders,
     * Do_invest_layout and Do_transfer.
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
    /**
     * Bank and area are TextViews, so they cannot be typed into directly. Name, card and branch
     * are EditTexts that take user input.
     */
    @FieldId(id = R.id.addbankcard_tv_bank)
    public TextView addbankcard_tv_bank;
    @FieldId(id = R.id.addbankcard_et_name)
    public EditText addbankcard_et_name;
    @FieldId(id = R.id.addbankcard_et_card)
    public EditText addbankcard_et_card;
    @FieldId(id = R.id.addbankcard_tv_area)
    public TextView addbankcard_tv_area;
    @FieldId(id = R.id.addbankcard_et_branch)
    public EditText addbankcard_et_branch;
    /**
     * The form's single Button, tied to addbankcard_btn.
     */
    @FieldId(id = R.id.addbankcard_btn)
    public Button addbankcard_btn;

    /**
     * Not final, unlike Do_transfer, so a subclass may supply another layout.
     */
    @Override
    public int getRId() {
        return R.layout.frag_addbankcard;
    }
}
