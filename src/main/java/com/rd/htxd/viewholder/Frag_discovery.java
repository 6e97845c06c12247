/*
 * Declares view references for the frag_discovery layout: the shared action-bar and centre-bar
 * fields followed by six TextViews. FieldId pairs each public field with an R.id, and getRId
 * returns the layout id to BaseFragment2. The class has no logic of its own, so any click or text
 * handling on these views happens in the code that uses it.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_discovery extends BaseFragment2 {

//	actionbar
	@FieldId (id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;

	@FieldId(id = R.id.actionbar_tv_right)
	public TextView  actionbar_tv_right;

	@FieldId(id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;

//	center bar
	@FieldId (id = R.id.include_rl_bar)
	public RelativeLayout include_rl_bar;

	@FieldId (id = R.id.include_tv_tab1)
	public TextView include_tv_tab1;

	@FieldId (id = R.id.include_tv_tab2)
	public TextView include_tv_tab2;

	@FieldId (id = R.id.include_tv_cancel)
	public TextView include_tv_cancel;

	@FieldId (id = R.id.include_iv_btn)
	public ImageView include_iv_btn;

	@FieldId (id = R.id.include_ll_top)
	public LinearLayout include_ll_top;

    @FieldId (id = R.id.include_ll_record)
	public LinearLayout include_ll_record;

//    content

    @FieldId(id = R.id.discovery_tv_htxd)
    public TextView discovery_tv_htxd;

    /**
     * The six content TextViews share the discovery_tv_ prefix, so adding an entry takes both a
     * new id in the layout and a new annotated field here.
     */
    @FieldId(id = R.id.discovery_tv_safety)
    public TextView discovery_tv_safety;

    @FieldId(id = R.id.discovery_tv_invite)
    public TextView discovery_tv_invite;

    @FieldId(id = R.id.discovery_tv_paper)
    public TextView discovery_tv_paper;

    @FieldId(id = R.id.discovery_tv_service)
    public TextView discovery_tv_service;

    @FieldId(id = R.id.discovery_tv_help)
    public TextView discovery_tv_help;

	@Override
	public int getRId() {
		return R.layout.frag_discovery;
	}


}
