/*
 * Gathers typed view references for the frag_new_home layout named by getRId. Every field is tied
 * to an R.id through @FieldId and is left unassigned here. In one entry the field tv_new_guidelins
 * holds the ll_new_guidelins id, so Java code and the layout use different names for that view.
 * Two product blocks, "new" and "yue", each use five TextViews: more, btn, name, rate and limit.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.rd.app.bean.r.RBanerBean;
import com.rd.app.customview.three.convenientbanner.ConvenientBanner;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

import library.PullToRefreshScrollView;

public class Frag_New_home extends BaseFragment2{

	/**
	 * A clickable-looking ImageView at the top of the page, tied to iv_plar_data.
	 */
	@FieldId(id = R.id.iv_plar_data)
	public ImageView iv_plar_data;
	/**
	 * The message entry uses two ids: a RelativeLayout container and tv_message_sum for the count
	 * text inside it.
	 */
	@FieldId(id = R.id.home_message)
	public RelativeLayout home_message;

	@FieldId(id = R.id.tv_message_sum)
	public TextView tv_message_sum;


	/**
	 * RelativeLayout sections tied to rl_new_xszx and rl_tjxm.
	 */
	@FieldId(id = R.id.rl_new_xszx)
	public RelativeLayout rl_new_xszx;
	@FieldId(id = R.id.rl_tjxm)
	public RelativeLayout rl_tjxm;

	//新手注册
    @FieldId(id = R.id.ll_new)
    public LinearLayout ll_new;

    //新手注册指南
    @FieldId(id = R.id.ll_new_guidelins)
    public LinearLayout tv_new_guidelins;

	/**
	 * Java erases the RBanerBean type argument at run time, so it only constrains code that
	 * compiles against this field.
	 */
	@FieldId(id = R.id.top_viewpager)
	public ConvenientBanner<RBanerBean> top_viewpager;

	@FieldId(id = R.id.home_img_reg)
	public ImageView home_img_reg;
	@FieldId(id = R.id.home_img_brand)
	public ImageView home_img_brand;
	@FieldId(id = R.id.home_img_safety)
	public ImageView home_img_safety;

	/**
	 * Three LinearLayout entries share this part of the page: help center, feedback and ll_bi.
	 */
	@FieldId(id = R.id.ll_help_center)
	public LinearLayout ll_help_center;
	@FieldId(id = R.id.ll_feedback)
	public LinearLayout ll_feedback;
	@FieldId(id = R.id.ll_bi)
	public LinearLayout ll_bi;

	//新手标
	@FieldId(id = R.id.home_new_more)
	public TextView home_new_more;
	@FieldId(id = R.id.home_new_btn)
	public TextView home_new_btn;
	@FieldId(id = R.id.home_new_name)
	public TextView home_new_name;
	@FieldId(id = R.id.home_new_rate)
	public TextView home_new_rate;
	@FieldId(id = R.id.home_new_limit)
	public TextView home_new_limit;
	//悦标
	@FieldId(id = R.id.home_yue_more)
	public TextView home_yue_more;
	@FieldId(id = R.id.home_yue_btn)
	public TextView home_yue_btn;
	@FieldId(id = R.id.home_yue_name)
	public TextView home_yue_name;
	@FieldId(id = R.id.home_yue_rate)
	public TextView home_yue_rate;
	@FieldId(id = R.id.home_yue_limit)
	public TextView home_yue_limit;
	/**
	 * PullToRefreshScrollView comes from the library package and wraps the page's scrolling
	 * content.
	 */
	@FieldId(id = R.id.scrollView1)
	public PullToRefreshScrollView scrollView1;

	/**
	 * Not final, so a subclass may return another layout that defines these ids.
	 */
	@Override
	public int getRId() {
		return R.layout.frag_new_home;
	}

}
