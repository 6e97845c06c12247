/*
 * Lets the user pick red packets for an investment and returns the choice to the calling activity.
 * Setup reads the prior selection, loan parameters and the limit redNum from the intent, hides the
 * list, wires listeners, then requests usable packets. The response code decides between
 * refreshing the token and retrying, showing a locked dialog, showing an empty message, or filling
 * redPackets. Taps toggle a packet's choose flag within the limit. The button gathers the chosen
 * ids, serials and total value, returning them at once when none are chosen, or otherwise after a
 * server check.
 */
package com.rd.app.activity.fragment.product;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.download.ResultCallback;
import com.alsanex.main.json.JsonResult;
import com.alsanex.main.util.UserParams;
import com.rd.act.adapter.RedPacketChooseAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RNewRedpacketBean;
import com.rd.app.bean.r.RNewRedpacketBean.RedPacket2;
import com.rd.app.bean.s.SRedPacketChooseBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_redpacketchoose;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NewRedPacketChooseFrag extends BasicFragment<Frag_redpacketchoose>{
	
	/**
	 * Holds the single hint dialog, which showMessage replaces on each call.
	 */
	private Dialog messageDialog;
	
	private String uuid;
	
	private String timeLimit;
	
	private String borrowTimeType;
	
	private String borrowId;
	
	private String money;
	
	/**
	 * The adapter is built with this instance, so it is cleared and refilled in place rather than
	 * reassigned.
	 */
	private List<RedPacket2> redPackets = new ArrayList<RedPacket2>();

	private RedPacketChooseAdapter adapter;

	/**红包最多可使用个数*/
	private int redNum;
	/**已选择红包个数*/
	private int selectedCount = 0;
	/**选择红包集合*/
	private ArrayList<Integer> selectedIds = new ArrayList<Integer>();
	/**选择红包集合*/
	private ArrayList<String> selectedCodes = new ArrayList<String>();
	/**选择红总金额*/
	private double totalMoney;


	/**
	 * Created on first need, then only reshown.
	 */
	private Dialog lockedDialog;
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "", null);
		// These lists replace the field initializers, and the ids decide which loaded packets
		// start chosen.
		selectedIds = getActivity().getIntent().getIntegerArrayListExtra("hbList");
		selectedCodes = getActivity().getIntent().getStringArrayListExtra("hbcodeList");
		uuid = getActivity().getIntent().getStringExtra("uuid");
		borrowId = getActivity().getIntent().getStringExtra("");
		timeLimit = getActivity().getIntent().getStringExtra("timeLimit");
		borrowTimeType = getActivity().getIntent().getStringExtra("borrowTimeType");
		money = getActivity().getIntent().getStringExtra("money");
		// Defaults to -1 when the extra is absent, which blocks choosing any new packet in the tap
		// handler.
		redNum = getActivity().getIntent().getIntExtra("redNum", -1);
		// Hiding both views first means nothing shows until the response picks a state.
		hideEmptyViews();
		setupListeners();
		loadRedPackets();
	}
	
	private void hideEmptyViews(){
		viewHolder.redpacketchoose_ll.setVisibility(View.GONE);
		viewHolder.redpacketchoose_tv.setVisibility(View.GONE);
	}
	
	private void setupListeners(){
		// The adapter must exist before setAdapter below and before loadRedPackets calls
		// notifyDataSetChanged.
		adapter = new RedPacketChooseAdapter(getActivity(), redPackets);
		viewHolder.redpacketchoose_lv.setOnItemClickListener(new OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
									int arg2, long arg3) {
				// Choosing needs selectedCount below redNum, and redNum 0 means no limit.
				// Unchoosing is always allowed. For example, with redNum 2 and two chosen, tapping
				// a third shows the message and leaves its flag unchanged.
				boolean b = redPackets.get(arg2).isChoose();
				if(!b){
					if(selectedCount<redNum||redNum==0){
						selectedCount++;
					}else{
						showMessage("超过该标的红包使用个数");
						return;
					}
				}else{
					selectedCount--;
				}
				redPackets.get(arg2).setChoose(!b);
				adapter.notifyDataSetChanged();
			}
		});
		viewHolder.redpacketchoose_lv.setAdapter(adapter);
		viewHolder.redpacketchoose_btn.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Totals and lists are rebuilt from the choose flags on each press, so repeated
				// presses do not accumulate.
				totalMoney = 0.0;
				selectedIds.clear();
				selectedCodes.clear();
				for(RedPacket2 red : redPackets){
					if(red.isChoose()){
						selectedIds.add(red.getId());
						selectedCodes.add(red.getPacketSerial());
					totalMoney += red.getPacketValue() ;
					}
				}
				// An empty choice skips the server check and returns empty lists with money 0.0.
				if(selectedIds.size()<1){
					Intent intent = new Intent();
					intent.putExtra("hbList", selectedIds);
					intent.putExtra("hbcodeList", selectedCodes);
					intent.putExtra("money", totalMoney);
					ActivityUtils.finishWithResult(getActivity(), intent);
				}else{
					verifyAndReturn();
				}
			}
		});
	}
	
	/**
	 * Fetches only page 1 of usable packets for this loan and amount.
	 */
	private void loadRedPackets(){
		SRedPacketChooseBean sRedPackeetBean = new SRedPacketChooseBean();
		sRedPackeetBean.setBorrowTimeType(borrowTimeType);
		sRedPackeetBean.setUuid(uuid);
		sRedPackeetBean.setTimeLimit(timeLimit);
		sRedPackeetBean.setBorrowId(borrowId);
		sRedPackeetBean.setPage(1);
		sRedPackeetBean.setMoney(money);
		ApiClient.postRequestWithCallback("index/selectUsableUserRedPacketList.html", sRedPackeetBean, RNewRedpacketBean.class, new JsonRequestTask<RNewRedpacketBean>(getActivity()) {
			@Override
			protected void onSuccess(RNewRedpacketBean result, int responseCode) {
				switch (responseCode) {
					case 103:
					case 106:
						// For codes 103 and 106, the token is refreshed and the same request is
						// issued again once that finishes.
						refreshUserToken(new RefreshCallback() {
							
							@Override
							public void onRefreshed() {
								loadRedPackets();
							}
						});
						break;
					case 104:
						if(lockedDialog==null){
							lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
						}
						if(!lockedDialog.isShowing()) {
							lockedDialog.show();
						}
						break;
					case 9995:
						// For code 9995, the list stays hidden and the no-packets message is
						// shown.
						viewHolder.redpacketchoose_ll.setVisibility(View.GONE);
						viewHolder.redpacketchoose_tv.setText("您没有满足使用条件的红包");
						viewHolder.redpacketchoose_tv.setVisibility(View.VISIBLE);
						break;
					case 9999:
						// Packets whose id is in the prior selection are marked chosen and
						// counted, so the limit includes them.
						redPackets.clear();
						for(RedPacket2 red : result.getRed_envelope_list()){
							if(selectedIds.contains(red.getId())){
								selectedCount++;
								red.setChoose(true);
							}else{
								red.setChoose(false);
							}
							redPackets.add(red);
						}
						adapter.notifyDataSetChanged();
						viewHolder.redpacketchoose_ll.setVisibility(View.VISIBLE);
						// The list container is shown even when empty, with the message beside it.
						if(redPackets.size()<1){
							viewHolder.redpacketchoose_tv.setText("您没有满足使用条件的红包");
							viewHolder.redpacketchoose_tv.setVisibility(View.VISIBLE);
						}
						break;
					default:
						break;
				}
			}
		});
	}
	
	/**
	 * 提示信息框方法
	 * @param message
	 */
	private void showMessage(String message){
		// Dismissing the old dialog keeps at most one hint visible.
		if(messageDialog!=null && messageDialog.isShowing()){
			messageDialog.dismiss();
		}
		messageDialog = dialogBuilder.showHint(getActivity(), new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				messageDialog.dismiss();
			}
		}, message, false);
		messageDialog.show();
	}
	
	private void verifyAndReturn(){
		HashMap<String, String> params = UserParams.getUserIdParams();
		params.put("borrowId", borrowId);
		params.put("money", money);
		// The server receives the comma-joined packet ids, not the serials.
		params.put("codes", joinSelectedIds());
		RequestParams2 rp = new RequestParams2();
		rp.setSignedUrl("index/checkRedPackeInfo.html", params);
		rp.setCallback(new ResultCallback() {
			@Override
			public void onResult(String json) {
				JsonResult result = new JsonResult(json);
				if(result.isSuccess()){
					// Boolean.parseBoolean treats anything but "true" (ignoring case), including
					// null, as false, which leads to the message branch.
					if(Boolean.parseBoolean(result.getValue(result.getData(), "bool"))){
						Intent intent = new Intent();
						intent.putExtra("hbList", selectedIds);
						intent.putExtra("hbcodeList", selectedCodes);
						intent.putExtra("money", totalMoney);
						ActivityUtils.finishWithResult(getActivity(), intent);
					}else{
						showMessage(result.getValue(result.getData(), ""));
					}
				}else{
					// A result that is not a success only shows a toast, and the screen stays
					// open.
					ToastUtil.show("");
				}
			}
		});
		// The callback is attached before submit, so the response always has a handler.
		RequestManager.getInstance().submit(rp);
	}
	
	/**
	 * 将集合转换为字符拼接
	 * @return
	 */
	private String joinSelectedIds(){
		// Joins the ids with commas, e.g. [5, 9, 12] gives "5,9,12" and [7] gives "7". A null or
		// empty list gives "".
		String codesStr = "";
		StringBuffer sb = new StringBuffer();
		if(selectedIds!=null && selectedIds.size()>=1){
			if(selectedIds.size()>0){
				if(selectedIds.size()==1){
					codesStr+=String.valueOf(selectedIds.get(0));
				}else{
					for(int i=0; i<selectedIds.size(); i++){
						sb.append(selectedIds.get(i));
						if(i<selectedIds.size()-1){
							sb.append(",");
						}
					}
					codesStr = sb.toString();
				}
			}
		}
		return codesStr;
	}
	
}
