/*
 * Collects a phone number, checks its length, then asks the server whether the number is available
 * and routes on the reply status and on the "type" int extra of the launching intent. Type 1 is
 * the value LoginFrag's forgot-password link sends to InputPhoneAct. With type 1, status 205 opens
 * ForgetPwdAct and finishes this screen, and 9999 shows a not-registered toast. With any other
 * type, 205 shows an already-registered toast and 9999 opens RegisterAct with the phone. Other
 * statuses get no handling here.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alsanex.main.R;
import com.alsanex.main.util.StringUtils;
import com.rd.app.activity.ForgetPwdAct;
import com.rd.app.activity.RegisterAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.s.SRegisterCodeBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_inputphone;

import org.json.JSONException;
import org.json.JSONObject;

public class InputPhoneFrag extends BasicFragment<Frag_inputphone> {
    private String phone;
    private int pageType;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "输入手机号", null);

        // Read once here. A missing extra gives 0, so any launch without it takes the registration
        // branches.
        pageType = getActivity().getIntent().getIntExtra("type", 0);
        viewHolder.include_tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        viewHolder.inputphone_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApiClient.sendClickStatistics("WB52003", "BT520030002", "输入手机号码的下一步按钮");
                // The text is not trimmed, so leading or trailing spaces count toward the length
                // checked below.
                phone = viewHolder.inputphone_et_phone.getText().toString();
                if (phone.isEmpty()) {
                    ToastUtil.show("请输入手机号");
                } else if (phone.length() != 11) {
                    ToastUtil.show("手机号码格式错误");
                } else {
                    checkPhoneAvailable();
                }
            }
        });
    }

    private void checkPhoneAvailable() {
        SRegisterCodeBean bean = new SRegisterCodeBean();
        bean.setPhone(phone);
        ApiClient.postRequest("user/checkPhoneAvailable.html", bean, new JsonCallback(getActivity()) {
            @Override
            protected void onResponse(JSONObject json, int status) throws JSONException {
                switch (status) {
                    case 205:
                        if (pageType == 1) {
                            Intent intent = new Intent();
                            intent.putExtra("phone", phone);
                            ActivityUtils.startActivityAndFinish(getActivity(), ForgetPwdAct.class, intent);
                        } else {
                            ToastUtil.show("该手机号已注册");
                        }
                        break;
                    case 9999:
                        if (pageType == 1) {
                            ToastUtil.show("该手机号未注册");
                        } else {
                            // The code passed to this screen is forwarded to RegisterAct only when
                            // it is non-empty, so a blank one leaves the extra absent.
                            String code = getActivity().getIntent().getStringExtra("regits_code_key");
                            Intent intent = new Intent();
                            intent.putExtra("phone", phone);
                            if(!StringUtils.isEmpty(code)){
                                intent.putExtra("regits_code_key", code);
                            }
                            ActivityUtils.startActivity(getActivity(), RegisterAct.class, intent);
                            getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                        }
                        break;
                }
            }
        });
    }
}
