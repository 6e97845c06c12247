/*
 * Handles the change-login-password form. The submit button copies three inputs into fields, runs
 * the checks in a fixed order and, when all pass, posts the old and new passwords Base64-encoded.
 * The response code picks the outcome: success shows a dialog that closes the activity, 103 and
 * 106 refresh the token and resubmit the stored values, and 104 shows the locked-account dialog.
 * repeatPwd is only compared locally and never sent.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.s.SUpdatePwdBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_amendpwd;

import org.json.JSONException;
import org.json.JSONObject;

public class AmendPwdFrag extends BasicFragment<Frag_amendpwd> {

    /**
     * Held as fields so that a retry after a token refresh resends exactly what was entered at the
     * last tap.
     */
    private String oldPwd;
    private String newPwd;
    private String repeatPwd;
    private Dialog lockedDialog;
    private Dialog successDialog;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setTitleBar(true, "修改登录密码", null);

        bindSubmit();
    }

    private void bindSubmit() {
        viewHolder.amendpwd_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                oldPwd = viewHolder.amend_et_oldpwd.getText().toString();
                newPwd = viewHolder.amend_et_newpwd.getText().toString();
                repeatPwd = viewHolder.amend_et_repeat.getText().toString();

                // Checks stop at the first failure and show one toast. The new password must be
                // 8–16 ASCII letters or digits with both kinds present: "abc12345" passes,
                // "12345678" and "abcdefgh" fail the mix check, and "abc_1234" fails the character
                // check. The repeat match is tested last, so a mismatch is reported only once the
                // new password itself is valid.
                if (oldPwd.isEmpty()) {
                    ToastUtil.showToast("请输入原始登录密码");
                } else if (newPwd.isEmpty()) {
                    ToastUtil.showToast("请输入新登录密码");
                } else if (repeatPwd.isEmpty()) {
                    ToastUtil.showToast("请重复登录密码");
                } else if (!newPwd.matches("[a-zA-Z0-9]{8,16}")) {
                    ToastUtil.showToast("密码为8-16字母加数字");
                } else if (newPwd.matches("[0-9]{8,16}") || newPwd.matches("[a-zA-Z]{8,16}")) {
                    ToastUtil.showToast("密码必须为字母加数字的组合");
                } else if (!newPwd.equals(repeatPwd)) {
                    ToastUtil.showToast("两次输入的密码不一致");
                } else {
                    submitPassword();
                }
            }
        });
    }

    private void submitPassword() {
        SUpdatePwdBean sUpdatePwdBean = new SUpdatePwdBean();
        // getBytes uses the platform default charset before the bytes are Base64-encoded.
        sUpdatePwdBean.setOld_pwd(Base64.encodeToString(oldPwd.getBytes(), Base64.DEFAULT));
        sUpdatePwdBean.setNew_pwd(Base64.encodeToString(newPwd.getBytes(), Base64.DEFAULT));

        ApiClient.postRequest("account/modifyPwd.html", sUpdatePwdBean, new JsonCallback(getActivity()) {
            @Override
            protected void onResponse(JSONObject json, int errcode) throws JSONException {
                // Codes other than 9999, 103, 106 and 104 get no handling in this switch.
                switch (errcode) {
                    case 9999:
                        // A new success dialog is built on every success; its listener reads
                        // successDialog, which is set before the dialog can be tapped.
                        successDialog = dialogBuilder.showHint(getActivity(), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                successDialog.dismiss();
                                ActivityUtils.finishActivity(getActivity());
                            }
                        }, "登录密码修改成功", false);
                        successDialog.show();
                        break;
                    // 刷新令牌后重试
                    case 103:
                    // The retry calls submitPassword again with the stored fields, so an edit made
                    // in the meantime is not picked up until the next button tap.
                    case 106:
                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() {
                                submitPassword();
                            }
                        });
                        break;
                    case 104:
                        // Built once and shown only when not already visible, so repeated 104
                        // replies do not stack dialogs.
                        if (lockedDialog == null) {
                            lockedDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!lockedDialog.isShowing()) {
                            lockedDialog.show();
                        }
                        break;
                }
            }
        });
    }
}
