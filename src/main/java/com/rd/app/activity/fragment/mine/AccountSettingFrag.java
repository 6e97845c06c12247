/*
 * Drives the account settings screen. On creation it reads the real-name status and bank-card
 * count from the host activity's intent, shows the stored username, shows or hides the matching
 * rows, and routes every tap through one onClick switch. Each onResume re-requests a site address,
 * which the two browser rows need before they do anything. Other rows open further screens, toggle
 * a switch image, show a share dialog, or confirm a logout that wipes stored user data and
 * cookies.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.alsanex.main.R;
import com.alsanex.main.util.StringUtils;
import com.alsanex.main.wxapi.ShareDialog;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.mine.AmendPwdAct;
import com.rd.app.activity.mine.BankCardAct;
import com.rd.app.activity.mine.RealNameAct;
import com.rd.app.bean.FingerPasswordBean;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.util.ToastUtil;
import com.rd.app.lock.LockAct;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_accountsetting;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountSettingFrag extends BasicFragment<Frag_accountsetting> implements View.OnClickListener {

    /**
     * nameStatus and bankNum come only from the intent extras, so the rows reflect the state at
     * launch and are not re-read in onResume.
     */
    private int nameStatus;
    private int bankNum;
    /**
     * switchOn starts true, so the first accepted tap shows switch_off.
     */
    private boolean switchOn = true;
    /**
     * siteUrl stays null until the first successful fetch; a later reply with another code keeps
     * the last good value.
     */
    private String siteUrl;
    /**
     * Both dialogs are built on first use and then reused.
     */
    private Dialog exitDialog;
    private ShareDialog shareDialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitleBar(true, "账户设置", null);

        // Missing extras default to 0, which hides both the real-name and the bank-card rows.
        nameStatus = getActivity().getIntent().getIntExtra("name_status", 0);
        bankNum = getActivity().getIntent().getIntExtra("bank_num", 0);

        refreshInfo();

        bindClicks();
    }

    private void refreshInfo() {
        // The username is shown only when user info exists and its username is non-empty;
        // otherwise the phone text is set to empty rather than left as the layout had it.
        if (LocalDataStore.getInstance().getUserInfo() != null && !StringUtils.isEmpty(LocalDataStore.getInstance().getUserInfo().getUsername())) {
            viewHolder.accountsetting_tv_phone.setText(LocalDataStore.getInstance().getUserInfo().getUsername());
        } else {
            viewHolder.accountsetting_tv_phone.setText("");
        }
        //如果未实名认证则是未认证
        if (nameStatus != 1) {
            // Only nameStatus 1 shows the real-name row; any other value, including the default 0,
            // hides it.
            viewHolder.accountsetting_tv_realname.setVisibility(View.GONE);
        } else {
            viewHolder.accountsetting_tv_realname.setVisibility(View.VISIBLE);
        }
        //如果未绑定银行卡
        if (bankNum == 0) {
            // Any nonzero bankNum, even a negative one, shows the bank-card row.
            viewHolder.accountsetting_tv_bankcard.setVisibility(View.GONE);
        } else {
            viewHolder.accountsetting_tv_bankcard.setVisibility(View.VISIBLE);
        }
    }

    private void bindClicks() {
        // Every row shares this fragment as its listener, so the view id alone decides the action
        // in onClick.
        viewHolder.accountsetting_tv_realname.setOnClickListener(this);
        viewHolder.accountsetting_tv_bankcard.setOnClickListener(this);
        viewHolder.accountsetting_tv_amendpwd.setOnClickListener(this);
        viewHolder.accountsetting_tv_lock.setOnClickListener(this);
        viewHolder.accountsetting_tv_tc.setOnClickListener(this);
        viewHolder.accountsetting_tv_hp.setOnClickListener(this);
        viewHolder.accountsetting_tv_share.setOnClickListener(this);
        viewHolder.accountsetting_btn_exit.setOnClickListener(this);
        viewHolder.accountsetting_iv.setOnClickListener(this);
    }

    @Override
    public void onResume() {
        // Fetching on each resume means that returning from another screen retries the address
        // request if an earlier one did not succeed.
        fetchSiteUrl();
        super.onResume();
    }

    private void fetchSiteUrl() {
        ApiClient.postRequest("extra/spitslotUrl.html", new STokenBean(), new JsonCallback() {
            @Override
            protected void onResponse(JSONObject json, int errcode) throws JSONException {
                switch (errcode) {
                    // Only errcode 9999 is handled; any other code leaves siteUrl untouched.
                    case 9999:
                        siteUrl = json.getString("spitslotUrl");
                        if (!siteUrl.contains("http")) {
                            siteUrl = "http://" + siteUrl;
                        }
                        break;
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.accountsetting_tv_realname:
                ActivityUtils.startActivity(getActivity(), RealNameAct.class);
                break;
            case R.id.accountsetting_tv_bankcard:
                ActivityUtils.startActivity(getActivity(), BankCardAct.class);
                break;
            case R.id.accountsetting_tv_amendpwd:
                ActivityUtils.startActivity(getActivity(), AmendPwdAct.class);
                break;
            case R.id.accountsetting_tv_lock:
                Intent intent = new Intent();
                intent.putExtra("type", "check");
                ActivityUtils.startActivity(getActivity(), LockAct.class, intent);
                break;
            case R.id.accountsetting_iv:
                // Taps that isFastClick flags are ignored entirely, leaving both the image and the
                // flag unchanged.
                if (!ToastUtil.isFastClick()) {
                    if (switchOn) {
                        viewHolder.accountsetting_iv.setImageResource(R.drawable.switch_off);
                    } else {
                        viewHolder.accountsetting_iv.setImageResource(R.drawable.switch_on);
                    }
                    // Image and flag change together, e.g. from true the tap shows switch_off and
                    // sets false, so the next tap shows switch_on.
                    switchOn = !switchOn;
                }
                break;
            case R.id.accountsetting_tv_hp:
                // Before the address request has succeeded, siteUrl is null and the tap does
                // nothing.
                if (null != siteUrl) {
                    Uri uri = Uri.parse(siteUrl);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case R.id.accountsetting_tv_tc:
                // Same browser action as the row above, using the same address and the same null
                // guard.
                if (null != siteUrl) {
                    Uri uri = Uri.parse(siteUrl);
                    startActivity(new Intent(Intent.ACTION_VIEW, uri));
                }
                break;
            case R.id.accountsetting_tv_share:
                // Created on the first share tap and reused for later taps.
                if (shareDialog == null)
                    shareDialog = new ShareDialog(getActivity());
                shareDialog.show();
                break;
            case R.id.accountsetting_btn_exit:
                // The confirm dialog is built on the first tap; its listener reads exitDialog,
                // which is assigned before any click can reach it.
                if (null == exitDialog) {
                    exitDialog = dialogBuilder.showHint(getActivity(), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Logout navigates to MainTabAct first, then clears the stored user,
                            // the FingerPasswordBean entry and the cookies before dismissing the
                            // dialog.
                            ActivityUtils.startActivity(getActivity(), MainTabAct.class);
                            LocalDataStore.getInstance().setUserInfo((RUserInfoBean) null);
                            LocalDataStore.getInstance().removeObject(FingerPasswordBean.class);
                            MyApplication.getInstance().clearCookies();
                            exitDialog.dismiss();
                        }
                    }, "确定退出登录？", true);
                }
                exitDialog.show();
                break;
        }
    }
}
