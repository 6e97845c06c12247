/*
 * Declares the views of the frag_mine layout as public fields, each tagged with @FieldId carrying
 * the view id it stands for. Code working with this screen reaches them through one object: the
 * header bar, the pull-to-refresh scroll area, the head image, the money, interest and coupon
 * texts, and the recharge and withdraw buttons. getRId names the layout those ids belong to.
 * Nothing in the class assigns the fields, so they hold null unless something outside it sets
 * them.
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

import library.PullToRefreshScrollView;

public class Frag_mine extends BaseFragment2 {

    @FieldId(id = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;

    @FieldId(id = R.id.include_iv_btn)
    public ImageView include_iv_btn;

    @FieldId(id = R.id.include_tv_tab1)
    public TextView include_tv_tab1;

    @FieldId(id = R.id.include_tv_tab2)
    public TextView include_tv_tab2;

    @FieldId(id = R.id.include_tv_cancel)
    public TextView include_tv_cancel;

    @FieldId(id = R.id.include_ll_top)
    public LinearLayout include_ll_top;

    @FieldId(id = R.id.include_ll_record)
    public LinearLayout include_ll_record;

    /**
     * pull_scroll is the PullToRefreshScrollView from the library package rather than a platform
     * ScrollView, so refresh handling goes through that type.
     */
    @FieldId(id = R.id.pull_scroll)
    public PullToRefreshScrollView pull_scroll;

    @FieldId(id = R.id.mine_iv_head)
    public ImageView mine_iv_head;

    @FieldId(id = R.id.ll_phone)
    public LinearLayout ll_phone;

    @FieldId(id = R.id.mine_tv_securitysetting)
    public TextView mine_tv_securitysetting;

    @FieldId(id = R.id.mine_tv_coupons)
    public TextView mine_tv_coupons;

    @FieldId(id = R.id.mine_tv_money)
    public TextView mine_tv_money;

    /**
     * This field and mine_tv_withdraw below are declared as Button, unlike the other mine_tv_
     * fields, so code reading them gets a Button rather than a plain TextView.
     */
    @FieldId(id = R.id.mine_tv_recharge)
    public Button mine_tv_recharge;

    @FieldId(id = R.id.mine_tv_withdraw)
    public Button mine_tv_withdraw;

    @FieldId(id = R.id.mine_tv_investmoney)
    public TextView mine_tv_investmoney;

    @FieldId(id = R.id.mine_tv_yesinterest)
    public TextView mine_tv_yesinterest;

    @FieldId(id = R.id.mine_tv_getback)
    public TextView mine_tv_getback;

    @FieldId(id = R.id.mine_tv_usemoney)
    public TextView mine_tv_usemoney;

    @FieldId(id = R.id.mine_tv_interestinfo)
    public TextView mine_tv_interestinfo;

    @FieldId(id = R.id.mine_tv_log)
    public TextView mine_tv_log;

    @FieldId(id = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    @FieldId(id = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    @FieldId(id = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;

    @Override
    public int getRId() {
        return R.layout.frag_mine;
    }

}
