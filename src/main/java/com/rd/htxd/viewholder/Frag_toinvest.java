/*
 * Holds the view references for the frag_toinvest screen: getRId returns the layout, and each
 * public field is tagged with @FieldId for one view id there. The fields group into the shared
 * action bar, the amount input, several option rows, the text and button area, and the shared
 * include_ bar. Every field is public and mutable, and none is read inside this class. The field
 * types must match the views behind the ids: EditText for the two inputs and Button for
 * toinvest_btn.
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

public class Frag_toinvest extends BaseFragment2{

	@Override
	public int getRId() {
		return R.layout.frag_toinvest;
	}

	/**
	 * These are the same action bar ids declared by the other screen holders here.
	 */
	@FieldId(id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;
	@FieldId(id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;
	@FieldId(id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	/**
	 * toinvest_ll wraps the page. toinvest_et_money is the amount input, and the TextViews around
	 * it show the product name and usable money.
	 */
	@FieldId(id=R.id.toinvest_ll)
	public LinearLayout toinvest_ll;
	@FieldId(id=R.id.toinvest_ll_investtype)
	public LinearLayout toinvest_ll_investtype;
	@FieldId(id=R.id.toinvest_tv_productname)
	public TextView toinvest_tv_productname;
	@FieldId(id=R.id.toinvest_tv_usemoney)
	public TextView toinvest_tv_usemoney;
	@FieldId(id=R.id.toinvest_et_money)
	public EditText toinvest_et_money;
	/**
	 * The redpacket and uprate options each come as a LinearLayout row plus the TextView inside
	 * it, so a row can be handled separately from its label.
	 */
	@FieldId(id=R.id.toinvest_ll_redpacket)
	public LinearLayout toinvest_ll_redpacket;
	@FieldId(id=R.id.toinvest_tv_redpacket)
	public TextView toinvest_tv_redpacket;
	
	@FieldId(id=R.id.toinvest_ll_uprate)
	public LinearLayout toinvest_ll_uprate;
	@FieldId(id=R.id.toinvest_tv_uprate)
	public TextView toinvest_tv_uprate;
	/**
	 * The continue and quit options pair a row with an ImageView, not a TextView. Any code that
	 * reflects their state has to change an image.
	 */
	@FieldId(id=R.id.toinvest_ll_continue)
	public LinearLayout toinvest_ll_continue;
	@FieldId(id=R.id.toinvest_iv_continue)
	public ImageView toinvest_iv_continue;
	
	@FieldId(id=R.id.toinvest_ll_quit)
	public LinearLayout toinvest_ll_quit;
	@FieldId(id=R.id.toinvest_iv_quit)
	public ImageView toinvest_iv_quit;
	/**
	 * toinvest_ll_dx and toinvest_et_dx pair a row with a second EditText, separate from
	 * toinvest_et_money.
	 */
	@FieldId(id=R.id.toinvest_ll_dx)
	public LinearLayout toinvest_ll_dx;
	@FieldId(id=R.id.toinvest_et_dx)
	public EditText toinvest_et_dx;
	@FieldId(id=R.id.toinvest_tv_help)
	public TextView toinvest_tv_help;
	
	/**
	 * The two protocol TextViews and toinvest_tv_yys share this block with the help text.
	 */
	@FieldId(id=R.id.toinvest_tv_yys)
	public TextView toinvest_tv_yys;
	@FieldId(id=R.id.toinvest_tv_protocol1)
	public TextView toinvest_tv_protocol1;
	@FieldId(id=R.id.toinvest_tv_protocol2)
	public TextView toinvest_tv_protocol2;

	@FieldId(id=R.id.toinvest_btn)
	public Button toinvest_btn;
    /**
     * This include_ group matches the one in Frag_safety, Frag_webview and Frag_withdraw,
     * including include_ll_record.
     */
    @FieldId(id = R.id.include_rl_bar)
    public RelativeLayout include_rl_bar;
    @FieldId(id = R.id.include_ll_top)
    public LinearLayout include_ll_top;
    @FieldId(id = R.id.include_ll_record)
    public LinearLayout include_ll_record;
    @FieldId(id = R.id.include_iv_btn)
    public ImageView include_iv_btn;
    @FieldId(id = R.id.include_tv_cancel)
    public TextView include_tv_cancel;
    @FieldId(id = R.id.include_tv_tab1)
    public TextView include_tv_tab1;
    @FieldId(id = R.id.include_tv_tab2)
    public TextView include_tv_tab2;


}
