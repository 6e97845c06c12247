/*
 * Builds the home tab of the main screen: a banner carousel, two featured product cards (one from
 * the borrow list, one from the month list), a message badge, a once-a-day activity popup and an
 * app update check. onActivityCreated starts the version check and the activity-picture fetch, and
 * onResume reloads the banners (until one load succeeds) and the home product data. Network
 * callbacks write into fields such as homeProductBean, the product id and uuid pairs and
 * messageCount, which onClick and the popup read later. One shared dialog field is used by both
 * the activity popup and the update dialog, and each creates a dialog only while that field is
 * null.
 */
package com.rd.app.activity.fragment;

import android.Manifest;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import com.google.gson.Gson;
import com.alsanex.main.R;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.download.ResultCallback;
import com.alsanex.main.util.UserParams;
import com.alsanex.main.util.StringUtils;
import com.alsanex.main.json.JsonResult;
import com.alsanex.main.json.JsonUtils;
import com.alsanex.main.message.MyMessageManager;
import com.rd.app.config.AppConfig;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.discovery.AwardAct;
import com.rd.app.activity.fragment.product.MonthLActivity;
import com.rd.app.activity.product.MonthAddAct;
import com.rd.app.activity.product.ProductContentAct;
import com.rd.app.activity.product.ProductTypeListDetailAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.ActBean;
import com.rd.app.bean.r.RAcitvityBean;
import com.rd.app.bean.r.RBanerBean;
import com.rd.app.bean.r.RNewHomeProductBean;
import com.rd.app.bean.r.RUpJsonBean;
import com.rd.app.bean.r.RUpdateBean;
import com.rd.app.bean.s.SBannerBean;
import com.rd.app.bean.s.SNoBean;
import com.rd.app.bean.s.SUserId;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.customview.MySwipeRefreshLayout;
import com.rd.app.customview.three.convenientbanner.BannerHolder;
import com.rd.app.customview.three.convenientbanner.HolderCreator;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.service.DownloadService;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_New_home;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import library.PullToRefreshBase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment bound to the Frag_New_home view holder; it is the click listener for every home widget
 * registered in bindClickListeners and also takes the swipe-up callback.
 */
public class NewHomeFrag extends BasicFragment<Frag_New_home> implements OnClickListener, MySwipeRefreshLayout.SwipeUpListener {

    /**
     * Banner data handed to the carousel; it is refilled in place on each successful banner load,
     * so the carousel keeps the same list instance.
     */
    private List<RBanerBean> banners = new ArrayList<RBanerBean>();
    /**
     * Set only after a banner response is parsed; onResume skips the banner request once it is
     * true, while pull-down refresh always reloads.
     */
    private boolean bannerLoaded = false;
    /**
     * Last parsed home response; the popup's goto_yueyuejia branch reads its first month product,
     * so it stays null until loadHomeData succeeds.
     */
    private RNewHomeProductBean homeProductBean;
    private int userId;
    /**
     * Passed by value into each JsonRequestTask constructor, so a task sees the value it had when
     * the request was built, not later changes.
     */
    private boolean loading = false;
    private ActBean activityBean;
    /**
     * Id and uuid of the first borrow-list product; the buy button acts only when both are
     * non-empty.
     */
    private String newProductId;
    private String newProductUuid;
    /**
     * Id and uuid of the first month-list product, filled by the same home response and checked
     * the same way by home_yue_btn.
     */
    private String monthProductId;
    private String monthProductUuid;
    /**
     * Unread count taken from the home response and drawn by refreshMessageCount.
     */
    private int messageCount;
    /**
     * Shared by the activity popup and the update dialog; whichever is created first blocks the
     * other, since both build a dialog only when this is null.
     */
    private Dialog dialog;
    /**
     * Today's date as "yyyy-MM-dd", set in onActivityCreated and compared with the stored popup
     * date so the popup shows at most once per day.
     */
    private String today;//当前时间
    private boolean serviceBound;
    /**
     * Key version from the update check, held until loadAppConfig succeeds and persists it.
     */
    private String keyVersion;
    private DownloadService.DownloadBinder downloadBinder;

    /**
     * Read together with the application's foreground flag in startDownloadService before the
     * download service starts.
     */
    private boolean autoDownload = true;

    private int firstCounter = 0;

    private int secondCounter = 0;

    private int thirdCounter = 0;

    private boolean needsRefresh = true;
    private int highlightColor = Color.parseColor("#E7403A");
    /**
     * onDestroy clears any pending messages on this handler when it is non-null.
     */
    private Handler handler2 = null;
    /**
     * Pixel size given to AbsoluteSizeSpan for the trailing unit character of the rate and term
     * texts.
     */
    private int rateTextSize = 20;
    /**
     * True from the start of loadHomeData until its response arrives; the delayed spinner in mode
     * 2 checks it so it does not start after a fast reply.
     */
    private boolean refreshing = false;

    /**
     * Runs once the host activity exists and starts the first requests; today must be set before
     * loadActivityPictures, because its callback calls showActivityPopup, which compares against
     * it.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Date-only format, so any two moments on the same calendar day produce equal strings.
        today = ToastUtil.formatDate(new Date().getTime(), "yyyy-MM-dd");
        setupTopLayout();
        bindClickListeners();
        checkVersionUpdate();  //检测版本更新
        loadActivityPictures();
        // Enables pull-to-refresh on the scroll view and allows pulling only from the top; the
        // pull-down handler is registered in bindClickListeners.
        viewHolder.scrollView1.setPull(true);
        viewHolder.scrollView1.setMode(PullToRefreshBase.Mode.PULL_FROM_START);

        try {
            MessageDigest mDigest = MessageDigest.getInstance("SHA-256");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the cached activity image once per day: the stored date is replaced with today before
     * anything is shown, so the day counts as used even when no matching activity exists or
     * another dialog is already open.
     */
    private void showActivityPopup() {
        if (LocalDataStore.getInstance().getOpDate() == null || !LocalDataStore.getInstance().getOpDate().equals(today)) {
            LocalDataStore.getInstance().setOpDate(today);
            if (dialog == null) {
                // Only the entry cached under "activityJson0" drives the popup, which is the
                // activity whose title is "0", as the key is built in loadActivityPictures; a
                // status other than 1 shows nothing.
                final ActBean actBean = (ActBean) LocalDataStore.getInstance().cache.get("activityJson0");
                if (actBean != null && actBean.getStatus() == 1) {
                    dialog = dialogBuilder.createImageDialog(getActivity(), new OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // Keywords are tested in order with contains, so the first match wins:
                            // an href containing both goto_home and goto_redpage only dismisses
                            // the dialog.
                            if (actBean.getPicHref().contains("goto_home")) {
                                dialog.dismiss();
                            } else if (actBean.getPicHref().contains("goto_productlist")) {
                                ((MainTabAct) getActivity()).selectTab(1);
                                dialog.dismiss();
                            } else if (actBean.getPicHref().contains("goto_redpage")) {
                                Intent intent = new Intent(getActivity(), AwardAct.class);
                                ActivityUtils.startActivity(getActivity(), AwardAct.class, intent);
                                dialog.dismiss();
                            } else if (actBean.getPicHref().contains("goto_yueyuejia")) {
                                // Opens the first month product with type 1 only when the home
                                // data has loaded with a non-empty month list; otherwise the
                                // dialog is just dismissed.
                                if (homeProductBean != null && homeProductBean.getMonthList() != null && !homeProductBean.getMonthList().isEmpty()) {
                                    Intent intent = new Intent(getActivity(), MonthAddAct.class);
                                    intent.putExtra("uuid", homeProductBean.getMonthList().get(0).getUuid());
                                    intent.putExtra("id", homeProductBean.getMonthList().get(0).getId());
                                    intent.putExtra("type", 1);
                                    ActivityUtils.startActivity(getActivity(), MonthLActivity.class, intent);
                                }
                                dialog.dismiss();
                            } else if (actBean.getPicHref().contains("goto_xinshou")) {
                                Intent intent = new Intent(getActivity(), ProductTypeListDetailAct.class);
                                intent.putExtra("className", "新手标");
                                intent.putExtra("userid", "0");
                                ActivityUtils.startActivity(getActivity(), ProductTypeListDetailAct.class, intent);
                                dialog.dismiss();
                            } else if (actBean.getPicHref().contains("goto_rexiao")) {
                                Intent intent = new Intent(getActivity(), ProductTypeListDetailAct.class);
                                intent.putExtra("className", "热销标");
                                intent.putExtra("userid", "1");
                                ActivityUtils.startActivity(getActivity(), ProductTypeListDetailAct.class, intent);
                                dialog.dismiss();
                            } else if (actBean.getPicHref().contains("goto_jieri")) {
                                Intent intent = new Intent(getActivity(), ProductTypeListDetailAct.class);
                                intent.putExtra("className", "节日特惠");
                                intent.putExtra("userid", "-10");
                                ActivityUtils.startActivity(getActivity(), ProductTypeListDetailAct.class, intent);
                                dialog.dismiss();
                            } else {
                                // Any href without a known keyword opens in the web view after
                                // UserParams.appendUserInfo adds the user's details to it.
                                Intent intent = new Intent(getActivity(), WebViewMark2Act.class);
                                intent.putExtra("title", "示例平台");
                                intent.putExtra("url", UserParams.appendUserInfo(actBean.getPicHref()));
                                ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
                                dialog.dismiss();
                            }


                        }

                    }, actBean.getPicPath());
                    dialog.show();

                }
            }
        }
    }

    /**
     * 设置顶部轮播图的高度，并记录当前用户id
     **/
    private void setupTopLayout() {
        Interpolator interpolator = new LinearInterpolator();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        // Width of the default display in pixels, used to keep the carousel at a 2:1 aspect.
        int width = wm.getDefaultDisplay().getWidth();


        // Integer division sets the height: a 1080-pixel-wide display gives a 540-pixel-tall
        // carousel, and an odd width such as 721 rounds down to 360.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, (int) (width / 2));
        viewHolder.top_viewpager.setLayoutParams(params);


        if (!MyApplication.getInstance().hasUserInfo) {
            userId = 0;
        } else {
            userId = LocalDataStore.getInstance().getUserInfo().getUser_id();

        }

    }

    /**
     * Removes every pending callback and message from handler2, if it exists, so nothing posted to
     * it runs after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (handler2 != null) {
            handler2.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Registers this fragment as the click listener for the home widgets; onClick tells them apart
     * by view id, so an id that is never registered here never reaches its case.
     */
    private void bindClickListeners() {
        viewHolder.home_new_btn.setOnClickListener(this);
        viewHolder.home_yue_btn.setOnClickListener(this);
        viewHolder.rl_new_xszx.setOnClickListener(this);
        viewHolder.rl_tjxm.setOnClickListener(this);
        viewHolder.home_img_reg.setOnClickListener(this);
        viewHolder.home_img_brand.setOnClickListener(this);
        viewHolder.home_img_safety.setOnClickListener(this);
        viewHolder.home_message.setOnClickListener(this);
        viewHolder.ll_help_center.setOnClickListener(this);
        viewHolder.ll_feedback.setOnClickListener(this);
        viewHolder.tv_new_guidelins.setOnClickListener(this);
        viewHolder.iv_plar_data.setOnClickListener(this);

        // A pull from the top reloads the banners and the home data in mode 1, which skips the
        // delayed spinner because the pull gesture already shows its own; pulling up does nothing.
        viewHolder.scrollView1.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ScrollView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
                loadBanners();
                loadHomeData(1);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {

            }

        });
    }

    /**
     * Each time the fragment resumes, page turning restarts and the home data reloads in mode 2.
     * The banners are requested again only if no earlier load succeeded.
     */
    @Override
    public void onResume() {
        super.onResume();
        // Turns the carousel every 5000 ms; onPause stops it so it does not run while the fragment
        // is hidden.
        viewHolder.top_viewpager.startTurning(5000L);
        if (!bannerLoaded) {
            loadBanners();
        }
        loadHomeData(2);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onPause() {
        super.onPause();
        viewHolder.top_viewpager.stopTurning();
    }

    /**
     * Posts the "app_banner" request and, on a response, rebuilds the carousel pages. A response
     * without "banner_list" makes getJSONArray throw JSONException, which the callback declares,
     * and bannerLoaded then stays false.
     */
    private void loadBanners() {
        SBannerBean sb = new SBannerBean();
        sb.setNid("app_banner");
        ApiClient.postRequest("index/banner.html", sb, new JsonCallback(getActivity(), false) {

            @Override
            protected void onResponse(JSONObject response, int status) throws JSONException {
                JSONArray jsonArray = response.getJSONArray("banner_list");
                List<RBanerBean> banner_list = new ArrayList<RBanerBean>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    // Each array element is read back as a JSON string and mapped to RBanerBean by
                    // Gson, so field names must match the bean.
                    RBanerBean rBanerBean = new Gson().fromJson(jsonArray.getString(i).toString(), RBanerBean.class);
                    banner_list.add(rBanerBean);
                }
                // Clearing and refilling keeps the same list object that the carousel receives in
                // setPages below.
                banners.clear();
                banners.addAll(banner_list);
                // Each page gets a fresh BannerHolder, and the two drawables are the indicator
                // images passed to setPageIndicator.
                viewHolder.top_viewpager.setPages(new HolderCreator() {
                    @Override
                    public Object createHolder() {
                        return newHolder();
                    }

                    public BannerHolder newHolder() {
                        return new BannerHolder();
                    }

                }, banners).setPageIndicator(new int[]{
                        R.drawable.dian_h,
                        R.drawable.dian
                });

                bannerLoaded = true;

            }
        });
    }

    /**
     * Shows the unread count as text when it is positive; for zero or a negative count it uses
     * INVISIBLE, so the badge keeps its layout space.
     */
    private void refreshMessageCount() {
        if (messageCount > 0) {
            viewHolder.tv_message_sum.setVisibility(View.VISIBLE);
            viewHolder.tv_message_sum.setText("" + messageCount);
        } else {
            viewHolder.tv_message_sum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Fetches the home product data and fills both product cards. Mode 2 (onResume) shows the
     * refresh spinner after 250 ms if no reply has come yet; mode 1 (pull-down) relies on the pull
     * gesture's own indicator.
     */
    private void loadHomeData(int mode) {
        refreshing = true;
        // Show refresh animation
        if (mode == 2) {
            // The Runnable checks refreshing when it fires, so a reply within 250 ms clears the
            // flag first and the spinner never starts.
            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (refreshing) {
                        viewHolder.scrollView1.setRefreshing();
                    }
                }
            }, 250);
        }
        RequestParams2 request = new RequestParams2();
        request.setCallback(new ResultCallback() {
            @Override
            public void onResult(String json) {
                // Clears the flag before anything else so the pending spinner Runnable sees the
                // finished state even when the result is a failure.
                refreshing = false;
                // onRefreshComplete() runs on every response, whether or not the result is a success.
                viewHolder.scrollView1.onRefreshComplete();
                JsonResult jsonResult = new JsonResult(json);
                // On failure, the server message is toasted and the cards keep their previous
                // values; product ids from an earlier success stay in place.
                if (jsonResult.isSuccess()) {
                    RNewHomeProductBean homeProductBean = JsonUtils.parseObject(jsonResult.getData(), RNewHomeProductBean.class);
                    NewHomeFrag.this.homeProductBean = homeProductBean;
                    // The unread count from the response drives the message badge right away.
                    messageCount = homeProductBean.getReadNumb();
                    refreshMessageCount();
                    // Only the first borrow-list entry is shown; an empty or missing list leaves
                    // the card and newProductId unchanged.
                    if (homeProductBean.getBorrowList() != null && !homeProductBean.getBorrowList().isEmpty()) {
                        newProductId = String.valueOf(homeProductBean.getBorrowList().get(0).getId());
                        newProductUuid = homeProductBean.getBorrowList().get(0).getUuid();
                        // Example: an apr of 8.5 gives "8.5%", length 4, so the red span covers
                        // indices 0 to 3 ("8.5") and the size span covers index 3 ("%").
                        String rate = homeProductBean.getBorrowList().get(0).getApr() + "%";// 年化利率
                        String when = homeProductBean.getBorrowList().get(0)
                                .getTime_limit()
                                + "天";

                        // The same split applies to the term: a limit of 30 gives "30天", with "30"
                        // in red and the last character at rateTextSize pixels.
                        SpannableString sp_rate = new SpannableString(rate);
                        sp_rate.setSpan(new ForegroundColorSpan(
                                Color.RED), 0, rate.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp_rate.setSpan(new AbsoluteSizeSpan(rateTextSize), rate.length() - 1, rate.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableString sp_when = new SpannableString(when);
                        sp_when.setSpan(new ForegroundColorSpan(
                                Color.RED), 0, when.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp_when.setSpan(new AbsoluteSizeSpan(rateTextSize), when.length() - 1, when.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.home_new_rate.setText(sp_rate);
                        viewHolder.home_new_limit.setText(sp_when);
                        viewHolder.home_new_name.setText(homeProductBean.getBorrowList()
                                .get(0).getName());

                    }

                    // Fills the month card from the first month-list entry, using the same span
                    // layout as the borrow card above.
                    if (homeProductBean.getMonthList() != null && !homeProductBean.getMonthList().isEmpty()) {
                        monthProductId = String.valueOf(homeProductBean.getMonthList().get(0).getId());
                        monthProductUuid = homeProductBean.getMonthList().get(0).getUuid();
                        // Shows the month product's apr scope with "%" appended, split into red
                        // digits and a sized last character in the same way as the borrow rate.
                        String rate = homeProductBean.getMonthList().get(0).getAprScope() + "%";// 年化利率
                        String when = homeProductBean.getMonthList().get(0)
                                .getTime_limit()
                                + "天";
                        SpannableString sp_rate = new SpannableString(rate);
                        sp_rate.setSpan(new ForegroundColorSpan(
                                Color.RED), 0, rate.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp_rate.setSpan(new AbsoluteSizeSpan(rateTextSize), rate.length() - 1, rate.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        SpannableString sp_when = new SpannableString(when);
                        sp_when.setSpan(new ForegroundColorSpan(
                                Color.RED), 0, when.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        sp_when.setSpan(new AbsoluteSizeSpan(rateTextSize), sp_when.length() - 1, sp_when.length(),
                                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        viewHolder.home_yue_rate.setText(sp_rate);
                        viewHolder.home_yue_limit.setText(sp_when);
                        viewHolder.home_yue_name.setText(homeProductBean
                                .getMonthList().get(0).getName());
                    }
                    // Reset only on a parsed success; the failure branch leaves loading as it was.
                    loading = false;
                } else {
                    ToastUtil.showToast(jsonResult.getMessage());
                }
            }
        });

        SUserId user = new SUserId();
        HashMap<String, String> params;
        // A logged-out user sends user_id "0"; a logged-in user's parameters come from
        // UserParams.getUserIdParams.
        if (!MyApplication.getInstance().hasUserInfo) {
            params = new HashMap<>();
            params.put("user_id", "0");
            user.setUser_id(0);
        } else {
            user.setUser_id(LocalDataStore.getInstance().getUserInfo().getUser_id());
            params = UserParams.getUserIdParams();
        }

        // The path and parameters are passed to setSignedUrl, and RequestManager then runs the
        // request, which delivers its result to the callback above.
        request.setSignedUrl("index/indexBorrowNew.html", params);
        RequestManager.getInstance().execute(request);
    }


    /**
     * 广告图片
     **/
    private void loadActivityPictures() {

        ApiClient.postRequestWithCallback("index/activityPictureList.html", new SNoBean(), RAcitvityBean.class,
                new JsonRequestTask<RAcitvityBean>(getActivity(), loading) {

                    @Override
                    protected void onSuccess(RAcitvityBean model, int status) {
                        switch (status) {
                            case 9999:
                                // 获取广告图片集合
                                for (ActBean actBean : model.getActPiclist()) {
                                    // The cache key is "activityJson" plus the picture title; a
                                    // repeated title overwrites the earlier entry, so the last one
                                    // in the list wins.
                                    LocalDataStore.getInstance().cache.put("activityJson" + actBean.getActPicTitle(), actBean);
                                }
                                try {
                                    // Any exception from building or showing the popup is caught
                                    // and reported only as a network toast, so the callback still
                                    // goes on to reset loading.
                                    showActivityPopup();
                                } catch (Exception e) {
                                    ToastUtil.showToast("网络不太好");
                                }

                                loading = false;
                                break;
                            default:
                                // For any status other than 9999, the plain "activityJson" key is
                                // set to null; the keys with titles cached earlier stay in place.
                                LocalDataStore.getInstance().cache.put("activityJson", null);
                                break;
                        }
                    }
                });
    }


    /*
     * 检测版本更新
     */
    private void checkVersionUpdate() {

        // Checks the server's version info. A key version that differs from the stored one (or
        // none stored yet) triggers loadAppConfig, and a higher version code opens the update
        // dialog.
        ApiClient.postRequestWithCallback("version/getVersionUpdate.html", new SNoBean(), RUpdateBean.class,
                new JsonRequestTask<RUpdateBean>(getActivity(), loading) {

                    @Override
                    protected void onSuccess(RUpdateBean model, int status) {
                        switch (status) {
                            case 9999:
                                // A null stored key version always counts as different, so the
                                // first run always fetches the app config.
                                if (LocalDataStore.getInstance().getIskeyJson() != null &&
                                        LocalDataStore.getInstance().getIskeyJson().equals(model.getIsKeyVersion())) {
                                    Log.d("TAG", LocalDataStore.getInstance().getIskeyJson() + "=");
                                } else {
                                    // Saved in the field before loadAppConfig is called, because
                                    // that callback persists this field; it is stored only after
                                    // the config loads, so a failed config fetch is tried again on
                                    // the next check.
                                    keyVersion = model.getIsKeyVersion();
                                    loadAppConfig();
                                }
                                // Integer comparison of version codes: a server code of "12"
                                // against a local 11 opens the update dialog, and equal codes do
                                // not. A non-numeric code makes parseInt throw
                                // NumberFormatException.
                                if (Integer.parseInt(model.getAndroid_version_code()) > ToastUtil.getVersionCode()) {  //从服务器获取的版本号大于本地的版本号则打开升级界面
                                    showUpdateDialog(model);
                                }
                                break;
                        }
                    }
                });


    }


    /**
     * Request code 123 pairs with the storage permission request in the forced update dialog.
     * Either way the host activity finishes, and the download starts only when the first result is
     * granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 123:
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startDownloadService();
                    getActivity().finish();
                } else {
                    ToastUtil.showToast("你没有设置权限，不能更新");
                    getActivity().finish();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }

    }

    /**
     * Stores the download URL with the version string appended, then shows a forced ("t") or
     * optional ("f") update dialog. Any other flag value shows no dialog, and neither dialog
     * appears if the shared dialog field is already set.
     */
    private void showUpdateDialog(final RUpdateBean model) {//版本更新
        // The stored value is the download URL with the version appended.
        // commit writes synchronously, so the value is on disk before the dialog and the download
        // start.
        SharedPreferences settings = getActivity().getSharedPreferences("downloadurl", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString("url", model.getAndroid_download_url() + model.getAndroid_version());
        editor.commit();

        // Turns literal backslash-n sequences into real line breaks; only the forced dialog uses
        // this text, while the optional dialog gets the raw release note.
        String content = model.getAndroid_release_note().trim().replace("\\n", "\n");

        // equals is called on the flag itself, so a null flag throws here.
        if (model.getAndroid_version_byforce_global().equals("t")) {    //强制更新
            if (dialog == null) {
                dialog = dialogBuilder.createHintDialogNoTouch(getActivity(), "版本更新", new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // From API 23 on, WRITE_EXTERNAL_STORAGE must be granted at runtime. If it
                        // is missing, the download waits for onRequestPermissionsResult; if it is
                        // granted, the download starts and the activity finishes at once.
                        if (Build.VERSION.SDK_INT >= 23) {//检测运行时权限
                            dialog.dismiss();
                            int permissionCheck = ContextCompat.checkSelfPermission(getActivity(),
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE);
                            if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                                ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 123);
                            } else {
                                dialog.dismiss();
                                startDownloadService();
                                getActivity().finish();
                            }
                        } else {
                            dialog.dismiss();
                            startDownloadService();
                            getActivity().finish();
                        }

                    }
                }, content, false);
                dialog.show();
            }
        } else if (model.getAndroid_version_byforce_global().equals("f")) {    //非强制更新
            // The optional dialog starts the download, dismisses itself and finishes the host
            // activity on confirm.
            if (dialog == null) {
                dialog = dialogBuilder.createHintDialog(getActivity(), "版本更新", new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        startDownloadService();
                        dialog.dismiss();
                        getActivity().finish();

                    }
                }, model.getAndroid_release_note(), true);
                dialog.show();
            }
        }
    }


    /**
     * 获取app配置文件
     */
    private void loadAppConfig() {
        // Fetches the app config; on status 9999 it persists both keyVersion and the config, so
        // the key version is recorded only when the config is actually stored.
        ApiClient.postRequestWithCallback("config/getAppConfig.html", new SNoBean(), RUpJsonBean.class,
                new JsonRequestTask<RUpJsonBean>(getActivity(), loading) {
                    @Override
                    protected void onSuccess(RUpJsonBean model, int status) {
                        switch (status) {
                            case 9999:
                                LocalDataStore.getInstance().setIskeyJson(keyVersion);
                                LocalDataStore.getInstance().setUpJson(model);
                                break;
                        }
                    }
                });

    }


    /**
     * Routes each registered widget by view id. The info pages open in WebViewMark2Act at a URL
     * built from AppConfig.baseUrl, and the buy buttons do nothing until a home response has
     * supplied an id and uuid.
     */
    @Override
    public void onClick(View v) {
        Intent intent = null;
        switch (v.getId()) {
            case R.id.home_activity_img:
                intent = new Intent(getActivity(), WebViewMark2Act.class);
                intent.putExtra("title", "示例平台");
                // Uses the activity's href when it is non-empty and otherwise falls back to a
                // fixed platform page.
                if (activityBean.getPicHref() != null && !StringUtils.isEmpty(activityBean.getPicHref())) {
                    intent.putExtra("url", activityBean.getPicHref());
                } else {
                    intent.putExtra("url", "https://www.platform.example");
                }
                ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
                break;
            case R.id.home_message://我的消息
                // A logged-out user is sent to login with the slide animations instead of the
                // message list.
                if (!MyApplication.getInstance().hasUserInfo) {
                    ActivityUtils.startActivity(getActivity(), LoginAct.class);
                    getActivity().overridePendingTransition(R.anim.slide_up,
                            R.anim.slide_down);
                } else {
                    intent = new Intent(getActivity(), MyMessageManager.class);
                    ActivityUtils.startActivity(getActivity(), MyMessageManager.class, intent);
                }
                break;
//            平台数据
            case R.id.iv_plar_data:
                String url = AppConfig.baseUrl+"wap/app_statistics.html";
                intent = new Intent();
                intent.putExtra("title", "平台数据");
                intent.putExtra("url", url);
                ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
                break;
            case R.id.home_img_brand://品牌介绍
                ApiClient.sendClickStatistics("WB50001", "BT500010002", "品牌介绍");
                intent = new Intent(getActivity(), WebViewMark2Act.class);
                intent.putExtra("title", "品牌介绍");
                intent.putExtra("url", AppConfig.baseUrl + "wap/app_brand.html");
                ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);

                break;
            case R.id.home_img_safety://安全保障
                ApiClient.sendClickStatistics("WB50001", "BT500010003", "安全保障");
                intent = new Intent(getActivity(), WebViewMark2Act.class);
                intent.putExtra("title", "安全保障");
                intent.putExtra("url", AppConfig.baseUrl + "wap/app_safety.html");
                ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
                break;
            case R.id.home_img_reg://注册有礼
                ApiClient.sendClickStatistics("WB50001", "BT500010004", "注册有礼");
                intent = new Intent(getActivity(), WebViewMark2Act.class);
                // Reads the user id at click time rather than using the value from setupTopLayout,
                // so a login after the fragment was created is reflected in the userId query
                // parameter.
                if (!MyApplication.getInstance().hasUserInfo) {
                    userId = 0;
                } else {
                    userId = LocalDataStore.getInstance().getUserInfo().getUser_id();

                }
                intent.putExtra("title", "注册有礼");
                intent.putExtra("url", AppConfig.baseUrl + "wap/app_registeredGifts.html?userId=" + userId);
                ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
                break;
            case R.id.rl_new_xszx://新手更多 产品更多
                ApiClient.sendClickStatistics("WB50001", "BT500010005", "新手专享-查看更多");
                intent = new Intent(getActivity(), ProductTypeListDetailAct.class);
                intent.putExtra("className", "新手标");
                intent.putExtra("userid", "0");
                ActivityUtils.startActivity(getActivity(), ProductTypeListDetailAct.class, intent);
                break;
            case R.id.home_new_btn://新手购买
                // Both values come from the first borrow-list product of the last successful home
                // response; the click statistic is sent only when the purchase screen actually
                // opens.
                if (!StringUtils.isEmpty(newProductId) && !StringUtils.isEmpty(newProductUuid)) {
                    ApiClient.sendClickStatistics("WB50001", "BT500010006", "新手专享-立即购买");
                    intent = new Intent();
                    intent.putExtra("id", newProductId);
                    intent.putExtra("uuid", newProductUuid);
                    intent.putExtra("type", 1);
                    ActivityUtils.startActivity(getActivity(), ProductContentAct.class, intent);
                }
                break;
            case R.id.rl_tjxm:
                ApiClient.sendClickStatistics("WB50001", "BT500010007", "推荐项目-查看更多");
                intent = new Intent(getActivity(), ProductTypeListDetailAct.class);
                // Passes "userid" "2" with the month class name, unlike the "0", "1" and "-10"
                // values the popup uses for its other product lists.
                intent.putExtra("userid", "2");
                intent.putExtra("className", "月月升");
                ActivityUtils.startActivity(getActivity(), ProductTypeListDetailAct.class, intent);
                break;
            case R.id.home_yue_btn:
                // Opens MonthLActivity with the first month product's id and uuid and type 1, only
                // after a home response has filled both.
                if (!StringUtils.isEmpty(monthProductId) && !StringUtils.isEmpty(monthProductUuid)) {
                    ApiClient.sendClickStatistics("WB50001", "BT500010008", "推荐项目-立即购买");
                    intent = new Intent();
                    intent.putExtra("id", monthProductId);
                    intent.putExtra("uuid", monthProductUuid);
                    intent.putExtra("type", 1);
                    ActivityUtils.startActivity(getActivity(), MonthLActivity.class, intent);
                }
                break;
            case R.id.ll_new_guidelins://新手指引
                String url1 = AppConfig.baseUrl + "wap/helper/noviceGuideApp.html";
                Intent intent1 = new Intent();
                intent1.putExtra("title", "新手指引");
                intent1.putExtra("url", url1);
                ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent1);
                break;
            case R.id.ll_help_center://帮助中心
                url = AppConfig.baseUrl+"question/questions.html";
                intent = new Intent();
                intent.putExtra("title", "帮助中心");
                intent.putExtra("url", url);
                ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
                break;
            case R.id.ll_feedback://意见反馈
                url = AppConfig.baseUrl + "wap/helper/feedbackApp.html";
                intent = new Intent();
                intent.putExtra("title", "意见反馈");
                intent.putExtra("url", url);
                ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
                break;
            default:
                break;
        }

    }

    /**
     * Marks the application as foreground, then starts the download service and binds to it; the
     * download itself begins in onServiceConnected.
     */
    private void startDownloadService() {
        MyApplication.getInstance().setForeground(true);
        if (autoDownload && MyApplication.getInstance().getForeground()) {
            // 启动服务
            Intent service = new Intent(getActivity(), DownloadService.class);
            // Starting the service as well as binding lets it keep running after the host activity
            // finishes, which the update flows do right after calling this method.
            getActivity().startService(service);
            getActivity().bindService(service, downloadConnection, Context.BIND_AUTO_CREATE); //绑定服务
            System.out.println("开启了");
        }
    }

    /**
     * Records the bind state, and on connection casts the binder to DownloadService.DownloadBinder
     * and starts the download.
     */
    ServiceConnection downloadConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast holds only for a binder returned by DownloadService, the one service this
            // connection is bound to in startDownloadService.
            downloadBinder = (DownloadService.DownloadBinder) service;
            System.out.println("服务启动!!!");
            serviceBound = true;
            downloadBinder.startDownload();
        }
    };


    /**
     * The swipe-up callback from MySwipeRefreshLayout does nothing here; refreshing comes from the
     * scroll view's pull-down listener.
     */
    @Override
    public void onRefresh() {

    }


}
