/*
 * Holds the views of a product list page as public @FieldId fields. They are a
 * PinnedSectionListView, a custom FingrSlidingImageView, a PullToRefreshScrollView, a LinearLayout
 * and the shared header views. getRId returns the productlist layout, whose name does not follow
 * the class name. The fields are left unassigned here.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.custom.FingrSlidingImageView;
import com.rd.app.customview.PinnedSectionList.PinnedSectionListView;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshScrollView;

public class Frag_product_list_item extends BaseFragment2 {

    /**
     * PinnedSectionListView comes from the app's customview package, so section pinning is handled
     * by that class.
     */
    @FieldId(id = R.id.product_list_lv_hd)
    public PinnedSectionListView product_list_lv_hd;

    /**
     * FingrSlidingImageView is the app's own view type from com.alsanex.main.custom, so its
     * behaviour is defined in that class rather than in the platform ImageView.
     */
    @FieldId(id = R.id.list_activity_img)
    public FingrSlidingImageView list_activity_img;

    @FieldId(id = R.id.pull_scroll)
    public PullToRefreshScrollView pull_scroll;

    @FieldId(id = R.id.ll_list)
    public LinearLayout ll_list;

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

    @FieldId(id = R.id.actionbar_ll_left)
    public LinearLayout actionbar_ll_left;

    @FieldId(id = R.id.actionbar_tv_title)
    public TextView actionbar_tv_title;

    @FieldId(id = R.id.actionbar_tv_right)
    public TextView actionbar_tv_right;

    @Override
    public int getRId() {
        return R.layout.productlist;
    }

}
