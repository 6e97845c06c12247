/*
 * Displays one product's detail page. The id, uuid, type and an optional serializable extra come
 * from the launching intent, and a loading animation runs until onResume fetches the detail. The
 * 9999 branch of the reply fills the texts, progress bar, buy button and a bar chart. Whether
 * buying is allowed is held in canBuy, which the reply handler, a one-second Timer and a
 * main-thread Handler update together when the sale opens later. A button tap checks login and the
 * locally stored account before forwarding cached product fields to the investment screen.
 */
package com.rd.app.activity.fragment.product;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.db.chart.renderer.AxisRenderer;
import com.alsanex.main.R;
import com.alsanex.main.bins.ReadPaceInfo;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.discovery.SettingAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.product.ToInvestAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.FingerPasswordBean;
import com.rd.app.bean.r.RProductContentBean;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bean.s.SProductContentBean;
import com.rd.app.bean.s.SProductContentBean2;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_month_detai;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Acts as its own click listener so onClick can dispatch on the view id; the buy button is the
 * only view registered with it.
 */
public class MonthDetailFrag extends BasicFragment<Frag_month_detai> implements android.view.View.OnClickListener {

    private String productId;
    private String productUuid;
    /**
     * Frame animation taken from the loading image; started on creation and stopped when a 9999
     * reply arrives.
     */
    private AnimationDrawable loadingAnimation;
    private int productType;
    /**
     * Set after the first reply so later refreshes on resume set the progress directly instead of
     * animating from zero again.
     */
    private boolean progressAnimated = false;
    private int borrowTimeType;
    private int timeLimit;
    /**
     * Created at most once per fragment, guarded by countdownStarted, and cancelled in onDestroy
     * or by the handler when the count reaches zero.
     */
    private Timer countdownTimer;
    /**
     * Seconds left until the sale opens; written on both the main thread and the timer thread,
     * hence volatile reads plus synchronized writes.
     */
    private volatile long countdownSeconds;
    /**
     * Built lazily on the first code 104 reply and reused afterwards, so repeated replies do not
     * stack dialogs.
     */
    private Dialog waitDialog;
    private boolean showLoading = true;
    /**
     * Gates the buy action in onClick; each 9999 reply resets it to false and sets it true for an
     * open, unsold status 1, and the handler sets it true when the countdown ends.
     */
    private boolean canBuy = false;
    /**
     * False for product type 101 and true for any other type; forwarded as the canUseHongBao
     * extra.
     */
    private boolean canUseRedPacket = false;
    private ReadPaceInfo readPaceInfo;
    private String money;
    private String productName;
    private int productStyle = 3;
    private int isDirectional = 0;
    private String aprText;
    private String timeLimitText;
    private boolean isDayUnit;
    private String productContent;
    private int[] chartIndices;
    /**
     * Bar heights for the chart, filled with 5 through 16 by setupListeners, so index i holds i +
     * 5.
     */
    private ArrayList<Float> monthValues = new ArrayList<Float>();
    /**
     * Raw is_red string from the reply, passed unchanged to the investment screen.
     */
    private String isRed;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        productId = getActivity().getIntent().getStringExtra("id");
        productUuid = getActivity().getIntent().getStringExtra("uuid");
        productType = getActivity().getIntent().getIntExtra("type", 0);
        // Optional extra; onClick forwards it as "red" only when it is not null.
        readPaceInfo = (ReadPaceInfo) getActivity().getIntent().getSerializableExtra("readInfo");
        viewHolder.pro_loding_fm.setVisibility(View.VISIBLE);
        // The cast requires the loading image's drawable to be an AnimationDrawable.
        loadingAnimation = (AnimationDrawable) viewHolder.pro_loding_img.getDrawable();
        loadingAnimation.start();
        showLoadingState();
        setupListeners();
    }

    /**
     * Hides the scroll content and bottom bar until a 9999 reply makes them visible; the progress
     * bar is shown only for type 1, the one type onResume requests.
     */
    private void showLoadingState() {
        viewHolder.productcontent_sc.setVisibility(View.INVISIBLE);
        viewHolder.productcontent_ll_bottom.setVisibility(View.INVISIBLE);

        switch (productType) {
            case 1:
                viewHolder.productcontent_pb.setVisibility(View.VISIBLE);
                break;
            default:
                viewHolder.productcontent_pb.setVisibility(View.GONE);
                break;
        }
    }

    private void setupListeners() {
        viewHolder.productcontent_btn.setOnClickListener(this);
        // Twelve entries, 5 to 16, one per chart slot; for example, the third period's bar height
        // is 7.
        for (int i = 5; i <= 16; i++) {
            monthValues.add((float) i);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            viewHolder.chart5.dismiss();
        } catch (Exception e) {
            ToastUtil.show("请重新检查一下网络");
        }

    }

    @Override
    public void onDestroy() {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        countdownHandler.removeMessages(0);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        switch (productType) {
            case 1:
                if (MyApplication.getInstance().hasUserInfo) {
                    SProductContentBean pco = new SProductContentBean();
                    pco.setId(productId);
                    pco.setUuid(productUuid);
                    requestProductDetail(pco);
                } else {
                    SProductContentBean2 pco = new SProductContentBean2();
                    pco.setId(productId);
                    pco.setUuid(productUuid);
                    requestProductDetail(pco);
                }
                break;
            case 2:
                break;
            case 3:
                break;
        }
        super.onResume();
    }

    /**
     * Posts the bean to invest/detail.html and handles the reply by code. 104 shows the dialog
     * from showAccountLockedDialog, and 103 or 106 refresh the token and resend. 9999 fills the
     * page, and any other code leaves the loading overlay in place.
     */
    private void requestProductDetail(Object pco) {
        ApiClient.postRequestWithCallback("invest/detail.html", pco, RProductContentBean.class,
                new JsonRequestTask<RProductContentBean>(getActivity(), showLoading) {
                    @Override
                    protected void onSuccess(RProductContentBean data, int nErrCode) {
                        switch (nErrCode) {
                            case 104:
                                if (waitDialog == null) {
                                    waitDialog = dialogBuilder.showAccountLockedDialog(getActivity());
                                }
                                if (!waitDialog.isShowing()) {
                                    waitDialog.show();
                                }
                                break;
                            case 103:
                            case 106:
                                // After the refresh, hasUserInfo is read again to pick the bean
                                // type, and the request goes back through this same method.
                                refreshUserToken(new RefreshCallback() {

                                    @Override
                                    public void onRefreshed() {
                                        if (!MyApplication.getInstance().hasUserInfo) {
                                            SProductContentBean2 pco = new SProductContentBean2();
                                            pco.setId(productId);
                                            pco.setUuid(productUuid);
                                            requestProductDetail(pco);
                                        } else {
                                            SProductContentBean pco = new SProductContentBean();
                                            pco.setId(productId);
                                            pco.setUuid(productUuid);
                                            requestProductDetail(pco);
                                        }
                                    }
                                });
                                break;
                            case 9999:

                                isRed = data.getIs_red();
                                viewHolder.pro_loding_fm.setVisibility(View.GONE);
                                // The overlay is hidden and its animation stopped only here, so
                                // pages that never get 9999 stay on the loading view.
                                loadingAnimation.stop();
                                borrowTimeType = data.getBorrow_time_type();
                                timeLimit = data.getTime_limit();
                                viewHolder.productcontent_tv_aprdesc.setText("年化利率");
                                viewHolder.productcontent_tv_timedesc.setText("锁定期");
                                if (progressAnimated) {
                                    // Scales is parsed as a number, multiplied by 10 and
                                    // truncated; for example, "45.56" gives progress 455. The
                                    // first reply animates from 0 over three seconds, and later
                                    // replies jump straight to the value.
                                    viewHolder.productcontent_pb.setProgress((int) (Double.valueOf(data.getScales()) * 10));
                                } else {
                                    ObjectAnimator.ofInt(viewHolder.productcontent_pb, "progress", (int) 0, (int) (Double.valueOf(data.getScales()) * 10)).setDuration(3000).start();
                                    progressAnimated = true;
                                }
                                viewHolder.month_cont.setText(data.getExplain());
                                viewHolder.productcontent_tv_title.setText(data.getName());
                                viewHolder.productcontent_tv_apr.setText(data.getAprScope());
                                viewHolder.productcontent_tv_timelimit.setText(String.valueOf(data.getTime_limit()));
                                // Borrow time type 1 shows days; any other value shows months.
                                viewHolder.productcontent_tv_unit.setText(data.getBorrow_time_type() == 1 ? "天" : "个月");
                                viewHolder.productcontent_tv_left.setText(ToastUtil.formatAmount(data.getAccount_wait()));
                                if (Integer.valueOf(data.getMost_account()) != 0) {
                                }
                                // Reset before the status switch, so only status 1 below 100
                                // percent enables buying. Statuses not listed keep whatever button
                                // text and background were set before.
                                canBuy = false;
                                switch (data.getStatus()) {
                                    case 1:
                                        // Status 1 at exactly 100 is treated as sold out; this
                                        // inner break leaves the switch before canBuy is set to
                                        // true.
                                        if (Double.valueOf(data.getScales()) == 100) {
                                            viewHolder.productcontent_btn.setText("已售罄");
                                            viewHolder.productcontent_btn.setBackgroundResource(R.drawable.shadow_btn_style5);
                                            break;
                                        }
                                        canBuy = true;
                                        viewHolder.productcontent_btn.setText("立即买入");
                                        viewHolder.productcontent_btn.setBackgroundResource(R.drawable.shadow_btn_style);
                                        break;
                                    case 3:
                                        viewHolder.productcontent_btn.setText("已售罄");
                                        viewHolder.productcontent_btn.setBackgroundResource(R.drawable.shadow_btn_style5);
                                        break;
                                    case 6:
                                        viewHolder.productcontent_btn.setText("还款中");
                                        viewHolder.productcontent_btn.setBackgroundResource(R.drawable.shadow_btn_style5);
                                        break;
                                    case 7:
                                        viewHolder.productcontent_btn.setText("部分还款");
                                        viewHolder.productcontent_btn.setBackgroundResource(R.drawable.shadow_btn_style5);
                                        break;
                                    case 8:
                                        viewHolder.productcontent_btn.setText("还款成功");
                                        viewHolder.productcontent_btn.setBackgroundResource(R.drawable.shadow_btn_style5);
                                        break;
                                }
                                // Product type 101 cannot use red packets; every other type can.
                                canUseRedPacket = data.getType() == 101 ? false : true;
                                // productName and isDirectional are read later by onClick when it
                                // builds the investment intent.
                                productName = data.getName();
                                isDirectional = data.getIs_directional();
                                aprText = String.valueOf(data.getApr());
                                timeLimitText = String.valueOf(data.getTime_limit());
                                isDayUnit = data.getBorrow_time_type() == 1;
                                productStyle = data.getStyle();
                                showLoading = true;
                                productContent = data.getContent();
                                // Chart building is wrapped so a failure only shows a toast and
                                // the page still becomes visible below; emptyDelayTask runs when
                                // the chart animation ends.
                                try {
                                    if (data.getPeriodDetails() != null) {
                                        buildChart(emptyDelayTask, data.getPeriodDetails());
                                    }
                                } catch (Exception e) {
                                    ToastUtil.show("请重新检查一下网络");
                                }
                                // A start time later than the server time means the sale has not
                                // opened. The millisecond gap becomes whole seconds, and the
                                // countdown text replaces the status text with buying disabled.
                                // For example, a gap of 90061000 ms is 90061 s, shown as 1 day, 1
                                // hour, 1 minute and 1 second.
                                if (data.getPutStartTime() > data.getSystem_date()) {
                                    synchronized (MonthDetailFrag.this) {
                                        countdownSeconds = (data.getPutStartTime() - data.getSystem_date()) / 1000;
                                    }
                                    canBuy = false;
                                    int days = (int) (countdownSeconds / 3600 / 24);
                                    int hours = (int) (countdownSeconds / 3600 % 24);
                                    int minute = (int) (countdownSeconds / 60 % 60);
                                    int second = (int) (countdownSeconds % 60);
                                    viewHolder.productcontent_btn.setText("距离开售时间:" + days + "天" + hours + "小时" + minute + "分" + second + "秒");
                                    viewHolder.productcontent_btn.setBackgroundResource(R.drawable.shadow_btn_style5);
                                    // Repeated resumes only reset countdownSeconds; the existing
                                    // timer keeps ticking from the new value instead of a second
                                    // timer being scheduled.
                                    if (!countdownStarted) {
                                        countdownTimer = new Timer();
                                        // First tick after one second and then every second; the
                                        // decrement runs on the timer thread, and the empty
                                        // message hands the text update to the handler.
                                        countdownTimer.schedule(new TimerTask() {

                                            @Override
                                            public void run() {
                                                synchronized (MonthDetailFrag.this) {
                                                    countdownSeconds--;
                                                }
                                                countdownHandler.sendEmptyMessage(0);
                                            }
                                        }, 1000, 1000);
                                        countdownStarted = true;
                                    }
                                }
                                viewHolder.productcontent_sc.setVisibility(View.VISIBLE);
                                viewHolder.productcontent_ll_bottom.setVisibility(View.VISIBLE);
                                break;
                        }
                        
                    }

                });
    }

    /**
     * The no-argument Handler binds to the thread that constructs the fragment, so its messages
     * run there and may touch views. At zero or below, it enables buying, restores the buy label
     * and cancels the timer. Otherwise it redraws the remaining days, hours, minutes and seconds.
     */
    private Handler countdownHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (countdownSeconds <= 0) {
                canBuy = true;
                viewHolder.productcontent_btn.setText("立即买入");
                viewHolder.productcontent_btn.setBackgroundResource(R.drawable.shadow_btn_style);
                countdownTimer.cancel();
            } else {
                int day = (int) (countdownSeconds / 24 / 3600);
                int hour = (int) (countdownSeconds / 3600 % 24);
                int minute = (int) (countdownSeconds / 60 % 60);
                int second = (int) (countdownSeconds % 60);
                viewHolder.productcontent_btn.setText(
                        "距离开售时间:" + day + "天" + hour + "小时" + minute + "分" + second + "秒");
            }
        }

    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.productcontent_btn:
                // Without user info the tap opens login with a slide animation, and no statistic
                // is sent.
                if (!MyApplication.getInstance().hasUserInfo) {
                    ActivityUtils.startActivity(getActivity(), LoginAct.class);
                    (getActivity()).overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                    break;
                }
                // The click statistic is sent on every logged-in tap, even when canBuy is false
                // and nothing else happens.
                ApiClient.sendClickStatistics("WB51002", "BT510020002", "立即买入");

                // Checks run in this order. A missing stored account opens login and clears the
                // cached user and finger-password data. A realname_status other than 1 opens
                // settings, a bank_num of 0 opens settings, and a tenderFreeze of 1 shows a toast.
                // Only an account passing all four reaches the intent below.
                if (canBuy) {
                    if (LocalDataStore.getInstance().getAccount() != null) {
                        if (LocalDataStore.getInstance().getAccount().getRealname_status() != 1) {
                            ActivityUtils.startActivity(getActivity(), SettingAct.class);
                            break;
                        } else if (LocalDataStore.getInstance().getAccount().getBank_num() != 0) {
                            if (LocalDataStore.getInstance().getAccount().getTenderFreeze() == 1) {
                                ToastUtil.show("您的投标权限已被冻结");
                                break;
                            }
                        } else {
                            Intent intent = new Intent();
                            ActivityUtils.startActivity(getActivity(), SettingAct.class, intent);
                            break;
                        }
                    } else {
                        ActivityUtils.startActivity(getActivity(), LoginAct.class);
                        LocalDataStore.getInstance().setUserInfo((RUserInfoBean) null);
                        LocalDataStore.getInstance().removeObject(FingerPasswordBean.class);
                        break;
                    }
                    // Cleared on each tap, so the money extra is an empty string.
                    money = "";
                    Intent intent = new Intent();
                    if (readPaceInfo != null) {
                        intent.putExtra("red", readPaceInfo);
                    }
                    intent.putExtra("is_red", isRed);
                    intent.putExtra("type", productType);
                    intent.putExtra("id", productId);
                    intent.putExtra("uuid", productUuid);
                    // Concatenating with an empty string sends these as strings; for example, time
                    // limit 3 is passed as "3".
                    intent.putExtra("borrowTimeType", "" + borrowTimeType);
                    intent.putExtra("timeLimit", "" + timeLimit);
                    intent.putExtra("canUseHongBao", canUseRedPacket);
                    intent.putExtra("productName", productName);
                    intent.putExtra("is_directional", isDirectional);
                    intent.putExtra("money", money);
                    ActivityUtils.startActivity(getActivity(), ToInvestAct.class, intent);
                }

                break;
            default:
                break;
        }
    }

    /**
     * Builds the bar chart from the period list. Period i supplies the x label from its order and
     * a line value from its interest rate, and the bar height comes from monthValues at i. When
     * fewer than twelve periods arrive, thirteen zeros are appended to the line values; for
     * example, three periods give sixteen line values. An empty or null list returns after only
     * the click listener is set.
     */
    public void buildChart(final Runnable action, ArrayList<RProductContentBean.montlist> montlistList) {
        // The entry-click listener is set only on API 16 and above, and its body does nothing.
        if (Build.VERSION.SDK_INT >= 16) {
            viewHolder.chart5.setOnEntryClickListener(new com.db.chart.listener.OnEntryClickListener() {
                @SuppressLint("NewApi")
                public void onClick(int setIndex, int entryIndex, Rect rect) {
                }
            });
        }
        if (montlistList == null || montlistList.size() < 1) {
            return;
        }
        // Dashed grey stroke, 10 px dashes with 20 px gaps and 0.75 dp wide, passed to
        // setValueThreshold at 89 below.
        Paint gridPaint1 = new Paint();
        gridPaint1.setColor(Color.parseColor("#dad8d6"));
        gridPaint1.setPathEffect(new DashPathEffect(new float[]{10, 20}, 0));
        gridPaint1.setStyle(Paint.Style.STROKE);
        gridPaint1.setAntiAlias(true);
        gridPaint1.setStrokeWidth(com.db.chart.Tools.fromDpToPx(0.75f));

        List<Float> list = new ArrayList<>();
        for (int i = 0; i < montlistList.size(); i++) {
            labels[i] = String.valueOf(montlistList.get(i).getOrder());
            list.add(Float.valueOf(montlistList.get(i).getInterestRate()));
            values[0][i] = monthValues.get(i);
        }
        if (list.size() < values[0].length) {
            for (int i = 0; i <= 12; i++) {
                list.add((float) 0);
            }
        }

        com.db.chart.model.BarSet dataSet = new com.db.chart.model.BarSet(labels, values[0]);
        dataSet.setLineValues(list);
        dataSet.setColor(Color.parseColor("#ffff4444"));
        dataSet.setVisible(true);

        viewHolder.chart5.addData(dataSet);
        viewHolder.chart5.setBarSpacing(com.db.chart.Tools.fromDpToPx(15f));
        viewHolder.chart5.setRoundCorners(com.db.chart.Tools.fromDpToPx(1f));
        viewHolder.chart5.setYAxis(false).setXLabels(AxisRenderer.LabelPosition.OUTSIDE).setXAxis(false).setYLabels(AxisRenderer.LabelPosition.NONE).setValueThreshold(89f, 89f, gridPaint1);
        // Indices of all twelve bars for the entry animation; setOverlap staggers them by half,
        // and setEndAction runs the given Runnable when it finishes.
        chartIndices = new int[]{0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11};
        viewHolder.chart5.show(new com.db.chart.animation.Animation().setOverlap(0.5f, chartIndices).setEndAction(action));
    }

    /**
     * Default labels and zeroed bar heights for twelve slots; buildChart overwrites slots from
     * index 0 upward and leaves the rest as they are.
     */
    private final String[] labels = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12"};
    private final float[][] values = {{0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f, 0f}};
    /**
     * End action for the chart animation; it posts an empty Runnable on a new Handler after 100
     * ms.
     */
    private final Runnable emptyDelayTask = new Runnable() {
        @Override
        public void run() {
            Handler handler = new Handler();
            final Runnable r = new Runnable() {
                public void run() {
                }
            };
            handler.postDelayed(r, 100);
        }
    };
    /**
     * Set once the countdown timer is created and never reset, so one fragment instance schedules
     * at most one timer.
     */
    private boolean countdownStarted = false;

}
