/*
 * Holds typed references to the widgets of the frag_quit layout, for a BaseFragment2 subclass. Ten
 * fields are the shared action bar and include_ ids; six are specific to quit_. No field is
 * assigned in this class, so each stays null until code outside it fills the field.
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

public class Frag_quit extends BaseFragment2{
	@FieldId(id = R.id.actionbar_ll_left)
	public LinearLayout actionbar_ll_left;
	@FieldId(id = R.id.actionbar_tv_right)
	public TextView actionbar_tv_right;
	@FieldId(id = R.id.actionbar_tv_title)
	public TextView actionbar_tv_title;
	@FieldId(id = R.id.include_iv_btn            )
	public ImageView include_iv_btn             ;
	@FieldId(id = R.id.include_ll_record         )
	public LinearLayout include_ll_record          ;
	@FieldId(id = R.id.include_ll_top            )
	public LinearLayout include_ll_top             ;
	@FieldId(id = R.id.include_rl_bar            )
	public RelativeLayout include_rl_bar             ;
	@FieldId(id = R.id.include_tv_cancel         )
	public TextView include_tv_cancel          ;
	@FieldId(id = R.id.include_tv_tab1           )
	public TextView include_tv_tab1            ;
	@FieldId(id = R.id.include_tv_tab2           )
	public TextView include_tv_tab2            ;

	/**
	 * These quit_ fields come in pairs: a LinearLayout container with a matching ImageView for
	 * continue, and the same for quit. The pairing comes from the names only; nothing in this
	 * class links the two.
	 */
	@FieldId(id = R.id.quit_btn )
	public Button quit_btn ;
	@FieldId(id = R.id.quit_iv_continue )
	public ImageView quit_iv_continue;
	@FieldId(id = R.id.quit_iv_quit )
	public ImageView quit_iv_quit;
	@FieldId(id = R.id.quit_ll )
	public LinearLayout quit_ll;
	@FieldId(id = R.id.quit_ll_continue )
	public LinearLayout quit_ll_continue;
	@FieldId(id = R.id.quit_ll_quit )
	public LinearLayout quit_ll_quit;
	/**
	 * Always returns R.layout.frag_quit.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_quit;
	}

}
