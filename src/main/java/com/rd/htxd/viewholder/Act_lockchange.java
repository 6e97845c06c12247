/*
 * Keeps typed references to the views of the act_lockchange layout, which getRId returns. Each
 * public field carries, through @FieldId, the R.id of one view in that layout. Nothing in the
 * class assigns the fields, so they stay null until code outside the class sets them.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.lock.LockPatternView;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Act_lockchange extends BaseFragment2{

    @FieldId(id = R.id.action_bar)
    public RelativeLayout action_bar;
    @FieldId(id = R.id.actionbar_btn_left)
    public ImageView actionbar_btn_left;
    @FieldId(id = R.id.actionbar_iv_right)
    public ImageView actionbar_iv_right;
    @FieldId(id = R.id.actionbar_tv_name)
    public TextView actionbar_tv_name;
    @FieldId(id = R.id.lock_change_hint)
    public TextView lock_change_hint;
    /**
     * Declared as LockPatternView rather than View, so callers can use that class's own methods on
     * the pattern grid without a cast.
     */
    @FieldId(id = R.id.lock_change_pattern)
    public LockPatternView lock_change_pattern;
    @FieldId(id = R.id.lock_forget_hint)
    public TextView lock_forget_hint;

    /**
     * Marked final, so a subclass cannot pair these view ids with a different layout.
     */
    @Override
    public final int getRId() {
        return R.layout.act_lockchange;
    }
}
