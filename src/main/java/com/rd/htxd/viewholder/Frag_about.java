/*
 * Keeps typed view references for the frag_about layout returned by getRId. Each public field
 * holds one R.id through @FieldId and is never assigned in this class. It has the same ten header
 * ids as the other Frag_ holders, plus three TextViews for the page body.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_about extends BaseFragment2{

    /**
     * These header ids and types match those in Do_invest_layout, Do_transfer,
     * Frag_accountsetting, Frag_addbankcard and Frag_amendpwd.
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
     * The page body holds three TextViews: company, strategy and introduction.
     */
    @FieldId(id = R.id.about_tv_company)
    public TextView about_tv_company;
    @FieldId(id = R.id.about_tv_strategy)
    public TextView about_tv_strategy;
    @FieldId(id = R.id.about_tv_introduction)
    public TextView about_tv_introduction;

    /**
     * Not final, so a subclass can change the layout, as long as it keeps every id above.
     */
    @Override
    public int getRId() {
        return R.layout.frag_about;
    }
}
