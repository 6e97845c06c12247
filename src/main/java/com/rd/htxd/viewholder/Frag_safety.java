/*
 * Holds the view references for the frag_safety screen: getRId returns that layout resource, and
 * each public field carries a @FieldId naming the view id it stands for. The class has no logic of
 * its own. Any code that fills or reads these fields lives outside it, in BaseFragment2 or its
 * callers.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.customview.MyListView;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_safety extends BaseFragment2 {

    @Override
    public int getRId() {
        return R.layout.frag_safety;
    }

    /**
     * safety_ll and safety_lv are the body of the page. The actionbar_ and include_ fields below
     * repeat the ids used by the other screen holders in this package, so code that handles the
     * shared bar can treat them alike.
     */
    @FieldId(id = R.id.safety_ll)
    public LinearLayout safety_ll;
    @FieldId(id = R.id.safety_lv)
    public MyListView safety_lv;
    @FieldId(id = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;
    @FieldId(id = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;
    @FieldId(id = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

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
