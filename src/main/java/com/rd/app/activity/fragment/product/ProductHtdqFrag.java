/*
 * Shows three fixed-term finance products from "finanTerm/index.html" and lets the user switch
 * between them with three tabs. Every onResume reloads the list, keeps entries 0, 1 and 2 as
 * term90Bean, term180Bean and term1Bean, and renders the entry matching selectedTerm through
 * showProductInfo. Tab clicks and the public selectTerm90 and selectTerm180 restyle the tabs, then
 * call showProductInfo, which also stores productId and productUuid. The invest and more-info taps
 * send those two fields to ProductContentAct, or open LoginAct first for a logged-out user.
 */
package com.rd.app.activity.fragment.product;

import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;

import com.alsanex.main.R;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.product.ProductContentAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RMainProductBean;
import com.rd.app.bean.r.RProductContentBean2;
import com.rd.app.bean.s.SNoBean;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_product_htdq;

import java.util.List;

public class ProductHtdqFrag extends BasicFragment<Frag_product_htdq>
		implements android.view.View.OnClickListener {

	/**
	 * grayColor (app_main_color) marks the selected tab's text and lightGray (app_tv_black2) marks
	 * the others; both are read in onActivityCreated.
	 */
	private int lightGray, grayColor;
	/**
	 * 1, 2 or 3 for the first, second or third tab; after a load, list.get(selectedTerm - 1) picks
	 * the entry to show.
	 */
	private int selectedTerm = 1;
	/**
	 * Set by showProductInfo from the shown entry; until the first load succeeds, the invest tap
	 * sends null here.
	 */
	private String productUuid;
	private String productId;
	private RProductContentBean2.Finance term180Bean;
	private RProductContentBean2.Finance term90Bean;
	private RProductContentBean2.Finance term1Bean;
	/**
	 * 待切换的期限（1 或 2），数据加载后选中并重置为 0
	 */
	public int mainActiTerm = 0;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		grayColor = getActivity().getResources().getColor(R.color.app_main_color);
		lightGray = getActivity().getResources().getColor(R.color.app_tv_black2);
		// The first tab starts highlighted to match the default selectedTerm of 1.
		viewHolder.product_htdq_tv_90.setTextColor(grayColor);
		setListeners();
	}

	private void setListeners() {
		viewHolder.product_htdq_ll_90.setOnClickListener(this);
		viewHolder.product_htdq_ll_180.setOnClickListener(this);
		viewHolder.product_htdq_ll_1.setOnClickListener(this);
		viewHolder.product_htdq_tv_moreinfo.setOnClickListener(this);
		viewHolder.product_htdq_ll_invest.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// No break here, so a tap on the more-info text runs the same login check and navigation
		// as the invest button.
		case R.id.product_htdq_tv_moreinfo:

		case R.id.product_htdq_ll_invest:
			if (!MyApplication.getInstance().hasUserInfo) {
				ActivityUtils.startActivity(getActivity(), LoginAct.class);
				getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
				return;
			}

			Intent it = new Intent();
			it.putExtra("id", productId);
			it.putExtra("uuid", productUuid);		
			it.putExtra("type", 3);	
			ActivityUtils.startActivity(getActivity(), ProductContentAct.class, it);

			
			break;
		// Each tab case sets selectedTerm, colors its own text grayColor and the others lightGray,
		// moves the shape_product_htdq2 background onto itself, and gives the ring and rate text
		// its own color; postInvalidate redraws the ring with that color.
		case R.id.product_htdq_ll_90:
			selectedTerm = 1;
			viewHolder.product_htdq_tv_90.setTextColor(grayColor);
			viewHolder.product_htdq_tv_180.setTextColor(lightGray);
			viewHolder.product_htdq_tv_1.setTextColor(lightGray);
			viewHolder.product_htdq_ll_90
					.setBackgroundResource(R.drawable.shape_product_htdq2);
			viewHolder.product_htdq_ll_180
					.setBackgroundResource(R.drawable.shape_product_htdq);
			viewHolder.product_htdq_ll_1
					.setBackgroundResource(R.drawable.shape_product_htdq);
			viewHolder.product_htdq_rpb.setCricleColor(0xFFF9B52C);
			viewHolder.product_htdq_rpb.postInvalidate();
			viewHolder.product_htdq_tv_apr
					.setTextColor(0xFFF9B52C);
			showProductInfo(term90Bean);
			break;
		case R.id.product_htdq_ll_180:
			selectedTerm = 2;
			viewHolder.product_htdq_tv_90.setTextColor(lightGray);
			viewHolder.product_htdq_tv_180.setTextColor(grayColor);
			viewHolder.product_htdq_tv_1.setTextColor(lightGray);
			viewHolder.product_htdq_ll_90
					.setBackgroundResource(R.drawable.shape_product_htdq);
			viewHolder.product_htdq_ll_180
					.setBackgroundResource(R.drawable.shape_product_htdq2);
			viewHolder.product_htdq_ll_1
					.setBackgroundResource(R.drawable.shape_product_htdq);
			viewHolder.product_htdq_rpb.setCricleColor(0xFF74BCEE);
			viewHolder.product_htdq_rpb.postInvalidate();
			viewHolder.product_htdq_tv_apr
					.setTextColor(0xFF74BCEE);
			showProductInfo(term180Bean);
			break;
		case R.id.product_htdq_ll_1:
			selectedTerm = 3;
			viewHolder.product_htdq_tv_90.setTextColor(lightGray);
			viewHolder.product_htdq_tv_180.setTextColor(lightGray);
			viewHolder.product_htdq_tv_1.setTextColor(grayColor);
			viewHolder.product_htdq_ll_90
					.setBackgroundResource(R.drawable.shape_product_htdq);
			viewHolder.product_htdq_ll_180
					.setBackgroundResource(R.drawable.shape_product_htdq);
			viewHolder.product_htdq_ll_1
					.setBackgroundResource(R.drawable.shape_product_htdq2);
			viewHolder.product_htdq_rpb.setCricleColor(0xFFEB9C8A);
			viewHolder.product_htdq_rpb.postInvalidate();
			viewHolder.product_htdq_tv_apr
					.setTextColor(0xFFEB9C8A);
			showProductInfo(term1Bean);
			break;
		default:
			break;
		}
	}

	/**
	 * Passed to each request task; it becomes false after the first successful load, so later
	 * resumes pass false.
	 */
	private boolean firstLoad = true;

	@Override
	public void onResume() {
		// Reloading on each resume refreshes the amounts and applies any mainActiTerm set
		// beforehand.
		getProductIndex();
		super.onResume();
	}

	private void getProductIndex() {
		ApiClient.postRequestWithCallback("finanTerm/index.html", new SNoBean(),
				RMainProductBean.class,
				new JsonRequestTask<RMainProductBean>(getActivity(), firstLoad) {
					@Override
					protected void onSuccess(RMainProductBean obj,
							int returnCode) {
						switch (returnCode) {
						case 9999:
							// Only code 9999 updates the screen; other codes leave it unchanged.
							// The list must hold at least three entries in a fixed order, or
							// list.get throws IndexOutOfBoundsException.
							List<RProductContentBean2.Finance> list = obj.getTermFinanceModels();
							term90Bean = list.get(0);
							term180Bean = list.get(1);
							term1Bean = list.get(2);

							// A pending mainActiTerm of 1 or 2 is used once and reset to 0, so
							// later resumes keep the tab the user picked; other values are
							// ignored.
							if (mainActiTerm == 1) {
								selectedTerm = 1;
								mainActiTerm = 0;
								selectTerm90();
							} else if (mainActiTerm == 2) {
								selectedTerm = 2;
								mainActiTerm = 0;
								selectTerm180();
							}

							// Runs even after selectTerm90 or selectTerm180, so the amounts
							// refresh on every load; e.g. selectedTerm 3 shows list.get(2).
							showProductInfo(list.get(selectedTerm - 1));

							viewHolder.product_htdq_name1.setText(term90Bean
									.getName());
							viewHolder.product_htdq_name2.setText(term180Bean
									.getName());
							viewHolder.product_htdq_name3.setText(term1Bean
									.getName());
							// Labels are the term length plus "个月", e.g. timeLimit 6 gives "6个月".
							viewHolder.product_htdq_tv_90.setText(term90Bean
									.getTimeLimit()
									+ "个月");
							viewHolder.product_htdq_tv_180.setText(term180Bean
									.getTimeLimit()
									+ "个月");
							viewHolder.product_htdq_tv_1.setText(term1Bean
									.getTimeLimit() + "个月");

							viewHolder.product_htdq_ll.setVisibility(View.VISIBLE);
							firstLoad = false;
							break;
						default:
							break;
						}
					}

				});
	}

	/**
	 * A null item does nothing, so taps before the first load only restyle the tabs.
	 */
	private void showProductInfo(RProductContentBean2.Finance item) {

		if (item != null) {
			productId = item.getId() + "";
			productUuid = item.getUuid();
			
					
			// apr
			String apr = item.getApr() + "%";
			SpannableString ss = new SpannableString(apr);

			// Enlarges only the trailing "%" to 16dip; e.g. apr 8.5 gives "8.5%", with the span
			// over index 3 to 4.
			ss.setSpan(new AbsoluteSizeSpan(16, true), apr.length()-1, apr.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
			viewHolder.product_htdq_tv_apr.setText(ss);

			// 期限
			viewHolder.product_htdq_tv_timelimit.setText("期限"
					+ item.getTimeLimit() + "个月,到期本息续投或退出");

			// 总投资额
			String totalInvest = ToastUtil.formatAmount(item.getAccount());
			viewHolder.product_htdq_tv_total.setText("总投资金额："
					+ totalInvest + "元");

			// 剩余投资额
			String account = item.getAccount();
			String accountYes = item.getAccountYes();
			// A null or non-numeric amount throws here; e.g. account "100000" and accountYes
			// "35000" leave 65000 to format as the remaining amount.
			double accountD = Double.valueOf(account).doubleValue();
			double accountYesD = Double.valueOf(accountYes).doubleValue();
			String surplusMoney = ToastUtil.formatDecimal(Double.valueOf(accountD - accountYesD));
			viewHolder.product_htdq_tv_left.setText("剩余可买金额："
					+ ToastUtil.formatAmount(surplusMoney) + "元");

		}
	}

	/**
	 * Public form of the first-tab click branch, also run after a load when mainActiTerm is 1.
	 */
	public void selectTerm90() {
		selectedTerm = 1;
		viewHolder.product_htdq_tv_90.setTextColor(grayColor);
		viewHolder.product_htdq_tv_180.setTextColor(lightGray);
		viewHolder.product_htdq_tv_1.setTextColor(lightGray);
		viewHolder.product_htdq_ll_90
				.setBackgroundResource(R.drawable.shape_product_htdq2);
		viewHolder.product_htdq_ll_180
				.setBackgroundResource(R.drawable.shape_product_htdq);
		viewHolder.product_htdq_ll_1
				.setBackgroundResource(R.drawable.shape_product_htdq);
		viewHolder.product_htdq_rpb.setCricleColor(0xFFF9B52C);
		viewHolder.product_htdq_rpb.postInvalidate();
		viewHolder.product_htdq_tv_apr
				.setTextColor(0xFFF9B52C);
		showProductInfo(term90Bean);
	};

	/**
	 * Second-tab counterpart that shows term180Bean; the third tab has no such method.
	 */
	public void selectTerm180() {
		selectedTerm = 2;
		viewHolder.product_htdq_tv_90.setTextColor(lightGray);
		viewHolder.product_htdq_tv_180.setTextColor(grayColor);
		viewHolder.product_htdq_tv_1.setTextColor(lightGray);
		viewHolder.product_htdq_ll_90
				.setBackgroundResource(R.drawable.shape_product_htdq);
		viewHolder.product_htdq_ll_180
				.setBackgroundResource(R.drawable.shape_product_htdq2);
		viewHolder.product_htdq_ll_1
				.setBackgroundResource(R.drawable.shape_product_htdq);
		viewHolder.product_htdq_rpb.setCricleColor(0xFF74BCEE);
		viewHolder.product_htdq_rpb.postInvalidate();
		viewHolder.product_htdq_tv_apr
				.setTextColor(0xFF74BCEE);
		showProductInfo(term180Bean);
	}

}
