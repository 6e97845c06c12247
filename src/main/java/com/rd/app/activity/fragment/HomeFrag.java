/*
 * Drives the home screen. On creation it sizes the banner, starts a delayed wave-view setup, wires
 * clicks and pull-to-refresh, checks for an app update and fetches activity pictures. Each resume
 * restarts the animations and re-fetches notices and the newest product; banners are fetched on
 * resume only until they first load. Request callbacks act on status 9999 (banners go through
 * JsonCallback instead) and store productId, productUuid, category, activityBean and articles,
 * which the click handlers read later. The daily activity popup and the update prompt share one
 * dialog field, so whichever is created first keeps the other from being built.
 */
package com.rd.app.activity.fragment;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.alsanex.main.R;
import com.alsanex.main.custom.WaveAnimator;
import com.alsanex.main.custom.WaveView;
import com.alsanex.main.util.StringUtils;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.MainTabAct;
import com.rd.app.activity.NoticeListAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.activity.discovery.AwardAct;
import com.rd.app.activity.fragment.product.MonthLActivity;
import com.rd.app.activity.product.ProductContentAct;
import com.rd.app.activity.product.ProductTypeListDetailAct;
import com.rd.app.bean.r.ActBean;
import com.rd.app.bean.r.RAcitvityBean;
import com.rd.app.bean.r.RArticleListBean;
import com.rd.app.bean.r.RBanerBean;
import com.rd.app.bean.r.RHomeProductBean;
import com.rd.app.bean.r.RUpJsonBean;
import com.rd.app.bean.r.RUpdateBean;
import com.rd.app.bean.s.SArticleListBean;
import com.rd.app.bean.s.SBannerBean;
import com.rd.app.bean.s.SNoBean;
import com.rd.app.bean.s.SUserId;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.customview.three.convenientbanner.BannerImageHolder;
import com.rd.app.customview.three.convenientbanner.HolderCreator;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.app.net.JsonRequestTask;
import com.rd.app.service.DownloadService;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_home;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页
 */
public class HomeFrag extends BasicFragment<Frag_home> implements View.OnClickListener {

    /**
     * Shared by the activity popup and both update prompts; each creator checks it for null first,
     * so at most one of these dialogs is ever built per fragment instance.
     */
    private Dialog dialog;

    private List<RBanerBean> banners = new ArrayList<>();
    /**
     * Set only after a banner response has been turned into pages, so onResume stops re-requesting
     * banners once one load has worked.
     */
    private boolean bannersLoaded = false;
    /**
     * Passed to each JsonRequestTask constructor and cleared after the first successful product or
     * activity-picture response, so later requests pass false.
     */
    private boolean firstLoad = true;
    private boolean downloadEnabled = true;
    private int isInvestNew = 0;

    /**
     * Formatted as yyyy-MM-dd in onActivityCreated and compared with the stored popup date to
     * limit the activity popup to one showing per calendar day.
     */
    private String today;
    private String productId;
    private String productUuid;
    /**
     * Product category from the newest-borrow response; onClick opens MonthLActivity when it is 2
     * and ProductContentAct otherwise.
     */
    private int category;
    /**
     * Key version seen on the server, held here until loadAppConfig succeeds and persists it.
     */
    private String keyVersion;
    private boolean serviceBound;
    private ActBean activityBean;

    /**
     * Counts scheduled wave setup attempts; startWaveAnimation increments it before each post and
     * stops re-posting once it passes 10.
     */
    private int waveRetryCount = 0;
    private WaveView waveView;
    private WaveAnimator waveAnimator;

    /**
     * Runs on the main thread and turns each message from the broadcast thread into a title
     * change; msg.what carries the running broadcast index.
     */
    private Handler broadcastHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            if (articles == null || articles.isEmpty()) {
                return;
            }
            viewHolder.home_tv_broadcast.resetAnimations();
            // The index wraps with modulo, so with 3 articles a message with what = 7 shows
            // article 1.
            viewHolder.home_tv_broadcast.setText(articles.get(msg.what % articles.size()).getTitle());
        }

        ;
    };

    /**
     * Incremented by the broadcast thread after each message; loadNotices starts that thread only
     * while it is still 0, which keeps to one thread per fragment.
     */
    private int broadcastIndex = 0;
    /**
     * Volatile because the broadcast thread reads it in its loop while onDestroy clears it on the
     * main thread.
     */
    private volatile boolean broadcastRunning = true;
    private List<RArticleListBean.Article> articles;
    /**
     * Used both as the second wave color and as the border color in the delayed wave setup.
     */
    private int waveColor = Color.parseColor("#E7403A");
    private Handler waveHandler = null;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Same date pattern as the value stored by LocalDataStore.setOpDate, so a plain string
        // equality check can decide whether the popup already ran today.
        today = ToastUtil.formatDate(new Date().getTime(), "yyyy-MM-dd");

        initViews();
        bindListeners();
        // The update check runs before the activity pictures are requested; whichever of their
        // dialogs is created first holds the shared dialog field.
        checkVersionUpdate();
        loadActivityPictures();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    /**
     * Shows the activity popup built from cache entry activityJson0 at most once per day, and only
     * if that entry exists and has status 1 and no dialog has been created yet.
     */
    private void showActivityDialog() {
        if (!(LocalDataStore.getInstance().getOpDate() != null && LocalDataStore
                .getInstance().getOpDate().equals(today))) {
            // The date is stored before the cached bean is checked, so a day on which no popup
            // could be built still counts as shown.
            LocalDataStore.getInstance().setOpDate(today);
            if (dialog == null) {
                LocalDataStore.getInstance();
                // Entry written by loadActivityPictures for the picture whose title is 0; it must
                // be cached before this runs, which is why the call sits after the cache loop.
                final ActBean act = (ActBean) LocalDataStore.cache.get("activityJson0");
                if (act != null && act.getStatus() == 1) {
                    dialog = dialogBuilder.createImageDialog(
                            getActivity(), new View.OnClickListener() {
                                public void onClick(View v) {
                                    if (!MyApplication.getInstance().hasUserInfo) {
                                        ActivityUtils.startActivity(getActivity(), LoginAct.class);
                                        getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
                                    } else if (act.getPicHref().contains("goto_biaodetail")) {
                                        Intent intent = new Intent();
                                        intent.putExtra("id", productId);
                                        intent.putExtra("uuid", productUuid);
                                        intent.putExtra("type", 1);
                                        ActivityUtils.startActivity(getActivity(), ProductContentAct.class, intent);
                                        dialog.dismiss();
                                    }  else if (act.getPicHref().contains("goto_home")) {
                                        dialog.dismiss();
                                    }else if (act.getPicHref().contains("goto_productlist")) {
                                        ((MainTabAct) getActivity()).selectTab(1);
                                        dialog.dismiss();

                                    }else if (act.getPicHref().contains("goto_redpage")) {
                                        Intent intent = new Intent(getActivity(), AwardAct.class);
                                        ActivityUtils.startActivity(getActivity(), AwardAct.class, intent);
                                    } else if (act.getPicHref().contains("goto_yueyuejia")) {
                                        Intent intent = new Intent(getActivity(), ProductTypeListDetailAct.class);
                                        intent.putExtra("userid", "2");
                                        intent.putExtra("className", "月月升");
                                        ActivityUtils.startActivity(getActivity(), ProductTypeListDetailAct.class, intent);
                                    } else if (act.getPicHref().contains("goto_xinshou")) {
                                        Intent intent = new Intent(getActivity(), ProductTypeListDetailAct.class);
                                        intent.putExtra("className", "新手标");
                                        intent.putExtra("userid", "0");

                                        ActivityUtils.startActivity(getActivity(), ProductTypeListDetailAct.class, intent);
                                    } else if (act.getPicHref().contains("goto_rexiao")) {
                                        Intent intent = new Intent(getActivity(), ProductTypeListDetailAct.class);

                                        intent.putExtra("className", "热销标");
                                        intent.putExtra("userid", "1");

                                        ActivityUtils.startActivity(getActivity(), ProductTypeListDetailAct.class, intent);
                                    } else if (act.getPicHref().contains("goto_jieri")) {
                                        Intent intent = new Intent(getActivity(), ProductTypeListDetailAct.class);
                                        intent.putExtra("className", "节日特惠");
                                        intent.putExtra("userid", "-10");

                                        ActivityUtils.startActivity(getActivity(), ProductTypeListDetailAct.class, intent);
                                    } else {
                                        Intent intent = new Intent(getActivity(), WebViewMark2Act.class);
                                        intent.putExtra("title", "示例财富");
                                        intent.putExtra("url", act.getPicHref());
                                        ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intent);
                                    }
                                }
                            }, act.getPicPath());
                    dialog.show();
                }
            }

        }
    }

    /**
     * Sizes the banner pager to the screen width, sets up the refresh spinner and creates the wave
     * animator before scheduling the wave setup.
     */
    private void initViews() {
        LinearInterpolator lir = new LinearInterpolator();
        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);

        int mWinwidth = wm.getDefaultDisplay().getWidth();
        System.out.println("mWinwidth" + mWinwidth);
        // Banner height is width divided by 2.5 and truncated; a 1080-pixel-wide screen gives a
        // 432-pixel-tall banner.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (mWinwidth / 2.5));

        viewHolder.top_viewpager.setLayoutParams(params);
        viewHolder.home_srl.setColorSchemeResources(R.color.mian_color);
        viewHolder.home_srl.setEnabled(true);
        waveView = viewHolder.wv_wave;
        waveAnimator = new WaveAnimator(waveView);
        // The wave colors need a measured view, so setup is posted with a delay instead of being
        // applied here.
        startWaveAnimation();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (waveHandler != null) {
            waveHandler.removeCallbacksAndMessages(null);
        }
        broadcastRunning = false;
        broadcastHandler.removeCallbacksAndMessages(null);
        if (serviceBound && getActivity() != null) {
            getActivity().unbindService(downloadConnection);
            serviceBound = false;
        }
    }

    /**
     * Posts a check after one second; if the wave view has a size it gets its colors and border,
     * otherwise the method schedules itself again while the counter is at most 10, giving 11
     * checks at most.
     */
    private void startWaveAnimation() {
        waveRetryCount++;
        if (waveHandler == null) {
            waveHandler = new Handler();
        }
        waveHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // 视图测量完成后才设置波浪，否则最多重试10次
                if (waveView.getWidth() > 0 && waveView.getHeight() > 0) {
                    // Applied only once the view reports a positive width and height; an
                    // unmeasured view would make the wave drawing meaningless.
                    waveView.setWaveColor(Color.parseColor("#F46C6C"), waveColor);
                    waveView.setBorder(8, waveColor);
                } else if (waveRetryCount <= 10) {
                    startWaveAnimation();
                }
            }
        }, 1_000);
    }

    private void bindListeners() {
        viewHolder.home_tv_moreinfo.setOnClickListener(this);
        viewHolder.home_ll_invest.setOnClickListener(this);
        viewHolder.home_iv_notice.setOnClickListener(this);
        viewHolder.home_tv_broadcast.setOnClickListener(this);
        viewHolder.home_activity_img.setOnClickListener(this);
        // A pull reloads notices, banners, the newest product and activity pictures; banners are
        // reloaded here even after bannersLoaded is set.
        viewHolder.home_srl.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                loadNotices();
                loadBanners();
                loadNewestBorrow();
                loadActivityPictures();
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        if (waveAnimator != null) {
            waveAnimator.start();
        }
        // Banner paging resumes every 5000 ms and stops again in onPause, so it only runs while
        // the fragment is visible.
        viewHolder.top_viewpager.startTurning(5000L);
        loadNotices();
        // Banners are skipped on later resumes once loaded; notices and the newest product are
        // fetched on every resume.
        if (!bannersLoaded) {
            loadBanners();
        }
        loadNewestBorrow();

    }

    @Override
    public void onPause() {
        super.onPause();
        if (waveAnimator != null) {
            waveAnimator.cancel();
        }
        viewHolder.top_viewpager.stopTurning();
    }

    /**
     * Fetches the notice article list and, on the first success, starts a background loop that
     * asks the handler to show the next title every five seconds.
     */
    private void loadNotices() {
        SArticleListBean articleListBean = new SArticleListBean();
        articleListBean.setNid("notice");
        ApiClient.postRequestWithCallback("index/articleList.html", articleListBean, RArticleListBean.class, new JsonRequestTask<RArticleListBean>() {
            @Override
            protected void onSuccess(RArticleListBean data, int VCode) {
                switch (VCode) {
                    case 9999:
                        articles = data.getData();
                        // New article data replaces the list the running thread already reads, so
                        // refreshed notices appear without starting another thread.
                        if (broadcastIndex <= 0 && articles != null) {
                            new Thread(new Runnable() {
                                public void run() {
                                    while (broadcastRunning) {
                                        // The index is sent before it is incremented, so the first
                                        // title shown is article 0.
                                        broadcastHandler.sendEmptyMessage(broadcastIndex);
                                        broadcastIndex++;

                                        try {
                                            Thread.sleep(5000);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }
                            }).start();

                        }
                        break;
                }
            }
        });
    }

    /**
     * Parses each element of banner_list into an RBanerBean with Gson, then hands the list to the
     * pager with the dot indicator drawables.
     */
    private void loadBanners() {
        SBannerBean bannerBean = new SBannerBean();
        bannerBean.setNid("app_banner");
        JsonCallback jsonCallback = new JsonCallback(getActivity(), false) {
            @Override
            protected void onResponse(JSONObject jsonObj, int VCode) throws JSONException {
                JSONArray jsonArray = jsonObj.getJSONArray("banner_list");
                List<RBanerBean> list = new ArrayList<RBanerBean>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    RBanerBean rBanerBean = new Gson().fromJson(jsonArray.getString(i).toString(), RBanerBean.class);
                    list.add(rBanerBean);

                }

                // The shared banner list is emptied and refilled in place rather than replaced, so
                // the pager receives the same list object on every load.
                banners.clear();
                banners.addAll(list);
                viewHolder.top_viewpager.setPages(new HolderCreator() {
                    @Override
                    public Object createHolder() {
                        return createViewHolder();
                    }

                    public BannerImageHolder createViewHolder() {
                        return new BannerImageHolder();
                    }
                }, banners)
                        .setPageIndicator(new int[]{R.drawable.dian_h, R.drawable.dian});
                bannersLoaded = true;

            }
        };
        // Gives the callback the refresh layout so a pull-to-refresh started by a banner reload
        // can be ended when the reply arrives.
        jsonCallback.setRefreshLayout(viewHolder.home_srl);
        ApiClient.postRequest("index/banner.html", bannerBean, jsonCallback);

    }

    /**
     * Requests the newest product for the current user and fills the product card; the id, uuid
     * and category it stores drive the invest and more-info clicks.
     */
    private void loadNewestBorrow() {
        SUserId userIdBean = new SUserId();
        if (!MyApplication.getInstance().hasUserInfo) {
            // A logged-out visitor is sent as user id 0.
            userIdBean.setUser_id(0);
        } else {
            userIdBean.setUser_id(LocalDataStore.getInstance().getUserInfo().getUser_id());
        }

        ApiClient.postRequestWithCallback("index/newestBorrow.html", userIdBean, RHomeProductBean.class, new JsonRequestTask<RHomeProductBean>(getActivity(), firstLoad) {
            @Override
            protected void onSuccess(RHomeProductBean data, int VCode) {
                switch (VCode) {
                    case 9999:
                        isInvestNew = data.getIsInvestNew();
                        String rateStr = data.getApr() + "%";
                        SpannableString spannableString = new SpannableString(rateStr);
                        // Only the trailing percent sign gets the 16 dp size; for apr 8.5 the text
                        // is "8.5%" and the span covers index 3 to 4.
                        spannableString.setSpan(new AbsoluteSizeSpan(16, true), rateStr.length() - 1, rateStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        viewHolder.home_tv_title.setText(data.getApp_borrow_name());
                        viewHolder.home_tv_apr.setText(spannableString);
                        // Time type 1 shows the term in days; any other value shows it in months.
                        if (data.getBorrow_time_type() == 1) {
                            viewHolder.home_tv_timelimit.setText("期限" + data.getTime_limit() + "天");
                        } else {
                            viewHolder.home_tv_timelimit.setText("期限" + data.getTime_limit() + "个月");
                        }

                        viewHolder.home_tv_left.setText("剩余可买金额" + ToastUtil.formatAmount(data.getAccount_wait()) + "元");
                        productId = String.valueOf(data.getId());
                        productUuid = data.getUuid();
                        category = data.getCategory();
                        // Cleared only on status 9999, so a failed first request leaves later
                        // requests with the first-load flag still set.
                        firstLoad = false;
                        break;

                }
            }
        });
    }

    /**
     * Caches every activity picture under activityJson plus its title, shows or hides the floating
     * image from entry 3, then tries the daily popup from entry 0.
     */
    private void loadActivityPictures() {
        SNoBean snoBean = new SNoBean();
        ApiClient.postRequestWithCallback("index/activityPictureList.html", snoBean, RAcitvityBean.class, new JsonRequestTask<RAcitvityBean>(getActivity(), firstLoad) {

            protected void onSuccess(RAcitvityBean data, int VCode) {

                switch (VCode) {
                    case 9999:
                        LocalDataStore dateBean = null;
                        List<ActBean> actBeanList = data.getActPiclist();
                        for (ActBean actBean : actBeanList) {
                            dateBean = LocalDataStore.getInstance();
                            // Entries with the same title overwrite each other, so the last one in
                            // the list wins.
                            dateBean.cache.put("activityJson"+actBean.getActPicTitle(), actBean);
                        }
                        dateBean = LocalDataStore.getInstance();
                        // "activityJson" + 3 builds the key activityJson3; the floating image
                        // stays as it was when that entry is missing.
                        activityBean = (ActBean) dateBean.cache.get("activityJson"+3);
                        if (activityBean != null) {
                            if (activityBean.getStatus() == 1) {
                                viewHolder.home_activity_img.setVisibility(View.VISIBLE);
                                Glide.with(getActivity()).load(activityBean.getPicPath()).into(viewHolder.home_activity_img);
                            } else {
                                viewHolder.home_activity_img.setVisibility(View.GONE);
                            }
                        }
                        // Any exception from building or showing the popup is caught and reported
                        // with a toast, so the rest of this callback still runs.
                        try {

                            showActivityDialog();
                        } catch (Exception ee) {
                            ToastUtil.showToast("网络不太好");
                        }
                        firstLoad = false;
                        break;
                    // On any other status a null entry is stored under the bare key activityJson,
                    // which neither activityJson0 nor activityJson3 reads.
                    default:
                        dateBean = LocalDataStore.getInstance();
                        dateBean.cache.put("activityJson", null);
                        break;

                }
            }

        });

    }

    /**
     * Compares the server key version with the stored one to decide whether to refetch app config,
     * then compares version codes to decide whether to prompt for an update.
     */
    private void checkVersionUpdate() {
        ApiClient.postRequestWithCallback("version/getVersionUpdate.html",new SNoBean(),RUpdateBean.class,new JsonRequestTask<RUpdateBean>(getActivity(), firstLoad) {
            @Override
            protected void onSuccess(RUpdateBean data, int VCode) {
                switch (VCode) {
                    case 9999:
                        // A missing or different stored key version starts loadAppConfig; the new
                        // value is only saved after that request succeeds, so a failed fetch is
                        // retried on the next launch.
                        if (LocalDataStore.getInstance().getIskeyJson() == null || !LocalDataStore.getInstance().getIskeyJson().equals(data.getIsKeyVersion())) {

                            keyVersion = data.getIsKeyVersion();
                            loadAppConfig();

                        } else {
                            Log.d("TAG", LocalDataStore.getInstance().getIskeyJson() + "=");
                        }

                        // The server version code is read with Integer.parseInt, so that field
                        // must be a decimal integer; no prompt appears unless it is strictly
                        // greater than the installed code.
                        if (Integer.parseInt(data.getAndroid_version_code()) > ToastUtil.getAppVersionCode()) {
                            SharedPreferences mySharedPreferences = getActivity().
                                    getSharedPreferences("downloadurl", Context.MODE_PRIVATE);
                            SharedPreferences.Editor editor = mySharedPreferences.edit();
                            // The saved url is the download url with the version string appended,
                            // for the download service to read from the downloadurl preferences.
                            editor.putString("url", data.getAndroid_download_url() + data.getAndroid_version());
                            editor.commit();
                            String versionTxt = data.getAndroid_release_note().trim().replace("\\n", "\n");
                            //根据接口返回值判断是否强制更新
                            if (data.getAndroid_version_byforce_global().equals("t")) {//强制更新
                                // When the force flag is t, the prompt is the no-touch variant and
                                // its button starts the download and finishes the host activity.
                                if (dialog == null) {
                                    dialog = dialogBuilder.createHintDialogNoTouch(
                                            getActivity(), "版本更新", new View.OnClickListener() {
                                        public void onClick(View v) {
                                            startDownload();
                                            getActivity().finish();
                                        }
                                    }, versionTxt, false);
                                    dialog.show();
                                }
                            } else if (data.getAndroid_version_byforce_global().equals("f")) {
                                if (dialog == null) {
                                    dialog = dialogBuilder.createHintDialog(
                                            getActivity(), "版本更新", new View.OnClickListener() {
                                        public void onClick(View v) {
                                            startDownload();
                                            dialog.dismiss();
                                        }

                                    }, versionTxt, true);
                                    dialog.show();

                                }
                            }
                        }
                        break;

                }

            }

        });

    }

    /**
     * Fetches app config and, on status 9999, stores the pending keyVersion together with the
     * config, so both are saved together.
     */
    private void loadAppConfig() {
        ApiClient.postRequestWithCallback("config/getAppConfig.html",new SNoBean(),RUpJsonBean.class,new JsonRequestTask<RUpJsonBean>(getActivity(), firstLoad) {
            protected void onSuccess(RUpJsonBean data, int VCode) {
                switch (VCode) {
                    case 9999:
                        LocalDataStore.getInstance().setIskeyJson(keyVersion);
                        LocalDataStore.getInstance().setUpJson(data);


                        break;
                }
            }
        });
    }


    /**
     * Routes the product, notice, broadcast and activity-image clicks using fields filled by the
     * earlier network callbacks.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.home_tv_moreinfo:
            case R.id.home_ll_invest:
                Intent intent = new Intent();
                // Before loadNewestBorrow succeeds these extras are null.
                intent.putExtra("id", productId);
                intent.putExtra("uuid", productUuid);
                intent.putExtra("type", 1);
                // Category 2 opens MonthLActivity; every other category opens ProductContentAct
                // with the same extras.
                if (category == 2) {
                    ActivityUtils.startActivity(getActivity(), MonthLActivity.class, intent);
                } else {
                    ActivityUtils.startActivity(getActivity(), ProductContentAct.class, intent);
                }
                break;
            case R.id.home_iv_notice:
                ActivityUtils.startActivity(getActivity(), NoticeListAct.class);
                break;
            case R.id.home_tv_broadcast:
                ActivityUtils.startActivity(getActivity(), NoticeListAct.class);
                break;
            case R.id.home_activity_img:
                Intent intenta = new Intent(getActivity(), WebViewMark2Act.class);
                intenta.putExtra("title", "示例财富");
                // An empty or null picHref falls back to the fixed default address, so the web
                // view always receives a url.
                if (activityBean.getPicHref() != null && !StringUtils.isEmpty(activityBean.getPicHref())) {
                    intenta.putExtra("url", activityBean.getPicHref());
                } else {
                    intenta.putExtra("url", "https://www.sample.example");
                }

                ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class, intenta);
                break;
        }

    }

    /**
     * 通过 {@link DownloadService.DownloadBinder} 开始下载
     */
    private void startDownload() {
        // The foreground flag is set just before it is read, so the service starts whenever
        // downloadEnabled is true.
        MyApplication.getInstance().setForeground(true);
        if (downloadEnabled && MyApplication.getInstance().getForeground()) {
            Intent intent = new Intent(getActivity(), DownloadService.class);
            getActivity().startService(intent);
            // Binding as well as starting lets downloadConnection call startDownload on the
            // binder; the bind result is kept so onDestroy only unbinds a successful bind.
            serviceBound = getActivity().bindService(intent, downloadConnection, Context.BIND_AUTO_CREATE);
            System.out.println("开启了");

        }
    }

    /**
     * Once the binder arrives it is stored and the download begins at once; a disconnect only
     * clears the bound flag.
     */
    ServiceConnection downloadConnection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceBound = false;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            downloadBinder = (DownloadService.DownloadBinder) service;
            System.out.println("服务启动!!!");
            serviceBound = true;
            // The download starts only when this callback arrives, not when startDownload returns.
            downloadBinder.startDownload();
        }
    };
    private DownloadService.DownloadBinder downloadBinder;

    public interface Callback {
        void onResult(Object obj);
    }

}
