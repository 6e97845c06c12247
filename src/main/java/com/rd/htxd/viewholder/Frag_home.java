/*
 * Declares public view fields for a BaseFragment2 built around a refresh layout, a scroll view, a
 * wave view and a banner, each paired by @FieldId with an R.id value, and returns
 * R.layout.frag_home from getRId. Unlike most holders here it has no actionbar_ or include_
 * fields.
 */
package com.rd.htxd.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.custom.WaveView;
import com.rd.app.bean.r.RBanerBean;
import com.rd.app.customview.AutoTextView;
import com.rd.app.customview.MySwipeRefreshLayout;
import com.rd.app.customview.three.convenientbanner.ConvenientBanner;
import com.rd.framework.annotation.FieldId;
import com.rd.framework.view.BaseFragment2;

public class Frag_home extends BaseFragment2 {
	@FieldId(id = R.id.home_srl)
	public MySwipeRefreshLayout home_srl;

	@FieldId(id = R.id.scrollView1)
	public ScrollView scrollView1;

	/**
	 * WaveView comes from the com.alsanex.main.custom package, beside the app's R class, while the
	 * refresh layout and AutoTextView come from com.rd.app.customview.
	 */
	@FieldId(id = R.id.wv_wave)
	public WaveView wv_wave;
	/**
	 * The type argument fixes this banner's items as RBanerBean, so any data handed to it must be
	 * of that class.
	 */
	@FieldId(id = R.id.top_viewpager)
	public ConvenientBanner<RBanerBean> top_viewpager;
	@FieldId(id = R.id.home_tv_broadcast)
	public AutoTextView home_tv_broadcast;
	@FieldId(id = R.id.home_iv_notice)
	public ImageView home_iv_notice;
	@FieldId(id = R.id.home_tv_title)
	public TextView home_tv_title;
	@FieldId(id = R.id.home_tv_apr)
	public TextView home_tv_apr;
	@FieldId(id = R.id.home_tv_left)
	public TextView home_tv_left;
	@FieldId(id = R.id.home_tv_timelimit)
	public TextView home_tv_timelimit;
	@FieldId(id = R.id.home_tv_total)
	public TextView home_tv_total;
	@FieldId(id = R.id.home_tv_moreinfo)
	public TextView home_tv_moreinfo;
	@FieldId(id = R.id.home_ll_invest)
	public LinearLayout home_ll_invest;
	@FieldId(id = R.id.home_activity_img)
	public ImageView home_activity_img;


	@Override
	public int getRId() {
		return R.layout.frag_home;
	}

}
