/*
 * Declares view references for the frag_bindsuccess layout: the shared action-bar and centre-bar
 * fields plus a Button and two TextViews. FieldId pairs each public field with an R.id, and getRId
 * returns the layout id to BaseFragment2; no field is assigned in this class.
 */
package com.rd.htxd.viewholder;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_bindsuccess extends BaseFragment2 {

//    actionbar
    @FieldId(id = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;

    @FieldId(id = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    @FieldId(id = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    //    center
    @FieldId(id = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;

    @FieldId(id = R.id.include_tv_tab1)
    public TextView include_tv_tab1;

    @FieldId(id = R.id.include_tv_tab2)
    public TextView include_tv_tab2;

    @FieldId(id = R.id.include_tv_cancel)
    public TextView include_tv_cancel;

    @FieldId(id = R.id.include_iv_btn)
    public ImageView include_iv_btn;

    @FieldId(id = R.id.include_ll_top)
    public LinearLayout include_ll_top;

    @FieldId(id = R.id.include_ll_record)
    public LinearLayout include_ll_record;
//    content

    @FieldId(id = R.id.bindsuccess_btn)
    public Button bindsuccess_btn;

    /**
     * Public like every field here, so the code owning this holder reads and changes it directly.
     */
    @FieldId(id = R.id.bindsuccess_tv_hide)
    public TextView bindsuccess_tv_hide;

    @FieldId(id = R.id.bind_tv)
    public TextView bind_tv;
    /**
     * Returns frag_bindsuccess; the FieldId ids above only match views if that layout contains
     * them.
     */
    @Override
    public int getRId() {
        return R.layout.frag_bindsuccess;
    }
}
