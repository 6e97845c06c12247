/*
 * Shows one investment's details and lets the user open its contract or apply to redeem it.
 * Amount, rate, interest and name come straight from intent extras. loadDetails then fetches
 * borrow data and stores its id, category, user id, status, prompt and contract URL in fields used
 * by the contract click. The redeem button appears only when the redeemStatus extra is 0.
 * Confirming the dialog calls applyRedeem, which on success sets the RedeemLogFrag refresh flag
 * and closes the activity.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.google.gson.Gson;
import com.alsanex.main.R;
import com.alsanex.main.util.StringUtils;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RInvestDetailsBean;
import com.rd.app.bean.r.RRedmeeBean;
import com.rd.app.bean.s.SIdBean;
import com.rd.app.bean.s.SRedmBean;
import com.rd.app.bean.s.SUidBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_investdetails;

import org.json.JSONException;
import org.json.JSONObject;

public class InvestDetailsFrag extends BasicFragment<Frag_investdetails>
        implements OnClickListener {
    private boolean initialized = true;
    /**
     * These fields are filled by the detail response; until it arrives, the ints stay 0 and the
     * strings null.
     */
    private int borrowId;
    private int category;
    private int borrowerUserId;// 投资借款人的ID
    private String prompt;
    private String contractUrl;
    private String borrowStatus;

    /**
     * Read from the "redeemStatus" extra, defaulting to 1 when absent, so the button stays hidden
     * unless the extra is exactly 0.
     */
    private int redeemStatus;
    private Dialog redeemDialog;
    /**
     * Kept as text so applyRedeem can send it as given, while parseTenderId turns it into a number
     * for the detail request.
     */
    private String tenderId;

    /**
     * Extras are read into fields before bindDetailViews uses redeemStatus, and before loadDetails
     * and applyRedeem read tenderId.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitleBar(true, "投资详情", null);
        redeemStatus=getActivity().getIntent().getIntExtra("redeemStatus",1);
        // Null when "tenderid" is missing. applyRedeem sends this value
        // unchanged.
        Bundle extras=getActivity().getIntent().getExtras();
        Object rawTenderId=extras==null?null:extras.get("tenderid");
        // Any extra type is accepted: a stored Long 42 and a String "42" both become "42".
        tenderId=rawTenderId==null?null:String.valueOf(rawTenderId);

        bindClickListeners();
        bindDetailViews();
        loadDetails();
    }

    /**
     * 绑定点击事件
     */
    private void bindClickListeners() {
        viewHolder.investdetails_contract.setOnClickListener(this);
        viewHolder.redeem_btn.setOnClickListener(this);
    }

    /**
     * 填充Intent带来的数据
     */
    private void bindDetailViews() {
        if (redeemStatus==0){
            viewHolder.redeem_btn.setVisibility(View.VISIBLE);
        }
        else{
            viewHolder.redeem_btn.setVisibility(View.GONE);
        }

        // Extras are shown as given; a missing "apr" shows "null%", because string concatenation
        // renders null as "null".
        viewHolder.investDetails_apr.setText(getActivity().getIntent().getStringExtra("apr")+"%");
        viewHolder.investDetails_money.setText(getActivity().getIntent().getStringExtra("money"));
        viewHolder.investDetails_waitInterest.setText(getActivity().getIntent().getStringExtra("interest"));
        viewHolder.investDetails_name.setText(getActivity().getIntent().getStringExtra("name"));
    }

    /**
     * 拉取详情
     */
    private void loadDetails() {
        SUidBean sUidBean=new SUidBean();
        // The detail and redeem requests both send the same "uuid" extra.
        sUidBean.setUuid(getActivity().getIntent().getStringExtra("uuid"));
        // Falls back to 1 when "tenderid" is missing or not numeric.
        sUidBean.setTenderid(parseTenderId());

        ApiClient.postRequestWithCallback("invest/borrowdetail.html",sUidBean,
                RInvestDetailsBean.class,new JsonRequestTask<RInvestDetailsBean>(){

                    @Override
                    protected void onSuccess(RInvestDetailsBean investDetailsBean, int customCode) {
                        // Only 9999 is handled; other codes leave the fields and views as they
                        // were.
                        switch (customCode){
                            case 9999://请求成功
                                viewHolder.investDetails_borrowStyle.setText(investDetailsBean.getBorrow().getBorrowStyleStr());
                                // Numbers become text by concatenation with an empty string.
                                viewHolder.investDetails_repaymentYesInterest.setText(investDetailsBean.getBorrow().getRepaymentYesInterest() + "");
                                viewHolder.investDetails_stay_interest.setText(investDetailsBean.getBorrow().getWaitInterest() + "");
                                viewHolder.investDetails_timeLimit.setText(investDetailsBean.getBorrow().getTimeLimitStr());
                                borrowStatus=investDetailsBean.getBorrow().getBstatus();
                                prompt=investDetailsBean.getBorrow().getPrompt();
                                contractUrl=investDetailsBean.getBorrow().getEsginurl();
                                borrowId=investDetailsBean.getBorrow().getId();
                                category=investDetailsBean.getBorrow().getCategory();
                                borrowerUserId=investDetailsBean.getBorrow().getUserId();

                                break;
                        }
                    }
                });
    }

    /**
     * Request code 1 is the value passed when the contract page is opened below, so an OK result
     * from that page also closes this screen with an empty result intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode==1&&resultCode==Activity.RESULT_OK){

            ActivityUtils.finishWithResult(getActivity(), new Intent());
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.investdetails_contract://投资合同

                // The prompt toast appears only when the status is "1", and the contract page
                // opens afterwards in either case.
                if (!StringUtils.isEmpty(borrowStatus)&&borrowStatus.equals("1")){
                    ToastUtil.makeToast(getActivity(), prompt, 1, R.drawable.yes).show();
                }
                // Category 2 picks the month-up protocol page, and every other category gets the
                // standard one, including 0 before the details arrive. Both build the URL from
                // borrowId and borrowerUserId as strings.
                if (category==2){

                    SIdBean sIdBean = new SIdBean();
                    sIdBean.setId(borrowId + "");
                    sIdBean.setUserId(borrowerUserId + "");

                    Intent mIntent = new Intent();
                    mIntent.putExtra("title", "投资合同");
                    mIntent.putExtra("url", ApiClient.buildUrl("protocol/manage_monthUpprotocol_info.html", sIdBean));
                    ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, mIntent, 1);

                }else{
                    SIdBean sIdBean = new SIdBean();
                    sIdBean.setId(borrowId + "");
                    sIdBean.setUserId(borrowerUserId + "");

                    Intent mIntent = new Intent();
                    mIntent.putExtra("title", "投资合同");
                    mIntent.putExtra("url", ApiClient.buildUrl("protocol/manage_protocol_info.html", sIdBean));
                    ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, mIntent, 1);
                }
                break;

            case R.id.redeem_btn://申请赎回
                // Built on the first tap and reused; its confirm listener starts the request and
                // then dismisses the dialog.
                if (redeemDialog==null){
                    redeemDialog=dialogBuilder.showHint(getActivity(), new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            applyRedeem();
                            redeemDialog.dismiss();
                        }
                    },"是否确定赎回？",true);
                }
                redeemDialog.show();
                break;
        }
    }

    /**
     * Example: "15" gives 15, "abc" gives 1, and null also gives 1, because Long.parseLong throws
     * NumberFormatException for null.
     */
    private long parseTenderId() {
        try {
            return Long.parseLong(tenderId);
        } catch (NumberFormatException e) {
            return 1;
        }
    }

    /**
     * Posts uuid and the raw tenderId. Codes 103 and 106 refresh the token and retry, 9999 parses
     * the whole response into RRedmeeBean, and other codes are ignored.
     */
    private void applyRedeem() {
        SRedmBean sRedmBean=new SRedmBean();
        sRedmBean.setUuid(getActivity().getIntent().getStringExtra("uuid"));
        sRedmBean.setTenderId(tenderId);

        ApiClient.postRequest("invest/redeem/apply.html", sRedmBean, new JsonCallback(getActivity()){
            @Override
            protected void onResponse(JSONObject response, int customCode) throws JSONException {
                switch (customCode){
                    case 103:
                    case 106:

                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() {
                                applyRedeem();
                            }
                        });
                        break;
                    case 9999://请求成功

                        RRedmeeBean rRedmeeBean=new Gson().fromJson(response.toString(),RRedmeeBean.class);
                        // A status of "200" counts as success: it sets the static
                        // RedeemLogFrag.needRefresh flag, shows the message with a tick icon and
                        // finishes the activity. Any other status only toasts the message.
                        if (rRedmeeBean.getStatus().equals("200")){

                            RedeemLogFrag.needRefresh=true;

                            ToastUtil.makeToast(getActivity(),rRedmeeBean.getMessage(),0,R.drawable.yes).show();
                            getActivity().finish();
                        }
                        else{

                            ToastUtil.showToast(rRedmeeBean.getMessage());
                        }

                        break;
                }
            }
        });
    }
}
