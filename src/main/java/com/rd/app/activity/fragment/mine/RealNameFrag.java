/*
 * Loads the user's real-name record once when the screen is created and shows the name and ID card
 * number, refreshing the token and retrying on codes 103 or 106 and showing a locked-account
 * dialog on 104.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Dialog;
import android.os.Bundle;

import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.r.RRealNameBean;
import com.rd.app.bean.s.STokenBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.htxd.viewholder.Frag_realname;

/**
 * 我的实名认证界面
 */
public class RealNameFrag extends BasicFragment<Frag_realname> {
    private Dialog dialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "实名认证", null);
        loadRealName();
    }


    /**
     * 请求实名信息
     */
    private void loadRealName() {
        // Posts only the token bean; the response is parsed into RRealNameBean.
        ApiClient.postRequestWithCallback("account/securityInfo.html", new STokenBean(), RRealNameBean.class, new JsonRequestTask<RRealNameBean>(getActivity()) {
            @Override
            protected void onSuccess(RRealNameBean bean, int resultCode) {
                switch (resultCode) {
                    case 103:
                    case 106:
                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() {
                                loadRealName();
                            }
                        });
                        break;

                    case 104:
                        // The locked dialog is created once and reused, and isShowing keeps it
                        // from being shown twice.
                        if (dialog == null) {
                            dialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        break;
                    case 9999:
                        // Values are shown as returned, after their labels; other result codes
                        // leave the views untouched.
                        viewHolder.realname_tv_name.setText("姓名：" + bean.getRealname());
                        viewHolder.realname_tv_card.setText("身份证号：" + bean.getCard_id());
                        break;
                }
            }
        });

    }

}
