/*
 * Declares public view fields for a BaseFragment2: the shared actionbar_ and include_ fields,
 * eight investDetails_ TextViews, a contract TextView and a redeem Button, each paired by @FieldId
 * with an R.id value. getRId returns R.layout.frag_investdetails as the layout those ids come
 * from. The class keeps no state beyond these references and runs no logic.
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

public class Frag_investdetails extends BaseFragment2 {
	@FieldId(id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@FieldId(id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

	@FieldId(id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;

	@FieldId(id = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;
	@FieldId(id = R.id.include_ll_top)
	public LinearLayout include_ll_top;
	@FieldId(id = R.id.include_ll_record)
	public LinearLayout include_ll_record;
	@FieldId(id = R.id.include_tv_tab1)
	public TextView include_tv_tab1;
	@FieldId(id = R.id.include_tv_tab2)
	public TextView include_tv_tab2;
	@FieldId(id = R.id.include_iv_btn)
	public ImageView include_iv_btn;
	@FieldId(id = R.id.include_tv_cancel)
	public TextView include_tv_cancel;

	@FieldId(id = R.id.investDetails_name)
	public TextView investDetails_name;
	@FieldId(id = R.id.investDetails_apr)
	public TextView investDetails_apr;
	/**
	 * Three interest fields sit together, repaymentYesInterest, stay_interest and waitInterest,
	 * each bound to its own id.
	 */
	@FieldId(id = R.id.investDetails_repaymentYesInterest)
	public TextView investDetails_repaymentYesInterest;
	@FieldId(id = R.id.investDetails_stay_interest)
	public TextView investDetails_stay_interest;
	@FieldId(id = R.id.investDetails_waitInterest)
	public TextView investDetails_waitInterest;
	@FieldId(id = R.id.investDetails_money)
	public TextView investDetails_money;
	@FieldId(id = R.id.investDetails_timeLimit)
	public TextView investDetails_timeLimit;
	@FieldId(id = R.id.investDetails_borrowStyle)
	public TextView investDetails_borrowStyle;
	/**
	 * This id is written investdetails_ with a lower-case d, unlike the fields above; R.id names
	 * are case-sensitive, so the spelling must match the resource exactly.
	 */
	@FieldId(id = R.id.investdetails_contract)
	public TextView investdetails_contract;

	@FieldId(id = R.id.redeem_btn)
	public Button redeem_btn;

	@Override
	public int getRId() {
		return R.layout.frag_investdetails;
	}

}
