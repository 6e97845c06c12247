/*
 * Lets the user choose whether an investment continues or exits at maturity; the investment is the
 * one named by the hosting activity's id extra. The panel stays hidden until the current style
 * loads. That response sets continueStyle, keeps a copy in originalStyle, and records whether a
 * change is allowed and whether it is saved directly. Taps on the two rows only switch
 * continueStyle and the check icons. The button then either posts the change, or opens a web page
 * for it and finishes this screen when that page returns RESULT_OK.
 */
package com.rd.app.activity.fragment.mine;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;

import com.alsanex.main.R;
import com.rd.app.activity.WebViewMarkAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.s.SChangeContinueStyleBean;
import com.rd.app.bean.s.SContinueStyleBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_quit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 到期退出方式界面
 */
public class QuitFrag extends BasicFragment<Frag_quit> implements OnClickListener {
    private int continueStyle;// 1:续存 0:退出
    private int originalStyle;//原退出方式
    private long investorId;
    private boolean canChangeStyle;//能否更改退出方式
    private boolean confirmEnabled;//为true时直接修改，否则跳转网页修改
    private Dialog dialog;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "到期退出方式", null);
        // Hidden until loadContinueStyle has a response, so no choice can be made before the
        // current style is known.
        hideQuitPanel();
        bindArgsAndClicks();
        loadContinueStyle();
    }

    /**
     * 隐藏panel
     */
    private void hideQuitPanel() {
        viewHolder.quit_ll.setVisibility(View.GONE);
    }//end hidequitpanel

    /**
     * 获得参数
     */
    private void bindArgsAndClicks() {
        // Defaults to 0 when the launching intent has no id extra.
        investorId = getActivity().getIntent().getLongExtra("id", 0);
        viewHolder.quit_ll_continue.setOnClickListener(this);
        viewHolder.quit_ll_quit.setOnClickListener(this);
        viewHolder.quit_btn.setOnClickListener(this);
    }//end bindargs

    /**
     * 请求续存方式
     */
    private void loadContinueStyle() {
        SContinueStyleBean bean = new SContinueStyleBean();
        bean.setInvestorId(investorId);
        ApiClient.postRequest("member/translog/continueStyle.html", bean, new JsonCallback(getActivity()) {
            @Override
            protected void onResponse(JSONObject response, int resultCode) throws JSONException {
                // An expired token is refreshed and the load repeated. A missing key throws
                // JSONException.
                if (resultCode == 103 || resultCode == 106) {
                    refreshUserToken(new RefreshCallback() {
                        @Override
                        public void onRefreshed() {
                            loadContinueStyle();
                        }
                    });
                    return;
                }
                // The xtz flag decides whether the button can act; when it is false the button
                // gets a different background and a tap only shows a toast.
                canChangeStyle = response.getBoolean("xtz");
                continueStyle = response.getInt("continueStyle");
                confirmEnabled = response.getBoolean("enable");
                if (!canChangeStyle) {
                    viewHolder.quit_btn.setBackgroundResource(R.drawable.shadow_btn_style5);
                }
                // Snapshot the button uses to reject a choice that matches the current style.
                originalStyle = continueStyle;
                // Any value other than 1 is shown as exit.
                if (continueStyle == 1) {
                    viewHolder.quit_iv_continue.setImageResource(R.drawable.choice);
                    viewHolder.quit_iv_quit.setImageResource(R.drawable.no_choice);
                } else {
                    viewHolder.quit_iv_continue.setImageResource(R.drawable.no_choice);
                    viewHolder.quit_iv_quit.setImageResource(R.drawable.choice);
                }

                if (confirmEnabled) {
                    viewHolder.quit_btn.setText("确定");
                } else {
                    viewHolder.quit_btn.setText("下一步");
                }

                viewHolder.quit_ll.setVisibility(View.VISIBLE);
            }
        });


    }

    /**
     * 改变续存方式
     */
    private void changeContinueStyle() {
        SChangeContinueStyleBean bean = new SChangeContinueStyleBean();
        // Sends the style currently selected, not originalStyle.
        bean.setContinueStyle(continueStyle);
        bean.setInvestorId(investorId);
        ApiClient.postRequest("member/translog/changeContinueStyle.html", bean, new JsonCallback(getActivity()) {
            @Override
            protected void onResponse(JSONObject response, int resultCode) throws JSONException {
                switch (resultCode) {
                    case 103:
                    case 106:
                        // Repeats the change request after the token is refreshed.
                        refreshUserToken(new RefreshCallback() {
                            @Override
                            public void onRefreshed() {
                                changeContinueStyle();
                            }
                        });
                        break;

                    case 104:
                        if (dialog == null) {
                            dialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        break;
                    case 9999:
                        // On success, closes the hosting activity with an empty result intent.
                        ActivityUtils.finishWithResult(getActivity(), new Intent());
                        break;
                }
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Request code 1 is the one used to open the web change page; RESULT_OK from it closes
            // this screen just as a direct save does.
            case 1:
                if (resultCode == Activity.RESULT_OK) {
                    ActivityUtils.finishWithResult(getActivity(), new Intent());
                }
                break;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.quit_ll_continue:
                // Tapping the row that is already selected changes nothing; only a switch from 0
                // to 1 updates the state and icons, and the quit row mirrors this.
                if (continueStyle == 0) {
                    continueStyle = 1;
                    viewHolder.quit_iv_continue.setImageResource(R.drawable.choice);
                    viewHolder.quit_iv_quit.setImageResource(R.drawable.no_choice);
                }
                break;
            case R.id.quit_ll_quit:
                if (continueStyle == 1) {
                    continueStyle = 0;
                    viewHolder.quit_iv_continue.setImageResource(R.drawable.no_choice);
                    viewHolder.quit_iv_quit.setImageResource(R.drawable.choice);
                }
                break;
            case R.id.quit_btn:
                // Checks run in order: change not allowed, then unchanged choice, then direct save
                // or web page. Example: originalStyle 1, the user picks exit (0), confirmEnabled
                // false, so the web page opens with the change request URL.
                if (!canChangeStyle) {
                    ToastUtil.showToast("不能更改到期退出方式");
                } else {
                    if (continueStyle == originalStyle) {
                        ToastUtil.showToast("所选到期退出方式与当前相同，无需修改");
                    } else {
                        // This bean only builds the web page URL; the direct path builds its own
                        // in changeContinueStyle.
                        SChangeContinueStyleBean bean = new SChangeContinueStyleBean();
                        bean.setContinueStyle(continueStyle);
                        bean.setInvestorId(investorId);
                        if (!confirmEnabled) {
                            Intent intent = new Intent();
                            intent.putExtra("title", "更改到期退出方式");
                            intent.putExtra("url", ApiClient.buildUrl("member/translog/changeContinueStyle.html", bean));
                            ActivityUtils.startActivity(getActivity(), WebViewMarkAct.class, intent, 1);
                        } else {
                            changeContinueStyle();
                        }
                    }
                }
                break;
        }
    }
}
