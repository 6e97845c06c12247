/*
 * Holds the view references for the frag_setting screen: getRId names the layout, and each public
 * field is tagged with @FieldId for one view id in it. The fields fall into four groups: the
 * shared action bar, the account rows, a loading frame with its image, and the include_ bar used
 * by the sibling holders. Nothing here reads or writes the views. Outside code must populate the
 * fields before using them.
 */
package com.rd.htxd.viewholder;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_setting extends BaseFragment2 {

    @Override
    public int getRId() {
        return R.layout.frag_setting;
    }

    /**
     * These three action bar ids are the same ones used by Frag_safety, Frag_toinvest,
     * Frag_webview and Frag_withdraw.
     */
    @FieldId(id = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @FieldId(id = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @FieldId(id = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;
    /**
     * Each setting_tv_ field is a TextView for one account row. setting_btn is the single Button
     * on the screen.
     */
    @FieldId(id = R.id.setting_tv_account)
    public TextView setting_tv_account;
    @FieldId(id = R.id.setting_tv_realname)
    public TextView setting_tv_realname;
    @FieldId(id = R.id.setting_tv_bankcard)
    public TextView setting_tv_bankcard;
    @FieldId(id = R.id.setting_tv_bindphone)
    public TextView setting_tv_bindphone;
    @FieldId(id = R.id.setting_tv_pwd)
    public TextView setting_tv_pwd;
    @FieldId(id = R.id.setting_btn)
    public Button setting_btn;
    @FieldId(id = R.id.setting_tv_title)
    public TextView setting_tv_title;
    @FieldId(id = R.id.setting_ll)
    public LinearLayout setting_ll;
    /**
     * pro_loding_fm and pro_loding_img keep the spelling of their ids. A rename has to change the
     * field name and the id together.
     */
    @FieldId(id = R.id.pro_loding_fm)
    public FrameLayout pro_loding_fm;
    @FieldId(id = R.id.pro_loding_img)
    public ImageView pro_loding_img;
    @FieldId(id = R.id.sm_ll)
    public LinearLayout sm_ll;
    @FieldId(id = R.id.ll_money)
    public LinearLayout ll_money;
    /**
     * The field is typed EditText, so whatever assigns it must supply an EditText or a subclass.
     */
    @FieldId(id = R.id.recharge_et_money)
    public EditText recharge_et_money;
    /**
     * This include_ group omits include_ll_record, which the other holders in this package
     * declare.
     */
    @FieldId(id = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @FieldId(id = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @FieldId(id = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @FieldId(id = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @FieldId(id = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @FieldId(id = R.id.include_tv_tab2)
    public TextView include_tv_tab2;
}
