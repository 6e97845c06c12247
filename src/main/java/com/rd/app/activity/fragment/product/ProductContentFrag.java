/*
 * Shows the detail screen for one product and lets the user work out interest and start an
 * investment. The activity intent supplies the id, uuid, type and an optional ReadPaceInfo. Each
 * onResume reloads the data: type 1 uses a signed RequestManager call, and type 2 uses ApiClient.
 * Both paths fill the same view holder and set shared state (canBuy, canTender, productName,
 * content and others). The two click targets read that state to choose between login, account
 * setup, the invest page, the more-info page and a hint dialog. A Timer and Handler pair counts
 * down to the sale start time and enables buying when it reaches zero.
 */
package com.rd.app.activity.fragment.product;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.View.OnClickListener;

import com.alsanex.main.R;
import com.alsanex.main.bins.ReadPaceInfo;
import com.alsanex.main.coupon.ReadSelectActivity;
import com.alsanex.main.json.JsonResult;
import com.alsanex.main.json.JsonUtils;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.download.ResultCallback;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.discovery.SettingAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.product.ProductDetailAct;
import com.rd.app.activity.product.ToInvestAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.FingerPasswordBean;
import com.rd.app.bean.r.RProductContentBean;
import com.rd.app.bean.r.RProductContentBean2;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bean.s.SProductContentBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_productcontent;

import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Serves both product kinds from one layout: each loader rewrites the shared labels (rate caption,
 * term caption, limits) for its own kind, so the view holder keeps whatever the last successful
 * load wrote.
 */
public class ProductContentFrag extends BasicFragment<Frag_productcontent> implements OnClickListener {

    /**
     * Static flag shared by every instance; this class only clears it in onResume.
     */
    public static boolean needRefresh = false;
    /**
     * Divisor that turns a whole-ten-thousand daily redeem limit into a count of 万 (ten
     * thousands), for example "50000" / 10000 = 5.
     */
    private static final int MOST_REDEEM_MONEY = 10000;
    private String productId;
    private String uuid;
    private int productType;// 产品类型:1:定期理财;2:活期理财
    /**
     * Created on the first type 1 load that finds a future start time, and cancelled when the
     * countdown reaches zero or in onDestroy.
     */
    private Timer countdownTimer;
    /**
     * Seconds left until the sale opens. The timer thread decrements it and the Handler reads it
     * to redraw the label.
     */
    private long remainingSeconds;
    private int category;
    /**
     * Becomes true after the first progress animation, so later reloads jump straight to the new
     * value instead of animating from 0 again.
     */
    private boolean progressAnimated = false;

    private String money;

    private String productName;
    private String productApr;
    private String productTimeLimit;
    /**
     * Starts at 3 and is replaced by the response's style only on type 1 loads. A type 2 product
     * passes the current value on to the detail page.
     */
    private int repayment = 3;
    private int isDirectional;
    private String content;
    private int isDayUnit;
    private String isRed;
    /**
     * Set when the more-info page is opened. onResume then clears the calculator and shows the
     * 10000 yield again.
     */
    private boolean returnedFromDetail;
    private boolean isInfoReady = true;
    /**
     * Gates the buy button. It is reset to false before each type 1 status check and becomes true
     * only for buyable statuses or when the countdown ends.
     */
    private boolean canBuy = false;
    /**
     * False only when a type 1 response has type 101. It is forwarded to both the invest page and
     * the detail page.
     */
    private boolean canUseHongBao = false;
    /**
     * Server value for type 1 products. When it equals "0", both click targets show the hint
     * dialog instead of navigating. A null value counts as allowed.
     */
    private String canTender;
    /**
     * Runs the per-second label updates on the thread whose looper created it, because the
     * TimerTask only decrements the counter and posts an empty message.
     */
    private Handler countdownHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // At zero or below, buying is enabled, the button gets the active background and the
            // timer is cancelled. countdownStarted stays true, so a later reload never schedules a
            // second timer.
            if (remainingSeconds <= 0) {
                canBuy = true;
                viewHolder.msmy.setText("立即买入");
                viewHolder.productcontent_btn.setBackgroundResource(R.drawable.shadow_btn_style);
                countdownTimer.cancel();
            } else {
                // Splits the remaining seconds into days, hours, minutes and seconds. For example,
                // 90061 gives 1 day (90061/86400), 1 hour (25 % 24), 1 minute (1501 % 60) and 1
                // second.
                int day = (int) (remainingSeconds / (60 * 60 * 24));
                int hour = (int) ((remainingSeconds / (60 * 60)) % 24);
                int minute = (int) ((remainingSeconds / 60) % 60);
                int second = (int) ((remainingSeconds) % 60);
                viewHolder.msmy.setText("距离开售时间:" + day + "天" + hour + "小时" + minute + "分" + second
                        + "秒");
            }
        }
    };
    private int borrowTimeType;
    private int timeLimit;
    private Dialog alertDialog;
    /**
     * Keeps repeated onResume reloads from stacking several timers that would each decrement
     * remainingSeconds.
     */
    private boolean countdownStarted = false;
    private Dialog tipDialog;
    /**
     * Last successful type 1 response. The calculator needs it for apr and time_limit, and it
     * stays null for type 2 products.
     */
    private RProductContentBean detailBean;

    private AnimationDrawable loadingAnimation;
    private ReadPaceInfo readPaceInfo;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true, "产品详情", null);

        // The id and uuid read here are sent with every detail request and passed on to the invest
        // and detail pages.
        productId = getActivity().getIntent().getStringExtra("id");
        uuid = getActivity().getIntent().getStringExtra("uuid");
        productType = getActivity().getIntent().getIntExtra("type", 0);
        readPaceInfo = (ReadPaceInfo) getActivity().getIntent().getSerializableExtra("readInfo");

        // The loading overlay stays visible until a detail response returns code 9999.
        viewHolder.pro_loding_fm.setVisibility(View.VISIBLE);
        // The loading drawable must be an AnimationDrawable; it is stopped once a detail
        // response succeeds.
        loadingAnimation = (AnimationDrawable) viewHolder.pro_loding_img.getDrawable();
        loadingAnimation.start();
        // Must run before any data arrives, so the half-filled content and bottom bar stay hidden
        // until a successful load shows them.
        updateViewVisibility();
        bindListeners();
    }

    /**
     * Hides the scroll content and bottom bar until a load succeeds, and shows the progress bar
     * only for type 1 products.
     */
    private void updateViewVisibility() {
        // 产品详情信息默认隐藏，待数据加载完后再显示
        viewHolder.productcontent_sc.setVisibility(View.INVISIBLE);
        viewHolder.productcontent_ll_bottom.setVisibility(View.INVISIBLE);
        // Only the type 1 loader sets progress, so the bar is removed from layout for every other
        // type.
        switch (productType) {
            case 1:
                viewHolder.productcontent_pb.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.productcontent_pb.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Both click targets go to onClick. The text watcher recomputes the interest on every edit of
     * the amount field.
     */
    private void bindListeners() {
        viewHolder.productcontent_tv_moreinfo.setOnClickListener(this);
        viewHolder.productcontent_btn.setOnClickListener(this);
        viewHolder.productcontent_et_cal.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty input resets the result to "0.00". Any other text is parsed as a whole
                // principal amount.
                String input = viewHolder.productcontent_et_cal.getText().toString().trim();
                if (input.isEmpty()) {
                    viewHolder.productcontent_tv_calresult.setText("0.00");
                } else {
                    // Integer.valueOf throws NumberFormatException on text that is not an int, so
                    // this relies on the field only yielding digits. An input of "0" passes but
                    // leaves the previous result on screen, because showCalcResult ignores
                    // non-positive amounts.
                    showCalcResult(Integer.valueOf(input));
                }
            }
        });
    }

    /**
     * 收益计算
     *
     * @param principal 本金
     */
    private void showCalcResult(int principal) {
        // Does nothing until a type 1 load has stored detailBean, and does nothing for amounts of
        // zero or less.
        if (detailBean != null && principal > 0) {
            // 收益=360天利息 / 360天*存储天数
            // 收益=天利息*存储天数
            double dayInterest = principal * (detailBean.getApr() / 100.0) / 360.0;
            // Multiplies by time_limit as a count of days. With the figures above and time_limit
            // 90 the interest is 200, which is then formatted as money.
            double interest = dayInterest * detailBean.getTime_limit();
            viewHolder.productcontent_tv_calresult.setText(ToastUtil.formatMoney("" + interest));
        }
    }


    /**
     * Handles the return from the invest page, which is started with request code 3. A result
     * whose type extra is 3 drops the selected ReadPaceInfo, clears the amount and shows the 10000
     * yield again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 3:
                if (data != null) {
                    int nextType = data.getIntExtra("type", -1);
                    // A missing type extra defaults to -1 and changes nothing.
                    switch (nextType) {
                        case 3:
                            // 重置输入的金额和计算结果
                            readPaceInfo = null;
                            viewHolder.productcontent_et_cal.setText("");
                            showCalcResult(10000);
                            // Sets the static flag on ReadSelectActivity so that it reloads its
                            // list the next time it checks the flag.
                            ReadSelectActivity.needReload = true;
                            break;

                        default:
                            break;
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Fetches type 1 product details through a signed request. The params map is final because the
     * token-refresh branch puts a new oauth_token into the same map and calls this method again.
     */
    private void loadProductDetail(final HashMap<String, String> params) {
        showLoading();
        RequestParams2 rp2 = new RequestParams2();
        // The path and params are handed to RequestParams2 for signing. The callback below parses
        // res_code and switches on it.
        rp2.setSignedUrl("invest/detail.html", params);
        rp2.setCallback(new ResultCallback() {

            @Override
            public void onResult(String data) {
                // The loading indicator is hidden for every result code, including errors and
                // token refreshes.
                hideLoading();
                JsonResult jr = new JsonResult(data);
                // 9999 is success. 103 and 106 refresh the token and request again, and 104 and
                // 105 show the shared alert dialog.
                switch (Integer.valueOf(jr.getValue(data, "res_code"))) {
                    case 9999:
                        RProductContentBean bean = JsonUtils.parseObject(
                                jr.getData(), RProductContentBean.class);
                        // Stored before the calculator call on the next line, because
                        // showCalcResult returns early while detailBean is null.
                        detailBean = bean;
                        // 计算一万元的收益
                        showCalcResult(10000);
                        isRed = bean.getIs_red();
                        canTender = bean.getCan_tender();
                        // 隐藏加载动画
                        viewHolder.pro_loding_fm.setVisibility(View.GONE);
                        loadingAnimation.stop();
                        category = bean.getCategory();
                        // Category 0 shows the pro_newts view, and any other category hides it.
                        if (category == 0) {
                            viewHolder.pro_newts.setVisibility(View.VISIBLE);
                        } else {
                            viewHolder.pro_newts.setVisibility(View.GONE);
                        }
                        borrowTimeType = bean.getBorrow_time_type();
                        viewHolder.productcontent_tv_safety.setText(bean.getBorrow_rate_type());
                        viewHolder.productcontent_tv_aprdesc.setText("年化利率");
                        viewHolder.productcontent_tv_timedesc.setText("项目期限");
                        // Scales is parsed as a double and multiplied by 10, so "45.5" sets
                        // progress to 455. The first load animates from 0 over 3 seconds.
                        if (progressAnimated) {
                            // 取消动画效果,刷新时显示最新进度
                            viewHolder.productcontent_pb
                                    .setProgress((int) (Double.valueOf(bean.getScales()) * 10));
                        } else {
                            // 进度条动画效果
                            ObjectAnimator objValAnim = ObjectAnimator.ofInt(
                                    viewHolder.productcontent_pb, "progress",
                                    0, (int) (Double.valueOf(bean.getScales()) * 10));
                            objValAnim.setDuration(3000).start();
                            progressAnimated = true;
                        }
                        viewHolder.productcontent_tv_title.setText(bean.getName());
                        viewHolder.productcontent_tv_apr.setText(String.valueOf(bean
                                .getApr()));
                        viewHolder.productcontent_tv_timelimit.setText(String
                                .valueOf(bean.getTime_limit()));
                        // Borrow_time_type 1 means the term is in days (天). Any other value is
                        // shown as months (个月).
                        viewHolder.productcontent_tv_unit.setText(bean.getBorrow_time_type() == 1 ? "天"
                                : "个月");
                        viewHolder.productcontent_tv_left.setText(ToastUtil.formatMoney(bean.getAccount_wait()));
                        viewHolder.productcontent_tv_ldx.setText("期限" + bean.getTime_limit()
                                + (bean.getBorrow_time_type() == 1 ? "天" : "个月") + ",到期退出");
                        viewHolder.productcontent_tv_yqapr.setText(bean.getApr() + "%");
                        // A most_account of 0 means no upper limit, so only the minimum amount is
                        // shown.
                        if (Integer.valueOf(bean.getMost_account()) != 0) {
                            viewHolder.productcontent_tv_min.setText(bean
                                    .getLowest_account()
                                    + "元起投" + ",上限"
                                    + bean.getMost_account()
                                    + "元");
                        } else {
                            viewHolder.productcontent_tv_min.setText(bean
                                    .getLowest_account()
                                    + "元起投");
                        }

                        // Buying is off until the status switch below or the end of the countdown
                        // turns it on. Statuses not listed keep the previous button label.
                        canBuy = false;
                        switch (bean.getStatus()) {
                            case 1:
                                // 标进度为100时
                                if (Double.valueOf(bean.getScales()) == 100) {
                                    viewHolder.msmy.setText("已售罄");
                                    viewHolder.productcontent_btn
                                            .setBackgroundResource(R.drawable.shadow_btn_style5);
                                } else {
                                    canBuy = true;
                                    viewHolder.msmy.setText("立即买入");
                                    viewHolder.productcontent_btn
                                            .setBackgroundResource(R.drawable.shadow_btn_style);
                                }

                                break;
                            case 3:
                                viewHolder.msmy.setText("已售罄");
                                viewHolder.productcontent_btn
                                        .setBackgroundResource(R.drawable.shadow_btn_style5);
                                break;
                            case 6:
                                viewHolder.msmy.setText("还款中");
                                viewHolder.productcontent_btn
                                        .setBackgroundResource(R.drawable.shadow_btn_style5);
                                break;
                            case 7:
                                viewHolder.msmy.setText("部分还款");
                                viewHolder.productcontent_btn
                                        .setBackgroundResource(R.drawable.shadow_btn_style5);
                                break;
                            case 8:
                                viewHolder.msmy.setText("还款成功");
                                viewHolder.productcontent_btn
                                        .setBackgroundResource(R.drawable.shadow_btn_style5);
                                break;
                            case 59:
                                canBuy = true;
                                viewHolder.msmy.setText("立即买入");
                                viewHolder.productcontent_btn
                                        .setBackgroundResource(R.drawable.shadow_btn_style);
                                break;
                        }
                        // Red packets (红包) are allowed for every product type except 101.
                        canUseHongBao = bean.getType() == 101 ? false
                                : true;
                        productName = bean.getName();
                        isDirectional = bean.getIs_directional();
                        productApr = String.valueOf(bean.getApr());
                        productTimeLimit = String.valueOf(bean.getTime_limit());
                        // 1 for day-based terms and 0 for month-based terms. The more-info page
                        // receives it as a boolean.
                        isDayUnit = bean.getBorrow_time_type() == 1 ? 1
                                : 0;
                        repayment = bean.getStyle();
                        isInfoReady = true;
                        content = bean.getContent();

                        // 如果距离开售时间间隔大于0则倒计时显示投资按钮状态
                        if (bean.getPutStartTime() > bean.getSystem_date()) {
                            // Both times are treated as milliseconds and divided down to seconds.
                            // Using the server's system_date rather than the device clock means
                            // device clock skew does not shift the countdown.
                            remainingSeconds = (bean.getPutStartTime() - bean
                                    .getSystem_date()) / 1000;
                            canBuy = false;
                            // 当前时间开始读秒
                            int day = (int) (remainingSeconds / (60 * 60 * 24));
                            int hour = (int) ((remainingSeconds / (60 * 60)) % 24);
                            int minute = (int) ((remainingSeconds / 60) % 60);
                            int second = (int) ((remainingSeconds) % 60);
                            viewHolder.msmy.setText("距离开售时间:" + day + "天" + hour + "小时"
                                    + minute + "分" + second + "秒");
                            viewHolder.productcontent_btn
                                    .setBackgroundResource(R.drawable.shadow_btn_style5);
                            // A timer is started at most once for the life of this fragment. Later
                            // reloads only reset remainingSeconds, which the running timer keeps
                            // decrementing.
                            if (!countdownStarted) {
                                // 每秒更新倒计时
                                countdownTimer = new Timer();
                                countdownTimer.schedule(new TimerTask() {
                                    public void run() {
                                        remainingSeconds--;
                                        countdownHandler.sendEmptyMessage(0);

                                    }
                                }, 1000, 1000);
                                countdownStarted = true;
                            }
                        }
                        // Content and bottom bar become visible only on code 9999, so error codes
                        // leave the screen hidden behind the earlier INVISIBLE state.
                        viewHolder.productcontent_sc.setVisibility(View.VISIBLE);
                        viewHolder.productcontent_ll_bottom.setVisibility(View.VISIBLE);
                        break;
                    case 103:
                    case 106:
                        // Codes 103 and 106 refresh the user token, then retry with the new
                        // oauth_token. Each further 103 or 106 repeats the refresh and retry.
                        refreshUserToken(new RefreshCallback() {

                            @Override
                            public void onRefreshed() {
                                RUserInfoBean userInfo = LocalDataStore.getInstance().getUserInfo();
                                params.put("oauth_token", userInfo.getOauth_token());
                                loadProductDetail(params);
                            }
                        });
                        break;
                    case 104:
                    case 105:
                        // The account-locked dialog is built once and reused, and it is only shown
                        // when it is not already on screen.
                        if (alertDialog == null) {
                            alertDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                        }
                        if (!alertDialog.isShowing()) {
                            alertDialog.show();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        RequestManager.getInstance().execute(rp2);
    }

    /**
     * Reloads details on every resume, which also refreshes status and progress after returning
     * from other pages. Types other than 1 and 2 load nothing.
     */
    @Override
    public void onResume() {
        // Type 1 sends id and uuid, plus oauth_token and user_id when user info is present. Type 2
        // goes through the ApiClient loader.
        switch (productType) {
            case 1:
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("id", productId);
                params.put("uuid", uuid);
                if (MyApplication.getInstance().hasUserInfo) {
                    RUserInfoBean userInfo = LocalDataStore.getInstance().getUserInfo();
                    params.put("oauth_token", userInfo.getOauth_token());
                    params.put("user_id", userInfo.getUser_id() + "");
                }
                loadProductDetail(params);
                break;
            case 2:
                loadCurrentInvestDetail();
                break;

            default:
                break;
        }
        // Clears the amount and restores the 10000 yield after the more-info page, using whatever
        // detailBean is current at this point.
        if (returnedFromDetail) {
            returnedFromDetail = false;
            viewHolder.productcontent_et_cal.setText("");
            showCalcResult(10000);
        }
        // Clears the static refresh flag. The reload above already runs on every resume.
        if (needRefresh) {
            needRefresh = false;
        }
        // super.onResume is called last, after the reload request has been issued.
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Cancels the countdown so no more ticks are posted, then drops queued messages so the
        // Handler does not update views after destroy.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 加载活期理财详情
     */
    private void loadCurrentInvestDetail() {
        // Builds the request bean with only the product id and uuid and posts it through
        // ApiClient. The response is parsed into RProductContentBean2.
        SProductContentBean sProductContentBean = new SProductContentBean();
        sProductContentBean.setId(productId);
        sProductContentBean.setUuid(uuid);
        ApiClient.postRequestWithCallback("invest/finanCurrent/current_invest_detail.html",
                sProductContentBean, RProductContentBean2.class,
                new JsonRequestTask<RProductContentBean2>(getActivity(), isInfoReady) {
                    @Override
                    protected void onSuccess(RProductContentBean2 bean2, int code) {
                        // The code switch mirrors the type 1 loader: 9999 fills the view, 103 and
                        // 106 refresh the token and reload, and 104 and 105 show the
                        // account-locked dialog.
                        switch (code) {
                            case 9999:
                                RProductContentBean2.Finance currentFinance = bean2.getCurrentFinance();
                                viewHolder.pro_loding_fm.setVisibility(View.GONE);
                                loadingAnimation.stop();
                                viewHolder.productcontent_tv_aprdesc.setText("初始年化收益");
                                viewHolder.productcontent_tv_timedesc.setText("投资上限");
                                viewHolder.productcontent_tv_title.setText(currentFinance.getName());
                                viewHolder.productcontent_tv_apr.setText(currentFinance.getApr());
                                // Three cases for the cap. "0" shows 不限 (no limit) with no unit. A
                                // value ending in four zeros, such as "50000", shows 5 with unit
                                // 万元. Anything else, such as "12345", is shown as is in 元.
                                // Integer.valueOf throws if the value is not an int.
                                if (Integer.valueOf(currentFinance.getMostAccount()) == 0) {
                                    viewHolder.productcontent_tv_timelimit.setText("不限");
                                    viewHolder.productcontent_tv_unit.setText("");
                                    viewHolder.productcontent_tv_min.setText(currentFinance
                                            .getLowestAccount()
                                            + "元起投");
                                } else if (currentFinance.getMostAccount().matches("\\d+0000")) {
                                    viewHolder.productcontent_tv_timelimit
                                            .setText(String.valueOf(Integer
                                                    .valueOf(currentFinance.getMostAccount()) / 10000));
                                    viewHolder.productcontent_tv_min.setText(currentFinance
                                            .getLowestAccount()
                                            + "元起投"
                                            + ",上限"
                                            + String.valueOf(Integer.valueOf(currentFinance
                                            .getMostAccount()) / 10000) + "万元");
                                    viewHolder.productcontent_tv_unit.setText("万元");
                                } else {
                                    viewHolder.productcontent_tv_timelimit.setText(currentFinance
                                            .getMostAccount());
                                    viewHolder.productcontent_tv_min.setText(currentFinance
                                            .getLowestAccount()
                                            + "元起投"
                                            + ",上限"
                                            + currentFinance.getMostAccount() + "元");
                                    viewHolder.productcontent_tv_unit.setText("元");
                                }



                                viewHolder.productcontent_tv_left
                                        .setText(ToastUtil.formatMoney(bean2.getAccountWait()));

                                // Lock day 1 reads as 次日 (next day). Any other value N reads as
                                // "N日后" (after N days).
                                String dayExpressionInLdx;
                                if (currentFinance.getRedeemLockDay() == 1) {
                                    dayExpressionInLdx = "次日";
                                } else {
                                    dayExpressionInLdx = currentFinance.getRedeemLockDay() + "日后";
                                }
                                // Limits such as "20000" become 2万. Shorter or non-matching values
                                // like "5000" stay in 元.
                                if (currentFinance.getMostRedeemMoney().matches("\\d+0000")) {
                                    viewHolder.productcontent_tv_ldx.setText(dayExpressionInLdx
                                            + "可申请赎回，每日最多赎回"
                                            + String.valueOf(Integer.valueOf(currentFinance
                                            .getMostRedeemMoney()) / MOST_REDEEM_MONEY) + "万");
                                } else {
                                    viewHolder.productcontent_tv_ldx.setText(dayExpressionInLdx
                                            + "可申请赎回，每日最多赎回"
                                            + currentFinance.getMostRedeemMoney() + "元");
                                }



                                // The yield line combines the monthly rate increase and the
                                // maximum rate as percentages.
                                viewHolder.productcontent_tv_yqapr.setText("逐月涨"
                                        + currentFinance.getRateApr() + "%，最高"
                                        + currentFinance.getMaxApr() + "%");

                                // Status 1 enables buying. Statuses 3 and 6 disable the button.
                                // canBuy is not reset before this switch, so other statuses keep
                                // the earlier value.
                                switch (currentFinance.getStatus()) {
                                    case 1:
                                        canBuy = true;
                                        viewHolder.msmy.setText("立即买入");
                                        viewHolder.productcontent_btn
                                                .setBackgroundResource(R.drawable.shadow_btn_style);
                                        break;
                                    case 3:
                                        viewHolder.msmy.setText("已售罄");
                                        viewHolder.productcontent_btn
                                                .setBackgroundResource(R.drawable.shadow_btn_style5);
                                        break;
                                    case 6:
                                        viewHolder.msmy.setText("已结束");
                                        viewHolder.productcontent_btn
                                                .setBackgroundResource(R.drawable.shadow_btn_style5);
                                        break;
                                }

                                // These fields feed the more-info page. The term is fixed at "1"
                                // with a month unit (isDayUnit 0), because this product kind has
                                // no term of its own.
                                productName = currentFinance.getName();
                                content = currentFinance.getContent();
                                productApr = String.valueOf(currentFinance.getApr());
                                productTimeLimit = "1";
                                isDayUnit = 0;
                                viewHolder.productcontent_sc.setVisibility(View.VISIBLE);
                                viewHolder.productcontent_ll_bottom.setVisibility(View.VISIBLE);
                                isInfoReady = true;
                                break;
                            case 103:
                            case 106:
                                // After a token refresh this loader calls itself again, and the
                                // new request is built from productId and uuid.
                                refreshUserToken(new RefreshCallback() {

                                    @Override
                                    public void onRefreshed() {
                                        loadCurrentInvestDetail();
                                    }
                                });
                                break;
                            case 104:
                            case 105:
                                if (alertDialog == null) {
                                    alertDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                                }
                                if (!alertDialog.isShowing()) {
                                    alertDialog.show();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The buy button runs a chain of checks. Login comes first, then the canTender hint, the
        // canBuy gate, real-name status, bank card and tender freeze. Only then is the invest page
        // opened.
        switch (v.getId()) {
            case R.id.productcontent_btn:
                // 打开立即投资页面
                if (!MyApplication.getInstance().hasUserInfo) {
                    // Unlogged users go to the login page with a slide-up transition and skip the
                    // rest, including statistics.
                    ActivityUtils.startActivity(getActivity(), LoginAct.class);
                    getActivity().overridePendingTransition(R.anim.slide_up,
                            R.anim.slide_down);
                    return;
                }
                // Click statistics are sent only for logged-in users, before any of the purchase
                // checks.
                ApiClient.sendClickStatistics("WB51002", "BT510020002", "立即买入");
                // canTender "0" skips every purchase check and shows the hint dialog. A null value
                // (type 2 products) is treated as allowed.
                if (!"0".equals(canTender)) {
                    // A button that is not buyable (sold out, repaying, or still counting down)
                    // ignores the click silently.
                    if (!canBuy) {
                        return;
                    }
                    // --------------------判断用户是否进行实名认证----------------
                    if (LocalDataStore.getInstance().getAccount() != null) {
                        // Users whose real-name status is not 1 are sent to the settings page with
                        // type 3 to complete verification.
                        if (LocalDataStore.getInstance().getAccount().getRealname_status() != 1) {
                            // 登录成功，用户未进行实名认证
                            Intent intent = new Intent();
                            intent.putExtra("type",
                                    3);
                            ActivityUtils.startActivity(getActivity(), SettingAct.class,
                                    intent);
                            return;
                        } else {// 实名认证
                            // Verified users with no bound card also go to the settings page,
                            // carrying the amount they entered.
                            if (LocalDataStore.getInstance().getAccount()
                                    .getBank_num() == 0) {
                                // 没有绑卡
                                Intent intent = new Intent();
                                intent.putExtra("money", viewHolder.productcontent_et_cal
                                        .getText().toString().trim());
                                intent.putExtra("type",
                                        3);
                                ActivityUtils.startActivity(getActivity(), SettingAct.class,
                                        intent);
                                return;
                            } else {
                                // 该用户当前投标权限是否被冻结 1为是 0为未冻结
                                if (LocalDataStore.getInstance().getAccount().getTenderFreeze() == 1) {
                                    // A tender freeze of 1 stops the purchase with a toast, and
                                    // any other value continues.
                                    ToastUtil.showToast("您的投标权限已被冻结");
                                    return;
                                }
                            }
                        }
                    } else {
                        // If the account record is missing while user info is present, the user
                        // goes to login and the stored user info and finger password record are
                        // cleared.
                        ActivityUtils.startActivity(getActivity(), LoginAct.class);
                        LocalDataStore.getInstance().setUserInfo((RUserInfoBean) null);
                        LocalDataStore.getInstance().removeObject(FingerPasswordBean.class);
                        return;
                    }

                    // The amount is read here, so the invest page receives whatever is in the
                    // field at click time, possibly empty.
                    money = viewHolder.productcontent_et_cal.getText().toString().trim();
                    Intent intent = new Intent();
                    // The selected red packet is forwarded only if one came with the launching
                    // intent and has not been cleared by onActivityResult.
                    if (null != readPaceInfo) {
                        intent.putExtra("red", readPaceInfo);
                    }
                    intent.putExtra("is_red", isRed);
                    intent.putExtra("type", productType);
                    intent.putExtra("id", productId);
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("borrowTimeType", borrowTimeType + "");
                    intent.putExtra("timeLimit", timeLimit + "");
                    intent.putExtra("canUseHongBao", canUseHongBao);
                    intent.putExtra("productName", productName);
                    intent.putExtra("is_directional", isDirectional);
                    intent.putExtra("money", money);
                    intent.putExtra("category", category);
                    // Request code 3 links this launch to the result handling in onActivityResult.
                    ActivityUtils.startActivity(getActivity(), ToInvestAct.class,
                            intent, 3);
                } else {
                    // The hint dialog is created lazily and kept in tipDialog, and the same
                    // construction is repeated for the more-info target.
                    if (tipDialog == null) {
                        SpannableString alertString = new SpannableString(
                                "您已投资过请到投资广场逛逛吧!");
                        // Characters 7 to 10 of the message (投资广场) are colored red; the span end
                        // index 11 is exclusive.
                        alertString.setSpan(new ForegroundColorSpan(Color.RED),
                                7, 11, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        tipDialog = dialogBuilder.createHintDialog(getActivity(), "温馨提示",
                                new OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        // Confirming the hint closes this screen and opens
                                        // MainTabAct with webtype "productList".
                                        getActivity().finish();
                                        Intent intent = new Intent(
                                                getActivity(), MainTabAct.class);
                                        intent.putExtra("webtype",
                                                "productList");
                                        ActivityUtils.startActivity(getActivity(),
                                                MainTabAct.class, intent);
                                    }
                                }, alertString, false);
                        tipDialog.show();
                    }
                }
                break;
            case R.id.productcontent_tv_moreinfo:
                // 打开产品详情页面
                switch (productType) {
                    // Types 1, 2 and 3 open the detail page, and any other type ignores the click.
                    case 1:
                    case 2:
                    case 3:
                        if (!MyApplication.getInstance().hasUserInfo) {
                            ActivityUtils.startActivity(getActivity(), LoginAct.class);
                            getActivity().overridePendingTransition(R.anim.slide_up,
                                    R.anim.slide_down);
                            return;
                        }
                        // The same canTender "0" rule as the buy button applies, and it shows the
                        // same hint dialog.
                        if (!"0".equals(canTender)) {
                            Intent intent = new Intent();
                            intent.putExtra("type", productType);
                            intent.putExtra("uuid", uuid);
                            intent.putExtra("id", productId);
                            intent.putExtra("content", content);
                            intent.putExtra("canUseHongBao", canUseHongBao);
                            intent.putExtra("productName", productName);
                            intent.putExtra("apr", productApr);
                            intent.putExtra("time", productTimeLimit);
                            intent.putExtra("repayment", repayment);
                            // The day-unit flag is converted to a boolean, so the detail page gets
                            // true only for day-based terms.
                            intent.putExtra("isDay", isDayUnit == 1 ? true : false);
                            intent.putExtra("canBuy", canBuy);
                            intent.putExtra("borrowTimeType", borrowTimeType + "");
                            intent.putExtra("timeLimit", timeLimit + "");
                            intent.putExtra("category", category);
                            // The current button label (for example 立即买入 or the countdown text) is
                            // passed so the detail page can show the same status.
                            intent.putExtra("desc", viewHolder.msmy.getText().toString());
                            if (null != readPaceInfo) {
                                intent.putExtra("red", readPaceInfo);
                            }
                            intent.putExtra("is_red", isRed);
                            intent.putExtra("is_directional", isDirectional);
                            // Set before launching, so the next onResume resets the amount field
                            // and calculator.
                            returnedFromDetail = true;
                            ActivityUtils.startActivity(getActivity(), ProductDetailAct.class,
                                    intent);
                        } else {
                            if (tipDialog == null) {
                                SpannableString alertString = new SpannableString(
                                        "您已投资过请到投资广场逛逛吧!");
                                alertString.setSpan(new ForegroundColorSpan(
                                                Color.RED), 7, 11,
                                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                tipDialog = dialogBuilder.createHintDialog(getActivity(), "温馨提示",
                                        new OnClickListener() {

                                            @Override
                                            public void onClick(View v) {
                                                getActivity().finish();
                                                Intent intent = new Intent(getActivity(),
                                                        MainTabAct.class);
                                                intent.putExtra("webtype", "productList");
                                                ActivityUtils.startActivity(getActivity(),
                                                        MainTabAct.class, intent);
                                            }
                                        }, alertString,
                                        false);
                                tipDialog.show();
                            }
                        }
                        break;
                }
                break;
        }
    }
}
