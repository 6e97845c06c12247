/*
 * Shows the product classes as a single pull-down list and opens the per-class product list when
 * one is tapped. Each load posts invest/classList.html with page and the logged-in user's id. A
 * 9999 response replaces classList wholesale, so no paging happens here. A tap reports a
 * statistics event chosen by the class type and then starts ProductTypeListDetailAct. It passes
 * the class name, and the class type as a string under the userid key, which the detail list sends
 * as classType and compares with "2".
 */
package com.rd.app.activity.fragment.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rd.act.adapter.ProductTypeAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.product.ProductTypeListDetailAct;
import com.rd.app.bean.r.RInvestListBean;
import com.rd.app.bean.r.RProductTypeBean;
import com.rd.app.bean.s.SInvestList;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.app.util.ToastUtil;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_product_list;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

public class ProductTypeListFrag extends BasicFragment<Frag_product_list>  {

    private ProductTypeAdapter adapter;
    private List<RProductTypeBean> classList = new ArrayList<RProductTypeBean>();
    /**
     * Never changed after initialisation, so every request asks for page 1.
     */
    private int                page =1;
    private boolean isLoading = false;


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setTitleBar(true,"项目分类",null);
        initListView();
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                // The refreshing indicator appears 100 ms later, while loadClassList below fires
                // at once.
                viewHolder.product_list_lv.setRefreshing();
            }
        },100);
        loadClassList();
    }

    private void initListView() {

        adapter = new ProductTypeAdapter(getActivity(), classList);
        // Only pulling from the start is enabled, which matches the empty pull-up callback below.
        viewHolder.product_list_lv.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        viewHolder.product_list_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                loadClassList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {

            }
        });
        viewHolder.product_list_lv.setAdapter(adapter);
        viewHolder.product_list_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
               // Index i-1 maps the click position back to classList.
               RProductTypeBean rProductTypeBean= classList.get(i-1);
                // Class types -10, 0, 1 and 2 each send their own statistics event; any other type
                // sends none but still opens the list.
                switch (rProductTypeBean.getClassType()) {
                    case -10:
                        ApiClient.sendClickStatistics("WB51001", "BT510010006", "活动标按钮");
                        break;
                    case 0:
                        ApiClient.sendClickStatistics("WB51001", "BT510010004", "新手标按钮");
                        break;
                    case 1:
                        ApiClient.sendClickStatistics("WB51001", "BT510010005", "普通标按钮");
                        break;
                    case 2:
                        ApiClient.sendClickStatistics("WB51001", "BT510010007", "月月升按钮");
                        break;
                }
                Intent i1 = new Intent();
                i1.putExtra("type ", 1);
                i1.putExtra("className", rProductTypeBean.getClassName());
                // The class type travels as a string under userid because the detail screen reads
                // it with getStringExtra and compares it with "2".
                i1.putExtra("userid", "" + rProductTypeBean.getClassType());
                ActivityUtils.startActivity(getActivity(), ProductTypeListDetailAct.class, i1);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void loadClassList() {
        SInvestList sInvestList = new SInvestList();
        sInvestList.setPage(page);
        // Logged-out requests send an empty user_id; otherwise the stored user's id is sent as a
        // string.
        if (!MyApplication.getInstance().hasUserInfo) {
            sInvestList.setUser_id("");
        } else {
            sInvestList.setUser_id(LocalDataStore.getInstance().getUserInfo().getUser_id() + "");
        }
        ApiClient.postRequestWithCallback("invest/classList.html", sInvestList, RInvestListBean.class, new JsonRequestTask<RInvestListBean>(getActivity(), viewHolder.product_list_lv, isLoading) {

            @Override
            protected void onSuccess(RInvestListBean bean, int code) {
                switch (code) {
                    case 9999:
                        // The whole list is replaced on each response, so repeated pulls never
                        // duplicate entries.
                        classList.clear();
                        for (RProductTypeBean product : bean.getCalssList()) {
                            classList.add(product);
                        }
                        adapter.notifyDataSetChanged();
                        break;
                    case 9995:
                        // Because page stays 1, this branch always shows the no-data toast.
                        if (page == 1) {
                            ToastUtil.showToast("暂无数据");
                        } else {
                            ToastUtil.showToast("没有更多内容");
                        }
                        break;
                }
            }
        });
    }

}
