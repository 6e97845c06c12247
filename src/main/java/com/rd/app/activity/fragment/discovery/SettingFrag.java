/*
 * Drives a security settings screen that shows which checks the account has passed and offers one
 * next step. onResume asks the server for security info. The response sets the row icons, picks
 * either a real-name prompt or a quick-recharge-and-bind form, and stores that choice in action,
 * which the main button's handler switches on. A successful return from the recharge web page
 * marks the cached account as card-bound and closes the screen. The cancel view may first show a
 * red packet reminder, depending on the envelope value.
 */
package com.rd.app.activity.fragment.discovery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;

import com.alsanex.main.R;
import com.alsanex.main.util.StringUtils;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.activity.discovery.RealNameIdentifyAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.bean.r.RRealNameBean;
import com.rd.app.bean.s.SRechargeBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_setting;

/**
 * 安全设置
 */
public class SettingFrag extends BasicFragment<Frag_setting> implements
		View.OnClickListener {
	/**
	 * Stays 0 until a security response sets it, so the button does nothing before then; 1 opens
	 * real-name identification and 2 runs the recharge checks.
	 */
	private int action;
	/**
	 * Copied from the security response; 0 makes the cancel action show the red packet dialog, and
	 * any other value finishes the activity directly.
	 */
	private int envelope;
	/**
	 * Optional amount from the launching intent's "money" extra, used to prefill the recharge
	 * field.
	 */
	private String presetMoney;
	private Dialog lockedDialog, redPacketDialog;
	private int type;
	private AnimationDrawable loadingAnimation;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "安全设置", null);
		presetMoney = getActivity().getIntent().getStringExtra("money");

		type = getActivity().getIntent().getIntExtra("type", 0);
		// The loading image's drawable must be an AnimationDrawable or this cast fails; it keeps
		// running until a security response hides the image.
		loadingAnimation = (AnimationDrawable) viewHolder.pro_loding_img.getDrawable();
		loadingAnimation.start();
		setupButton();
		viewHolder.include_tv_cancel.setVisibility(View.VISIBLE);
		viewHolder.include_tv_cancel.setOnClickListener(this);
	}

	private void setupButton() {
		viewHolder.setting_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				switch (action) {
					case 1:
						ActivityUtils.startActivity(getActivity(), RealNameIdentifyAct.class);
						break;
					case 2:
						SRechargeBean request = new SRechargeBean();
						String money = viewHolder.recharge_et_money.getText().toString().trim();
						// The checks run in order: empty input, then text that does not parse,
						// then a value below the account's minimum; each one shows a toast and
						// stops.
						if (StringUtils.isEmpty(money)) {
							ToastUtil.show("金额不能为空!");
							return;
						}
						// The minimum comes from the cached account in LocalDataStore; with a
						// minimum of 100, an input of 50 is refused and 100 passes.
						double rechargeMinMoney = LocalDataStore.getInstance().getAccount()
								.getRecharge_min_money();
						double inputMoney;
						try {
							inputMoney = Double.parseDouble(money);
						} catch (NumberFormatException e) {
							ToastUtil.show("请输入正确的金额!");
							return;
						}
						if (inputMoney < rechargeMinMoney) {
							ToastUtil.show("充值金额不能小于" + rechargeMinMoney + "!");
							return;
						}
						// The trimmed text, not the parsed double, goes into the request, so
						// "100.0" is sent exactly as typed.
						request.setMoney(money);
						Intent intent = new Intent();
						intent.putExtra("title", "快捷充值");
						// The recharge page opens in a web view, with the request encoded into its
						// URL by ApiClient.buildUrl, and is started with request code 1, which
						// onActivityResult checks.
						intent.putExtra(
								"url",
								ApiClient.buildUrl("member/recharge/doRecharge.html", request));
						ActivityUtils.startActivity(getActivity(),
								WebViewMarkAct.class, intent, 1);
					default:
						break;
				}
			}
		});
	}

	@Override
	public void onResume() {
		// 安全等级
		loadSecurityInfo();
		super.onResume();
	}

	private void loadSecurityInfo() {
		ApiClient.postRequestWithCallback("account/securityInfo.html",
				new STokenBean(), RRealNameBean.class,
				new JsonRequestTask<RRealNameBean>(getActivity(), false) {
					@Override
					protected void onSuccess(RRealNameBean response, int code) {
						viewHolder.pro_loding_img.setVisibility(View.GONE);
						switch (code) {
						case 104:
							if (lockedDialog == null) {
								lockedDialog = dialogBuilder
										.showAccountLockedDialog(getActivity());
							}
							if (!lockedDialog.isShowing()) {
								lockedDialog.show();
							}
							break;
						case 9999:
							envelope = response.getEnvelope();
							// 设置绑定手机
							if (response.getPhone_status() != 1) {
								viewHolder.setting_tv_bindphone
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.set_sjhm, 0,
												R.drawable.find_wyz, 0);
							} else {
								viewHolder.setting_tv_bindphone
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.set_sjhm, 0,
												R.drawable.find_yyz, 0);
							}

							// 设置实名认证等
							if (response.getRealname_status() != 1) {
								viewHolder.setting_tv_realname
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.set_smrz, 0,
												R.drawable.find_wyz, 0);
								viewHolder.setting_tv_account
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.set_hf, 0,
												R.drawable.find_wyz, 0);
								viewHolder.setting_tv_pwd
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.set_xgmm, 0,
												R.drawable.find_wyz, 0);
								viewHolder.ll_money.setVisibility(View.GONE);
								viewHolder.sm_ll.setVisibility(View.VISIBLE);
								viewHolder.setting_tv_title.setVisibility(View.VISIBLE);
								viewHolder.setting_btn.setVisibility(View.VISIBLE);

								viewHolder.setting_btn.setText("实名认证");
								action = 1;

							} else {
								
								viewHolder.setting_tv_realname
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.set_smrz, 0,
												R.drawable.find_yyz, 0);
								viewHolder.setting_tv_account
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.set_hf, 0,
												R.drawable.find_yyz, 0);
								viewHolder.setting_tv_pwd
										.setCompoundDrawablesWithIntrinsicBounds(
												R.drawable.set_xgmm, 0,
												R.drawable.find_yyz, 0);

								// 设置绑卡
								if (response.getBank_num() != 0) {
									viewHolder.setting_tv_bankcard
											.setCompoundDrawablesWithIntrinsicBounds(
													R.drawable.set_bank, 0,
													R.drawable.find_yyz, 0);

									viewHolder.setting_tv_title.setText("您的账户安全度：高");
                                    viewHolder.setting_btn.setVisibility(View.GONE);
									viewHolder.ll_money.setVisibility(View.GONE);

									loadAccount();
								} else {
									viewHolder.ll_money.setVisibility(View.VISIBLE);
									viewHolder.setting_tv_title.setVisibility(View.GONE);
									viewHolder.sm_ll.setVisibility(View.GONE);
									viewHolder.setting_btn.setVisibility(View.VISIBLE);
									viewHolder.setting_tv_bankcard
											.setCompoundDrawablesWithIntrinsicBounds(
													R.drawable.set_bank, 0,
													R.drawable.find_wyz, 0);
									
									if(presetMoney!=null){
										viewHolder.recharge_et_money.setText(presetMoney);
									}
									viewHolder.setting_btn
											.setText("快捷充值并绑卡");
									action = 2;
								}
							}
							// Runs only on 9999, so the settings rows stay hidden after any other
							// code.
							viewHolder.setting_ll.setVisibility(View.VISIBLE);
							break;
						case 103:
						case 106:
							refreshUserToken(new RefreshCallback() {

								@Override
								public void onRefreshed() {
									loadSecurityInfo();
								}
							});
							break;
						default:
							break;
						}
					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request code 1 matches the recharge web view launch; only RESULT_OK sets the cached
		// bank_num to 1 and finishes the host activity.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			LocalDataStore.getInstance().getAccount().setBank_num(1); // 用户
																		// 已绑卡
			ActivityUtils.finishActivity(getActivity());
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onClick(View v) {
		// envelope is also 0 before the first response arrives, so an early cancel shows the
		// dialog too.
		if (envelope == 0) {
			// Built once and reused; its button finishes the activity with an empty result intent.
			if (redPacketDialog == null) {
				redPacketDialog = dialogBuilder.createHintDialogWithFinish(getActivity(), getActivity(),
						new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								ActivityUtils.finishWithResult(getActivity(),new Intent());
							}
						}, "主人，您有一份368元红包壕礼未使用哦\u00a0！", true);
			}
			redPacketDialog.show();
		} else {
			getActivity().finish();
		}
	}

	private void loadAccount() {
		// Sends nothing when the application has no user info; on 9999 the response replaces the
		// cached account, which also replaces the recharge minimum read when the button is
		// pressed.
		if (MyApplication.getInstance().hasUserInfo) {
			ApiClient.postRequestWithCallback("account/basic.html",
					new STokenBean(), RAccountBean.class,
					new JsonRequestTask<RAccountBean>(getActivity(), false) {

						@Override
						protected void onSuccess(RAccountBean response,
								int code) {
							switch (code) {
							case 9999:
								LocalDataStore.getInstance().setAccount(
										response);
								break;
							case 103:
							case 106:
								refreshUserToken(new RefreshCallback() {

									@Override
									public void onRefreshed() {
										loadAccount();
									}
								});
								break;
							default:
								break;
							}
						}

					});
		}
	}
}
