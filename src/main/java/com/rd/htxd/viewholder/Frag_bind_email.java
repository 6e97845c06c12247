/*
 * Declares view references for the frag_bind_email layout: the shared action-bar and centre-bar
 * fields, then two EditText fields, two ImageViews, a TextView, a RelativeLayout and a Button.
 * FieldId pairs each public field with an R.id. Unlike the other holders here, getRId is final, so
 * no subclass can point these ids at another layout.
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

public class Frag_bind_email extends BaseFragment2 {

    @FieldId(id = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;

    @FieldId(id = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    @FieldId(id = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    //	center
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

    /**
     * EditText inputs; reading and checking their text happen outside this class.
     */
    @FieldId(id = R.id.bind_email_et)
    public EditText bind_email_et;

    @FieldId(id = R.id.bind_iv_clear_email)
    public ImageView bind_iv_clear_email;

    @FieldId(id = R.id.bind_email_et_code)
    public EditText bind_email_et_code;

    @FieldId(id = R.id.bind_email_iv_clear_code)
    public ImageView bind_email_iv_clear_code;

    @FieldId(id = R.id.bind_email_tv_get_code)
    public TextView bind_email_tv_get_code;

    @FieldId(id = R.id.update_rl_email)
    public RelativeLayout update_rl_email;

    @FieldId(id = R.id.bind_email_btn)
    public Button bind_email_btn;

    /**
     * final: subclasses inherit frag_bind_email as their layout and cannot override it.
     */
    @Override
    public final int getRId() {
        return R.layout.frag_bind_email;
    }


}
