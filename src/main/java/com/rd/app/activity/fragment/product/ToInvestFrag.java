/*
 * Collects an investment amount for one product, checks it against limits fetched from the server,
 * lets the user attach red packets and a rate-up coupon, and opens a web page that performs the
 * purchase. onActivityCreated reads the intent extras, sets up views and listeners, then starts
 * the pre-investment, usable-packet and packet-condition requests, whose callbacks fill shared
 * fields independently. The buy button runs doInvest, which validates and then branches on
 * investType. Type 1 goes through an optional server packet check, submitWithRedPacket and a token
 * refresh before the tender page opens; types 2 and 3 open their purchase pages directly. Chooser
 * screens report back through onActivityResult under request codes 1 (packets), 2 (purchase page)
 * and 3 (coupon).
 */
package com.rd.app.activity.fragment.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alsanex.main.R;
import com.alsanex.main.bins.ReadJuanInfo;
import com.alsanex.main.bins.ReadPaceInfo;
import com.alsanex.main.coupon.ReadPacketFragment;
import com.alsanex.main.json.JsonParser;
import com.alsanex.main.json.JsonResult;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.download.ResultCallback;
import com.alsanex.main.util.NumberUtils;
import com.alsanex.main.util.StringUtils;
import com.alsanex.main.util.UserParams;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.product.RedPacketChooseAct;
import com.rd.app.activity.product.TicketChooseAct;
import com.rd.app.bean.FingerPasswordBean;
import com.rd.app.bean.UpRateListBean;
import com.rd.app.bean.r.RToInvestBean;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bean.s.SDoInvest2Bean;
import com.rd.app.bean.s.SDoInvest3Bean;
import com.rd.app.bean.s.SNoBean;
import com.rd.app.bean.s.SRefreshTokenBean;
import com.rd.app.bean.s.SToInvestBean;
import com.rd.app.util.ToastUtil;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_toinvest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ToInvestFrag extends BasicFragment<Frag_toinvest> {
	/**
	 * Chooses whether pre-investment data is loaded (1 to 3), which rows are visible and which
	 * purchase route doInvest takes; the default 0 from a missing extra does none of these.
	 */
	private int investType;
	/**
	 * Per-user purchase cap from the server; doInvest treats 0 as no cap.
	 */
	private double mostAccount;
	private String dxPassword;
	private String borrowTimeType;
	private String timeLimit;
	
	/**
	 * Set from the same server balance as availableMoney; doInvest checks the amount against both.
	 */
	private double useMoney;
	private double lowestAccount;
	private double availableMoney;
	/**
	 * Fraction of the amount that the packet total may reach, truncated to whole yuan: 1000
	 * invested at 0.01 allows a packet worth up to 10.
	 */
	private double redPacketRate;
	// 红包相关
	private ReadPaceInfo redPacket;
	private boolean hasUpRate=false;
	private UpRateListBean upRateList;
	/**
	 * Packet count passed on to the chooser, as reported by loadRedPacketNum.
	 */
	private int redNum;
	/**
	 * Minimum amount before packets may be used; it stays 0 until loadRedPacketNum answers, so
	 * until then every amount passes this check.
	 */
	private int redPacketMoneyLimit;
	private Dialog minInvestDialog;
	/**
	 * Sorted ascending by packet limit once loaded, so index 0 holds the smallest threshold read
	 * by getMinRedPacketLimit.
	 */
	private List<ReadJuanInfo> redPacketList;
	private String productName;
	private String investMoney;
	private int directional;
	private boolean canUseHongBao;
	// 从红包页面返回的红包id
	private ArrayList<Integer> redPacketIds = new ArrayList<Integer>();
	// 从红包页面返回的红包码
	private ArrayList<String> redPacketCodes = new ArrayList<String>();
	/**
	 * Total value of the packets chosen in the chooser, kept as text; "0" means none, and a
	 * chooser result is stored in double form such as "10.0".
	 */
	private String redPacketMoney = "0";
	// 加息劵
	private int rateCouponId;
	private String upRatePercent = "0";
	private String uuid;
	private int category;
	private double accountWait;
	private double tenderSum;
	private String borrowId;
	private Dialog retryDialog;
	private Dialog realNameDialog;
	private Dialog unsupportedDialog;
	/**
	 * continueInvest and choiceMade are toggled together by the continue and quit rows.
	 */
	private boolean continueInvest = true;
	private boolean choiceMade = false;// 是否进行过选择
	private Dialog messageDialog;
	private String initialMoney;
	private String moneyInput = "0";

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "", null);
		// Present only when the screen is opened from a specific packet; that packet is then
		// treated as chosen until the chooser returns.
		redPacket = (ReadPaceInfo) getActivity().getIntent().getSerializableExtra("red");
		investType = getActivity().getIntent().getIntExtra("type", 0);
		// Defaults to 2, which shows the single agreement link instead of the two protocol links.
		category = getActivity().getIntent().getIntExtra("category", 2);
		borrowId = getActivity().getIntent().getStringExtra("id");
		uuid = getActivity().getIntent().getStringExtra("uuid");
		canUseHongBao = getActivity().getIntent().getBooleanExtra("canUseHongBao", false);
		productName = getActivity().getIntent().getStringExtra("productName");
		borrowTimeType = getActivity().getIntent().getStringExtra("borrowTimeType");
		timeLimit = getActivity().getIntent().getStringExtra("timeLimit");
		directional = getActivity().getIntent().getIntExtra("is_directional", 0);
		 initialMoney = getActivity().getIntent().getStringExtra("money");
		initViews();
		setListeners();
		// Only types 1 to 3 fetch limits; for any other type the balance and limit fields stay at
		// 0.
		switch (investType) {
			case 1:
				loadToInvestInfo();
				break;
			case 2:
				loadToInvestInfo();
				break;
			case 3:
				loadToInvestInfo();
				break;

			default:
				break;
		}
		// Seeding the id and code lists lets getRedPacketCodes and submitWithRedPacket use the
		// entry packet without a trip through the chooser.
		if (redPacket != null) {
			redPacketIds.add(Integer.valueOf(redPacket.getId()));
			redPacketCodes.add(redPacket.getPacketSerial());
		}
		loadUsableRedPackets();
		// 查询红包使用条件
		loadRedPacketNum();
	}

	/**
	 * 加载可用红包
	 */
	private void loadUsableRedPackets() {
		// Sends money 0 so the server lists packets without regard to the amount; the amount is
		// compared locally later in canUseRedPacket.
		HashMap<String, String> params = UserParams.getUserIdParams();
		params.put("borrowTimeType", borrowTimeType);
		params.put("uuid", uuid);
		params.put("timeLimit", timeLimit);
		params.put("money", "0");
		params.put("borrowId", borrowId);
		RequestParams2 requestParams = new RequestParams2();
		requestParams.setSignedUrl("index/selectUsableUserRedPacketList.html", params);
		requestParams.setCallback(new ResultCallback() {

			@Override
			public void onResult(String result) {
				JsonResult jsonResult = new JsonResult(result);
				if (jsonResult.isSuccess()) {
					String data = jsonResult.getData();
					String obj = jsonResult.getValue(data, "red_envelope_list");
					if (!StringUtils.isEmpty(obj)) {
						redPacketList = JsonParser.parseRedPacketList(obj);
						// 按照红包的最小投资金额排序
						Collections.sort(redPacketList, new RedPacketComparator());
						// When the screen was opened with a packet, its value stays on the row and
						// only the list is refreshed.
						if (redPacket == null) {
							// 未从红包处进入时才重新设置红包
							if (redPacketList != null && redPacketList.size() > 0) {
								// reset redpacket row
								viewHolder.toinvest_tv_redpacket.setText("");
								viewHolder.toinvest_tv_redpacket.setTextColor(
										getResources().getColor(R.color.read_pack_sy));
								viewHolder.toinvest_tv_redpacket
										.setCompoundDrawablesWithIntrinsicBounds(0, 0,
												R.drawable.arrow_right, 0);
							} else {
								// 不可用
								viewHolder.toinvest_tv_redpacket.setText("");
								viewHolder.toinvest_tv_redpacket.setTextColor(getResources()
										.getColor(R.color.read_pack_not_sy));
							}
						}
					}

				} else {
					ToastUtil.showToast("");
				}
			}
		});
		RequestManager.getInstance().execute(requestParams);

	}

	private void initViews() {
		// Prefills the amount field from the "money" extra when that extra is not empty.
		if (!initialMoney.isEmpty()) {
			viewHolder.toinvest_et_money.setText(initialMoney);
		}

		if (category == 2) {
			viewHolder.toinvest_tv_yys.setVisibility(View.VISIBLE);
			viewHolder.toinvest_tv_protocol1.setVisibility(View.GONE);
			viewHolder.toinvest_tv_protocol2.setVisibility(View.GONE);
		} else {
			viewHolder.toinvest_tv_yys.setVisibility(View.GONE);
			viewHolder.toinvest_tv_protocol1.setVisibility(View.VISIBLE);
			viewHolder.toinvest_tv_protocol2.setVisibility(View.VISIBLE);
		}
		if(redPacket!=null){
			// Fixed ARGB highlight colour that marks an applied packet or coupon; the same literal
			// is used wherever one is applied.
			viewHolder.toinvest_tv_redpacket.setTextColor(0xfffc7001);
			viewHolder.toinvest_tv_redpacket.setText(redPacket.getPacketValue()+"");
		}
		// hide/show views
		switch (investType) {
			case 1:
				if (canUseHongBao) {
					viewHolder.toinvest_ll.setVisibility(View.VISIBLE);
				} else {
					viewHolder.toinvest_ll.setVisibility(View.GONE);
				}
				break;
			case 2:
				viewHolder.toinvest_ll.setVisibility(View.GONE);
				break;
			case 3:
				viewHolder.toinvest_ll.setVisibility(View.VISIBLE);
				break;

			default:
				break;
		}
		viewHolder.toinvest_tv_productname.setText(productName+"");
		// With directional set to 1, doInvest also requires the password typed in this row.
		if(directional==1){
			// 定向密码
			viewHolder.toinvest_ll_dx.setVisibility(View.VISIBLE);
		}else{
			viewHolder.toinvest_ll_dx.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 查询红包使用条件
	 */
	private void loadRedPacketNum(){
		// Stores redNum and redPacketMoneyLimit from the response; the packet row click handler
		// and submitWithRedPacket read them later.
		HashMap<String, String> params = UserParams.getUserIdParams();
		params.put("borrowId", borrowId);
		RequestParams2 requestParams = new RequestParams2();
		requestParams.setSignedUrl("index/checkRedPackeUseNumb.html",params);
		requestParams.setCallback(new ResultCallback() {
			
			@Override
			public void onResult(String result) {
				JsonResult jsonResult=new JsonResult(result);
				if(jsonResult.isSuccess()){
					String data=jsonResult.getData();
					redNum=Integer.valueOf(jsonResult.getValue(data, "redNum"));
					redPacketMoneyLimit=Integer.valueOf(jsonResult.getValue(data, "moneyLimit"));
				}else{
					ToastUtil.showToast(jsonResult.getMessage());
				}
			}
		});
		RequestManager.getInstance().execute(requestParams);
	}
	
	private void openRedPacketChooser() {

		// 获取用户输入的金额作为参数，传给红包选择页，检查可用红包
		moneyInput = viewHolder.toinvest_et_money.getText().toString().trim();
		Intent intent = new Intent();
		intent.putExtra("money", moneyInput);
		// Current ids and codes are passed so the chooser can show the present selection; its
		// answer arrives in onActivityResult under request code 1.
		intent.putExtra("hbList", redPacketIds);
		intent.putExtra("hbcodeList", redPacketCodes);
		intent.putExtra("uuid",uuid);
		intent.putExtra("",borrowId);
		intent.putExtra("timeLimit",timeLimit);
		intent.putExtra("borrowTimeType",borrowTimeType);
		intent.putExtra("redNum", redNum);
		ActivityUtils.startActivity(getActivity(), RedPacketChooseAct.class, intent, 1);
	}

	/**
	 * 检查是否满足红包使用条件，满足则继续提交投资
	 */
	private void checkRedPacketValid() {
		// Asks the server whether the chosen packets fit this amount; only a "bool" value of true
		// moves on to submitWithRedPacket.
		HashMap<String, String> params = UserParams.getUserIdParams();
		params.put("borrowId", borrowId);
		// Despite the method name, this is the comma-joined packet ids, or the entry packet's code
		// when no ids are held.
		params.put("codes", getRedPacketCodes());
		params.put("money", viewHolder.toinvest_et_money.getText().toString());
		RequestParams2 requestParams = new RequestParams2();
		requestParams.setSignedUrl("index/checkRedPackeInfo.html", params);
		requestParams.setCallback(new ResultCallback() {

			@Override
			public void onResult(String result) {
				JsonResult jsonResult = new JsonResult(result);
				if (jsonResult.isSuccess()) {
					String data = jsonResult.getData();
					// Boolean.parseBoolean yields false for anything other than "true" in any
					// letter case, so a missing value shows the message instead of submitting.
					boolean canUse = Boolean.parseBoolean(jsonResult.getValue(data,
							"bool"));
					if (canUse) {
						submitWithRedPacket();
					} else {
						showMessage(jsonResult.getValue(data, ""));
					}
				} else {
					ToastUtil.showToast("");
				}
			}
		});
		RequestManager.getInstance().execute(requestParams);
	}

	private void setListeners() {
		// button
		viewHolder.toinvest_btn.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ApiClient.sendClickStatistics("", "", "");
				// The same handler serves every product type; doInvest picks the route from
				// investType.
				doInvest(investType);

			}
		});
		// 红包
		viewHolder.toinvest_ll_redpacket.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				ApiClient.sendClickStatistics("", "", "");
				// Checks run in this order: no packets, then an empty or zero amount, then an
				// amount below every packet limit, then an amount below redPacketMoneyLimit.
				// Example: limits 100 and 500, amount 300, redPacketMoneyLimit 200 opens the
				// chooser.
				if (redPacketList == null || redPacketList.size() < 1) {
					showMessage("");
				} else {
					// 检查用户是否输入了金额
					if (viewHolder.toinvest_et_money.getText().toString()
							.trim().equals("0")
							|| viewHolder.toinvest_et_money.getText().toString()
									.trim().equals("")) {
						showMessage("");
					} else {
						if (!canUseRedPacket(Double
								.valueOf(viewHolder.toinvest_et_money
										.getText().toString().trim()))) {
							showMessage("" + getMinRedPacketLimit() + "元,才可使用红包!");
						 } else if (Double.valueOf(viewHolder.toinvest_et_money
								.getText().toString().trim()) < redPacketMoneyLimit) {
							// Built once on first use with the limit known at that moment, then
							// reused on later clicks.
							if(minInvestDialog==null){
								minInvestDialog=dialogBuilder.showHint(getActivity(), new OnClickListener() {
									
									@Override
									public void onClick(View v) {
										minInvestDialog.dismiss();
									}
								}, "最小投资金额"+redPacketMoneyLimit+"元可使用红包",true);
							}
							minInvestDialog.show();
						} else {
							openRedPacketChooser();
						}
					}
				}
			}
		});
		
		viewHolder.toinvest_ll_uprate.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Opens only when the server reported at least one coupon; the chosen coupon
				// returns under request code 3.
				if(hasUpRate){
					Intent intent=new Intent();
					intent.putExtra("ticketId", rateCouponId);
					intent.putExtra("bean", upRateList);
					ActivityUtils.startActivity(getActivity(), TicketChooseAct.class, intent, 3);
				}
				
			}
		});
		//继续投资或退出
		viewHolder.toinvest_ll_continue.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Paired with the quit handler: quit sets continueInvest false and choiceMade
				// true, this handler flips both back, and each swaps the two images.
				if(choiceMade){
					//已作出过选择
					continueInvest=!continueInvest;
					choiceMade=(!choiceMade);
					viewHolder.toinvest_iv_continue.setImageResource(R.drawable.choice);
					viewHolder.toinvest_iv_quit.setImageResource(R.drawable.no_choice);
				}
			}
		});
		
		viewHolder.toinvest_ll_quit.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Acts only while continueInvest is still true, so a second quit click changes
				// nothing.
				if(continueInvest){
					continueInvest=!continueInvest;
					choiceMade=(!choiceMade);
					viewHolder.toinvest_iv_continue.setImageResource(R.drawable.no_choice);
					viewHolder.toinvest_iv_quit.setImageResource(R.drawable.choice);
				}
			}
		});
		
		viewHolder.toinvest_tv_protocol1.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Each protocol link builds a page URL from an empty parameter bean and shows it
				// in the web view.
				SNoBean bean = new SNoBean();
				Intent intent = new Intent();
				intent.putExtra("title", "");
				intent.putExtra("url", ApiClient.buildUrl("protocol/manage_protocol.html", bean));
				ActivityUtils.startActivity(getActivity(),WebViewMarkAct.class, intent, 1);
			}
		});
		
		viewHolder.toinvest_tv_protocol2.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SNoBean bean = new SNoBean();
				Intent intent = new Intent();
				intent.putExtra("title", "");
				intent.putExtra("url", ApiClient.buildUrl("protocol/risk_protocol.html", bean));
				ActivityUtils.startActivity(getActivity(),WebViewMarkAct.class, intent, 1);
			}
		});
		viewHolder.toinvest_tv_yys.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				SNoBean bean = new SNoBean();
				Intent intent = new Intent();
				intent.putExtra("title", "");
				intent.putExtra("url", ApiClient.buildUrl("protocol/risk_MonthUpprotocol.html", bean));
				ActivityUtils.startActivity(getActivity(),WebViewMarkAct.class, intent, 1);
			}
		});

	}



	/**
	 * 获取投资前数据
	 */

	private void loadToInvestInfo() {
		SToInvestBean bean = new SToInvestBean();
		bean.setId(borrowId);
		bean.setUuid(uuid);
		ApiClient.postRequestWithCallback("invest/toInvest.html", bean,
				RToInvestBean.class, new JsonRequestTask<RToInvestBean>(
						getActivity()) {

					@Override
					protected void onSuccess(RToInvestBean response, int resultCode) {
						// 103 and 106 refresh the token and repeat this same request; 104 shows a
						// reused locked-account dialog; 210 and 222 show hints that close the
						// screen when dismissed; 9999 stores the limits; any other code is
						// ignored.
						switch (resultCode) {
							case 103:
							case 106:
								refreshUserToken(new RefreshCallback() {

									@Override
									public void onRefreshed() {
										loadToInvestInfo();
									}
								});
								break;
							case 104:
								if (retryDialog == null) {
									// Created once and shown again only if it is not already on
									// screen, so repeated 104 answers do not stack dialogs.
									retryDialog = dialogBuilder.showAccountLockedDialog(getActivity());
								}
								if (!retryDialog.isShowing()) {
									retryDialog.show();
								}
								break;
							case 210:
								// 需要进行实名认证
								realNameDialog = dialogBuilder.showHint(getActivity(),
										new OnClickListener() {

											@Override
											public void onClick(View v) {
												realNameDialog.dismiss();
											}
										}, "请先进行实名认证", false);
								// Touching outside cannot cancel it, so the dismiss listener that
								// finishes the activity runs only through the dialog's own button
								// or dismissal.
								realNameDialog.setCanceledOnTouchOutside(false);
								realNameDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

									@Override
									public void onDismiss(DialogInterface dialog) {
										ActivityUtils.finishActivity(getActivity());

									}
								});
								realNameDialog.show();
								break;
							case 222:
								unsupportedDialog = dialogBuilder.showHint(getActivity(),
										new OnClickListener() {

											@Override
											public void onClick(View v) {
												unsupportedDialog.dismiss();

											}
										},  "仅限未投资过该标的用户购买", false);
								unsupportedDialog.setCanceledOnTouchOutside(false);
								unsupportedDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

									@Override
									public void onDismiss(DialogInterface dialog) {
										ActivityUtils.finishActivity(getActivity());

									}
								});
								unsupportedDialog.show();
								break;
							case 9999:
								// These values feed every check in doInvest; until this answer
								// arrives they are all 0.
								useMoney = response.getUse_money();
								viewHolder.toinvest_tv_usemoney.setText("可用余额(元)："+response.getUse_money());
								mostAccount = response.getMost_account();
								lowestAccount = response.getLowest_account();
								accountWait = response.getAccount_wait();
								availableMoney = response.getUse_money();
								tenderSum = response.getTenderSum();
								//红包
								if(response.getRed_envelope_count()==0){
									//从红包处进入
									if(redPacket!=null){
										viewHolder.toinvest_tv_redpacket.setTextColor(0xfffc7001);
										viewHolder.toinvest_tv_redpacket.setText(redPacket.getPacketValue()+"");
									}
								}else{
									if(redPacket!=null){
										viewHolder.toinvest_tv_redpacket.setTextColor(0xfffc7001);
										viewHolder.toinvest_tv_redpacket.setText(redPacket.getPacketValue()+"");
									}
								}
								//加息券
								if(response.getUp_rate_count()==0){
									viewHolder.toinvest_tv_uprate.setText("未使用加息券");
								}else{
									viewHolder.toinvest_tv_uprate.setText("");
									viewHolder.toinvest_tv_uprate.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.arrow_right,0);
									// Turns on the coupon row's click handler.
									hasUpRate=true;
								}
								// The list is wrapped in one bean so it can be handed to the
								// coupon chooser as a single extra.
								upRateList=new UpRateListBean();
								upRateList.setList(response.getUp_rate_list());
								//红包比例
								redPacketRate=response.getTenderRedpackageRate();
								break;

							default:
								break;
						}
					}
					

				});
	}

	/**
	 * 提交投资数据
	 */
	private void doInvest(int type) {
		// Repeated taps in quick succession are dropped here before any validation.
		if(ToastUtil.isFastClick()){
			return;
		}
		investMoney = ToastUtil.formatMoney(viewHolder.toinvest_et_money.getText().toString().trim());
		if (ToastUtil.formatInput(investMoney).isEmpty()) {
			showMessage("");
			return;
		}
		if(directional==1){
			//判断定向密码是否输入
			dxPassword=viewHolder.toinvest_et_dx.getText().toString().trim();
			// Checked only for directional products; the password is later copied into the tender
			// request.
			if(dxPassword.isEmpty()){
				showMessage("");
				return;
			}
		}
		// Rules are tried in order and the first failure shows a message and submits nothing.
		// Example: balance 1000, lowest 100, remaining 5000, amount 50 fails the minimum rule;
		// amount 1200 with no packet fails the balance rule.
		if (Double.valueOf(investMoney) <= 0) {
			showMessage("买入金额必须大于0");
		} else if (Double.valueOf(investMoney)>availableMoney+Double.valueOf(redPacketMoney)) {
			showMessage("可用余额不足");
		} else if (Double.valueOf(investMoney) <lowestAccount && lowestAccount<=accountWait) {
			showMessage("买入金额不能小于最低起投金额");
		} else if (Double.valueOf(investMoney) <= Double.valueOf(redPacketMoney)) {
			showMessage("买入金额必须大于红包金额");
		}else if (Double.valueOf(investMoney) > useMoney) {
			showMessage("买入金额大于可用余额请重新输入");
		} else if (accountWait < lowestAccount && Double.valueOf(investMoney) != accountWait) {
			showMessage("当前买入金额必须为" + accountWait + "");
		} else if (mostAccount != 0 && Double.valueOf(investMoney) > mostAccount) {
			showMessage("买入金额不能大于最大买入金额" + mostAccount + "");
		} else if (mostAccount != 0 && (Double.valueOf(investMoney)+tenderSum) > mostAccount) {
			showMessage("买入金额不能大于最大金额" + mostAccount + "元，还可购买" + (mostAccount-tenderSum) + "");
		}  else if (Double.valueOf(investMoney) > accountWait) {
			showMessage("买入金额不能大于剩余买入金额" + accountWait + "");
		}else if(!redPacketMoney.equals("0")
				&&Double.valueOf(redPacketMoney)>(int)(Double.valueOf(investMoney)*redPacketRate)){
			showMessage("红包使用金额不得超过"+(int)(Double.valueOf(investMoney)*redPacketRate)+"");
		} 
		else {
			// Type 1 decides from the packet row's text whether a packet is in use: a numeric
			// value goes through the server check first, anything else submits directly.
			switch (type) {
				case 1:
					String red = viewHolder.toinvest_tv_redpacket.getText()
							.toString();
					if (red.contains("")) {
						red = red.replace("", "");
					}
					// Drops the fractional part, so a displayed "10.0" becomes "10" before the
					// numeric test.
					if (red.contains(".")) {
						red = red.substring(0, red.indexOf("."));
					}
					if (NumberUtils.isNumeric(red)) {
						// 使用了红包，则需要经过一次服务器验证
						checkRedPacketValid();
					} else {

						submitWithRedPacket();
					}
					break;
				case 2:
					// Amount and uuid are encoded into the purchase URL; the page reports back
					// under request code 2.
					SDoInvest2Bean bean = new SDoInvest2Bean();
					bean.setMoney(investMoney);
					bean.setUuid(uuid);
					Intent intent = new Intent();
					intent.putExtra("title", "");
					intent.putExtra("url", ApiClient.buildUrl(
							"additional/finanCurrent/buyFinance.html", bean));
					ActivityUtils.startActivity(getActivity(), WebViewMarkAct.class, intent, 2);
					break;
				case 3:
					SDoInvest2Bean bean2 = new SDoInvest2Bean();
					bean2.setMoney(investMoney);
					bean2.setUuid(uuid);
					// 检查是否使用红包或加息券
					if(redPacketIds.size()!=0){
						String enStr="";
						for(int index=0;index<redPacketIds.size();index++){
							if(index==0){
								enStr=String.valueOf(redPacketIds.get(index));
							}else{
								enStr+=","+String.valueOf(redPacketIds.get(index));
							}
						}
						System.out.println(enStr);
						bean2.setRedEnvelopeStr(enStr);
					}
					if(rateCouponId!=0){
						bean2.setRateInterestId(String.valueOf(rateCouponId));
					}
					intent = new Intent();
					intent.putExtra("title", "");
					intent.putExtra("url", ApiClient.buildUrl(
							"additional/finanTerm/buyFinance.html", bean2));
					ActivityUtils.startActivity(getActivity(), WebViewMarkAct.class, intent, 2);
					break;

				default:
					break;
			}
		}

	}

	private void showMessage(String message) {
		// A dialog still on screen is closed first, so at most one message dialog is visible at a
		// time; each call builds a new one.
		if (messageDialog != null && messageDialog.isShowing()) {
			messageDialog.dismiss();
		}
		messageDialog = dialogBuilder.showHint(getActivity(), new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				messageDialog.dismiss();
			}
		}, message,false);
		messageDialog.show();
	}

	private boolean canUseRedPacket(double invest) {
		// True when the amount reaches at least one packet's limit: limits [50, 200] and amount
		// 100 give true at the first entry.
		boolean result = false;
		if (redPacketList == null || redPacketList.size() < 1) {
			result = false;
		} else {
			for (int i = 0; i < redPacketList.size(); i++) {
				if (invest >= redPacketList.get(i).getPacketLimit()) {
					result = true;
					break;
				}
			}
		}
		return result;
	}

	/**
	 * 返回红包列表中最小可使用红包的限额值
	 */
	private int getMinRedPacketLimit() {
		// Valid only on a non-empty list; its single caller checks that first, and the ascending
		// sort makes index 0 the smallest limit.
		return redPacketList.get(0).getPacketLimit();
	}

	/**
	 * 获取选中的红包码
	 */
	private String getRedPacketCodes() {
		// Joins the held ids with commas, [12, 7, 30] giving "12,7,30" and one id giving just that
		// id; with no ids it falls back to the entry packet's code, or "" when there is none.
		String code = "";
		StringBuffer buffer = new StringBuffer();
		// 使用新的变量来存储红包，没有则使用上一个界面传入的变量
		if (redPacketIds == null || redPacketIds.size() < 1) {
			if (redPacket != null) {
				code = redPacket.getPacketCode();
			} else {
				code = "";
			}
		} else {

			if (redPacketIds.size() > 0) {
				if (redPacketIds.size() == 1) {
					code += String.valueOf(redPacketIds.get(0));
				} else {

					for (int i = 0; i < redPacketIds.size(); i++) {
						buffer.append(redPacketIds.get(i));
						// 最后一位不用加逗号
						if (i < redPacketIds.size() - 1) {
							buffer.append(",");
						}
					}
					code = buffer.toString();
				}
			} else {
				code = "";
			}
		}
		return code;
	}
	/**
	 * Filled by submitWithRedPacket and read inside the token refresh callback, so it must be
	 * assigned before refreshTokenThenInvest runs.
	 */
	private SDoInvest3Bean investBean;
	
	
	
	
	/**
	 * 组装投资请求参数，然后刷新token并投标
	 */
	private void submitWithRedPacket() {
		// Each submission starts from a fresh bean, so fields from an earlier attempt never carry
		// over.
		investBean = new SDoInvest3Bean();
		investBean.setTenderType("3");
		investBean.setMoney(investMoney);
		investBean.setUuid(uuid);
		if(directional==1){
			investBean.setPwd(dxPassword);
		}
		String red = viewHolder.toinvest_tv_redpacket.getText()
				.toString();
		if (red.contains("")) {
			red = red.replace("", "");
		}
		if (red.contains(".")) {
			red = red.substring(0, red.indexOf("."));
		}
		// A non-numeric packet row means no packet; otherwise ids from the chooser are preferred
		// over the entry packet. Both branches stop without submitting when the amount is below
		// redPacketMoneyLimit.
		if (StringUtils.isEmpty(red) || !NumberUtils.isNumeric(red)) {
		} else if (redPacketIds.size() != 0) {
			if (Double.valueOf(investMoney) < redPacketMoneyLimit) {
				showMessage("该标投资金额须大于" + redPacketMoneyLimit
						+ "元才能使用红包");
				return;
			}
			String codeStr = "";
			for (int i = 0; i < redPacketIds.size(); i++) {
				if (i == 0) {
					codeStr = String.valueOf(redPacketIds.get(i));
				} else {
					codeStr += "," + String.valueOf(redPacketIds.get(i));
				}
			}
			investBean.setRedEnvelopeStr(codeStr);
		} else if (redPacket != null) {
			if (Double.valueOf(investMoney) < redPacketMoneyLimit) {
				showMessage("该标投资金额须大于" + redPacketMoneyLimit
						+ "元才能使用红包");
				return;
			}
			// The entry packet contributes its serial as the code and its id as the envelope
			// string.
			investBean.setPacketCodes(redPacket.getPacketSerial());
			investBean.setRedEnvelopeStr(redPacket.getId());
		}
		// When codes are held they replace any code set above; the entry packet's serial was
		// seeded into this list, so for it the value matches.
		if(redPacketCodes.size()!=0){
			String codeStr="";
			for (int i = 0; i < redPacketCodes.size(); i++) {
				if (i == 0) {
					codeStr = String.valueOf(redPacketCodes.get(i));
				} else {
					codeStr += "," + String.valueOf(redPacketCodes.get(i));
				}
			}
			investBean.setPacketCodes(codeStr);
		}
		if(rateCouponId!=0){
			investBean.setRateInterestId(String.valueOf(rateCouponId));
		}
		// The token is refreshed only after the bean is complete, because the refresh callback
		// builds the tender URL from it.
		refreshTokenThenInvest();
	}

	


	

	/**
	 * 先刷新token，再进行投标操作
	 */
	private void refreshTokenThenInvest() {
		SRefreshTokenBean bean = new SRefreshTokenBean();
		// The refresh token comes from the stored user info saved by the last login or refresh.
		bean.setRefresh_token(LocalDataStore.getInstance()
				.loadOrDefault(RUserInfoBean.class, null).getRefresh_token());

		ApiClient.postRequest("user/refreshToken.html", bean,
				new JsonCallback(getActivity()) {

					@Override
					protected void onResponse(JSONObject response, int resultCode) throws JSONException {
						// On 9999 the new tokens are stored, keeping the saved username, and a
						// reduced copy holding only username and refresh token is saved
						// separately; the tender page then opens under request code 2.
						if (resultCode == 9999) {

							RUserInfoBean info = new RUserInfoBean();
							info.setExpires_in(response.getInt("expires_in"));
							info.setOauth_token(response
									.getString("oauth_token"));
							info.setRefresh_token(response
									.getString("refresh_token"));
							info.setUser_id(response.getInt("user_id"));
							info.setUsername(LocalDataStore.getInstance()
									.loadOrDefault(RUserInfoBean.class, null)
									.getUsername());
							LocalDataStore.getInstance().setUserInfo(info);

							RUserInfoBean info2 = new RUserInfoBean();
							info2.setUsername(info.getUsername());
							info2.setRefresh_token(info.getRefresh_token());
							LocalDataStore.getInstance().saveObject(info2);

							Intent intent = new Intent();
							intent.putExtra("title", "");
							intent.putExtra(
									"url",
									ApiClient.buildUrl(
											"invest/tender.html",
											investBean));
							// Flags the packet list screen to reload, since a packet from it is
							// being spent.
							if (redPacket != null) {
								ReadPacketFragment.needReload = true;
							}
							ActivityUtils.startActivity(getActivity(), WebViewMarkAct.class, intent, 2);
						} else {
							// 用户在别处登录，跳转至登录
							LocalDataStore.getInstance().setUserInfo(
									(RUserInfoBean) null);
							LocalDataStore.getInstance().removeObject(
									FingerPasswordBean.class);
							dialogBuilder.showHint(getActivity(),
									new OnClickListener() {

										@Override
										public void onClick(View v) {
											Intent intent = new Intent();
											intent.putExtra("type",
													"lockfailure");
											ActivityUtils
													.startActivityAndFinish(
															getActivity(),
															LoginAct.class,
															intent);
											getActivity().overridePendingTransition(
													R.anim.slide_up,
													R.anim.slide_down);
										}
									}, "您的账号在别处登录，请重新登录", false).show();

						}

					}
				});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// 处理红包使用情况

		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			redPacketIds = data.getIntegerArrayListExtra("hbList");
			redPacketCodes = data.getStringArrayListExtra("hbcodeList");
			redPacketMoney = String.valueOf(data.getDoubleExtra("money", 0));

			redPacket = null;

			if (redPacketIds.size() == 0) {
				redPacketMoney = "0";
				viewHolder.toinvest_tv_redpacket
						.setCompoundDrawablesWithIntrinsicBounds(0, 0,
								R.drawable.arrow_right, 0);
				viewHolder.toinvest_tv_redpacket.setTextColor(getResources()
						.getColor(R.color.read_pack_sy));
				viewHolder.toinvest_tv_redpacket.setText("");
			} else {
				// Shows the total in double form, for example 15.0.
				viewHolder.toinvest_tv_redpacket.setText(redPacketMoney
						+ "");
				viewHolder.toinvest_tv_redpacket
						.setTextColor(0xfffc7001);
			}
		}
		//从投资页面返回
		if(requestCode==2&& resultCode == Activity.RESULT_OK){
			Intent intent=new Intent();
			intent.putExtra("type", 3);
			//结束当前页面并返回结果
			ActivityUtils.finishWithResult(getActivity(), intent);
		}

		if (requestCode == 3 && resultCode == Activity.RESULT_OK) {
			// Coupon id 0 means none was chosen; the stored percent is then reset and only a
			// non-zero id is sent with the tender.
			rateCouponId = data.getIntExtra("ticketId", 0);
			upRatePercent = data.getStringExtra("upApr");

			if (rateCouponId == 0) {
				upRatePercent = "0";
				viewHolder.toinvest_tv_uprate.setCompoundDrawablesWithIntrinsicBounds(0, 0,
						R.drawable.arrow_right, 0);
			} else {
				viewHolder.toinvest_tv_uprate.setText(upRatePercent+ "%");
				viewHolder.toinvest_tv_uprate.setTextColor(0xfffc7001);

			}
		}
		super.onActivityResult(requestCode, resultCode, data);

	}

	
	/**
	 * Raw Comparator that casts both arguments to packet info and orders them ascending by limit.
	 */
	private class RedPacketComparator implements Comparator {

		@Override
		public int compare(Object o1, Object o2) {
			return compareByPacketLimit((ReadJuanInfo) o1,(ReadJuanInfo) o2);
		}
		
		public int compareByPacketLimit(ReadJuanInfo red1,ReadJuanInfo red2){
			// Subtracting the limits gives a negative, zero or positive result: limits 500 and 100
			// give 400, so the 100 packet sorts first.
			return red1.getPacketLimit()-red2.getPacketLimit();
		}
		
	}

	

}
