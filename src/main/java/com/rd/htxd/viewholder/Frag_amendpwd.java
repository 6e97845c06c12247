/*
 * Holds typed view references for the frag_amendpwd layout returned by getRId. Each public field
 * has one R.id through @FieldId and is not assigned in this class. It has the same ten header ids
 * as the other Frag_ holders, plus three password EditTexts and a Button.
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

public class Frag_amendpwd extends BaseFragment2{

    /**
     * These header ids and types are the same across this holder, the other Frag_ holders,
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
     * Three EditTexts, for the old password, the new one and its repeat, in the order they are
     * declared.
     */
    @FieldId(id = R.id.amend_et_oldpwd)
    public EditText amend_et_oldpwd;
    @FieldId(id = R.id.amend_et_newpwd)
    public EditText amend_et_newpwd;
    @FieldId(id = R.id.amend_et_repeat)
    public EditText amend_et_repeat;
    /**
     * The form's single Button, tied to amendpwd_btn.
     */
    @FieldId(id = R.id.amendpwd_btn)
    public Button amendpwd_btn;

    /**
     * Not final, so a subclass can override it, but the layout it names must define every id
     * above.
     */
    @Override
    public int getRId() {
        return R.layout.frag_amendpwd;
    }
}
