/*
 * Declares typed view references for the frag_accountsetting layout named by getRId. Each field
 * carries one R.id through @FieldId, and nothing in the class assigns them. After the shared
 * header block come an ImageView, a run of TextView entries, two plain View ids and an exit
 * Button.
 */
package com.rd.htxd.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_accountsetting extends BaseFragment2{

    /**
     * These ten header fields repeat the ids and types used in the other Frag_ holders and in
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
     * accountsetting_iv is the only ImageView in the settings body, and the entries that follow it
     * are TextViews.
     */
    @FieldId(id = R.id.accountsetting_iv)
    public ImageView accountsetting_iv;
    @FieldId(id = R.id.accountsetting_tv_realname)
    public TextView accountsetting_tv_realname;
    @FieldId(id = R.id.accountsetting_tv_phone)
    public TextView accountsetting_tv_phone;
    @FieldId(id = R.id.accountsetting_tv_hp)
    public TextView accountsetting_tv_hp;
    /**
     * Typed as plain View, so it can hold whatever view class the layout uses for this id, but
     * callers only get View methods without a cast.
     */
    @FieldId(id = R.id.accountsetting_view1)
    public View accountsetting_view1;
    @FieldId(id = R.id.accountsetting_tv_amendpwd)
    public TextView accountsetting_tv_amendpwd;
    @FieldId(id = R.id.accountsetting_tv_bankcard)
    public TextView accountsetting_tv_bankcard;
    /**
     * accountsetting_view2 is also plain View, and it sits between the bankcard and lock entries.
     */
    @FieldId(id = R.id.accountsetting_view2)
    public View accountsetting_view2;
    /**
     * accountsetting_tv_lock, accountsetting_tv_share and accountsetting_tv_tc are three more
     * TextView entries in the same list.
     */
    @FieldId(id = R.id.accountsetting_tv_lock)
    public TextView accountsetting_tv_lock;
    @FieldId(id = R.id.accountsetting_tv_share)
    public TextView accountsetting_tv_share;
    @FieldId(id = R.id.accountsetting_tv_tc)
    public TextView accountsetting_tv_tc;
    /**
     * accountsetting_btn_exit is the only Button in this holder.
     */
    @FieldId(id = R.id.accountsetting_btn_exit)
    public Button accountsetting_btn_exit;

    /**
     * Not final, so a subclass can return another layout that contains these ids.
     */
    @Override
    public int getRId() {
        return R.layout.frag_accountsetting;
    }
}
