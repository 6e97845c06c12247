/*
 * Logs a user in with phone and password and stores what the server returns. It then opens the
 * gesture-lock setup page, or, when the launching intent carries type "1001", loads the account
 * summary and returns RESULT_OK to the caller. The click handler validates input and calls
 * doLogin, whose success callback chains into loadAccountInfo for the "1001" entry. The same
 * handler opens InputPhoneAct for registration, passing any regits_code_key on, and for password
 * recovery with type 1. The phone of the last successful login is kept in LocalDataStore and put
 * back into the field on the next visit.
 */
package com.rd.app.activity.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alsanex.main.R;
import com.alsanex.main.util.StringUtils;
import com.rd.app.activity.InputPhoneAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RAccountBean;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bean.s.SLoginBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.lock.LockSetupAct;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_login;

import java.util.Set;

public class LoginFrag extends BasicFragment<Frag_login> implements View.OnClickListener {
    private String phone;
    private String password;
    private SLoginBean loginBean;
    private String entryType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "登录", this);
        initView();// 初始化页面
    }

    private void initView() {
        LocalDataStore.getInstance().loadUserInfo();
        if (LocalDataStore.getInstance().getUserInfo() != null) {
            viewHolder.login_et_phone.setText(LocalDataStore.getInstance().getUserInfo().getUsername());
        }

        viewHolder.include_tv_cancel.setOnClickListener(this);
        viewHolder.login_btn.setOnClickListener(this);
        viewHolder.login_tv_reg.setOnClickListener(this);
        viewHolder.login_tv_forget.setOnClickListener(this);

        // Whatever was set from the user info above, the field ends up showing the number saved by
        // the last successful login, or empty when none is saved.
        if (LocalDataStore.getInstance().getSavaNumber()!=null) {
            viewHolder.login_et_phone.setText(LocalDataStore.getInstance().getSavaNumber());
        }else {
            viewHolder.login_et_phone.setText("");
        }
        // Read as a string extra. Only the exact value "1001" changes what happens after login.
        entryType = getActivity().getIntent().getStringExtra("type");
    }

    private void doLogin() {
        loginBean = new SLoginBean();
        loginBean.setId(phone);
        // The password is sent Base64-encoded with Base64.DEFAULT, which also appends a line
        // break, so "abc" is sent as "YWJj" followed by a newline.
        loginBean.setPwd(Base64.encodeToString(password.getBytes(), Base64.DEFAULT));
        ApiClient.postRequestWithCallback("user/doLogin.html", loginBean, RUserInfoBean.class,
                new JsonRequestTask<RUserInfoBean>(getActivity()) {
                    @Override
                    protected void onSuccess(RUserInfoBean userInfo, int status) {
                        // Any status other than 9999 stops here with no local change and leaves
                        // the form as it is.
                        if (status != 9999) return;
                        // The user id is used as the push alias. The alias result is ignored.
                        JPushInterface.setAlias(getActivity(), String.valueOf(userInfo.getUser_id()), new TagAliasCallback() {
                            @Override
                            public void gotResult(int i, String s, Set<String> set) {

                            }
                        });
                        // The full user bean goes to the shared store, while the separately saved
                        // copy below keeps only the username and refresh token.
                        LocalDataStore.getInstance().setUserInfo(userInfo);
                        // 存储refreshToken到本地
                        RUserInfoBean userLocal = new RUserInfoBean();
                        userLocal.setUsername(userInfo.getUsername());
                        userLocal.setRefresh_token(userInfo.getRefresh_token());
                        LocalDataStore.getInstance().saveObject(userLocal);

                        // 启动手势解锁页面
                        Intent data = new Intent();
                        data.putExtra("lock_setup", 1);
                        ToastUtil.show("登录成功");
                        // Saves the trimmed phone from the form, which initView shows the next
                        // time this screen opens.
                        LocalDataStore.getInstance().setSavaNumber(phone);

                        // With type "1001" this screen closes only after the account request also
                        // returns 9999. Otherwise LockSetupAct opens with lock_setup set to 1 and
                        // this screen finishes.
                        if (!StringUtils.isEmpty(entryType) && "1001".equals(entryType)) {
                            loadAccountInfo();
                        } else {
                            ActivityUtils.startActivityAndFinish(getActivity(), LockSetupAct.class, data);
                        }
                    }
                });

    }

    /**
     * 获取用户相关的账户信息
     */
    private void loadAccountInfo() {

        ApiClient.postRequestWithCallback("account/basic.html", new STokenBean(), RAccountBean.class,
                new JsonRequestTask<RAccountBean>(getActivity()) {
                    @Override
                    protected void onSuccess(RAccountBean userInfo, int status) {
                        switch (status) {
                            case 9999:// 获取数据成功
                                // The account is stored before RESULT_OK is set and the activity
                                // finishes. Any other status leaves the screen open.
                                LocalDataStore.getInstance().setAccount(userInfo);
                                getActivity().setResult(Activity.RESULT_OK);
                                getActivity().finish();
                                break;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            // Opens InputPhoneAct without a type extra.
            case R.id.actionbar_tv_right:
                ActivityUtils.startActivity(getActivity(), InputPhoneAct.class);
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                break;
            case R.id.include_tv_cancel:
                getActivity().onBackPressed();
                break;
            case R.id.login_btn:
                ApiClient.sendClickStatistics("WB52002", "BT520020001", "登录按钮");
                // The phone is trimmed, but the password is kept exactly as typed, spaces
                // included.
                phone = viewHolder.login_et_phone.getText().toString().trim();
                password = viewHolder.login_et_pwd.getText().toString();
                if (phone.isEmpty()) {
                    ToastUtil.show("请输入手机号");
                } else if (password.isEmpty()) {
                    ToastUtil.show("请输入密码");
                } else {
                    doLogin();
                }
                break;
            case R.id.login_tv_reg:
                ApiClient.sendClickStatistics("WB52002", "BT520020002", "注册按钮");
                // The registration code received by this screen is forwarded only when it is
                // non-empty.
                String code = getActivity().getIntent().getStringExtra("regits_code_key");
                intent = new Intent(getActivity(), InputPhoneAct.class);
                if(!StringUtils.isEmpty(code)){
                    intent.putExtra("regits_code_key", code);
                }
                ActivityUtils.startActivity(getActivity(), InputPhoneAct.class, intent);
                getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                break;
            case R.id.login_tv_forget:
                intent = new Intent();
                // Type 1 is the value InputPhoneFrag checks to take its forgot-password branches.
                intent.putExtra("type", 1);
                ActivityUtils.startActivity(getActivity(), InputPhoneAct.class, intent);
                break;
            default:
                break;
        }
    }
}
