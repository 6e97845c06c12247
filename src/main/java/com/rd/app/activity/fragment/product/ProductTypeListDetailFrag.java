/*
 * Lists the products of one class in a pull-to-refresh list that pages in both directions, and
 * opens a product when an item is tapped. The className and userid extras from the launching
 * intent are sent as className and classType on each invest/byBorrowClassList.html request, and
 * userid also picks the detail screen. The page field is shared between the refresh listener and
 * the response callback: a pull down resets it to 1, each successful non-empty page advances it,
 * and a pull up requests whatever page it holds.
 */
package com.rd.app.activity.fragment.product;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.rd.act.adapter.ProductListAdapter;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.activity.product.ProductContentAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RInvestListBean;
import com.rd.app.bean.r.Bean;
import com.rd.app.bean.s.SInvestTypeList;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_product_list;

import java.util.ArrayList;
import java.util.List;

import library.PullToRefreshBase;

public class ProductTypeListDetailFrag extends BasicFragment<Frag_product_list> {

    private ProductListAdapter adapter;
    /**
     * Backing list shared with the adapter; it is cleared on page 1 and appended to on later
     * pages.
     */
    private List<Bean> products = new ArrayList<Bean>();
    private int                type;
    /**
     * Next page to request; it starts at 1 and is incremented only after a 9999 response that
     * carries items.
     */
    private int                page     = 1;
    private boolean            isLoading=false;
    private String className;
    private String userId;
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        super.onActivityCreated(savedInstanceState);
        type = getActivity().getIntent().getIntExtra("type", 0);
        className=getActivity().getIntent().getStringExtra("className");
        userId=getActivity().getIntent().getStringExtra("userid");
       setTitleBar(true,className,null);
        initListView();
        // After 300 ms the list is put into its refreshing state; the first load itself starts
        // directly below, without waiting.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {

                viewHolder.product_list_lv.setRefreshing();
            }
        },300);
        loadInvestList();
    }

    private void initListView() {

        adapter = new ProductListAdapter(getActivity(), products);
        adapter.setListView(viewHolder.product_list_lv.getRefreshableView());
        viewHolder.product_list_lv.setMode(PullToRefreshBase.Mode.BOTH);
        viewHolder.product_list_lv.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {

                // Resetting to 1 makes the response clear the list instead of appending to it.
                page = 1;
                loadInvestList();

            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                loadInvestList();
            }
        });
        viewHolder.product_list_lv.setAdapter(adapter);
        viewHolder.product_list_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
              // The click position is one ahead of the products index, so position-1 is used.
              Bean rProductBean= products.get(position-1);
                String num="BID-"+rProductBean.getId();
                ApiClient.sendClickStatistics("WB51001", "BT510010003", num);
// A userid of "2" opens MonthLActivity and any other value opens ProductContentAct; both receive
// the same id, uuid and type 1 extras.
if(userId.equals("2")){
    Intent i = new Intent();
    i.putExtra("id", String.valueOf(products.get(position-1).getId()));
    i.putExtra("uuid", products.get(position-1).getUuid());
    i.putExtra("type", 1);
    ActivityUtils.startActivity(getActivity(), MonthLActivity.class, i);
}
                else{
                Intent i = new Intent();
                i.putExtra("id", String.valueOf(rProductBean.getId()));
                i.putExtra("uuid", rProductBean.getUuid());
                i.putExtra("type", 1);
                ActivityUtils.startActivity(getActivity(), ProductContentAct.class, i);
            }}
        });
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // The adapter is created in initListView, so it is null only if the fragment is destroyed
        // before that ran.
        if (adapter != null) {
            adapter.setStopped(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
       }

    private void loadInvestList() {
        SInvestTypeList sInvestTypeList=new SInvestTypeList();
        sInvestTypeList.setPage(page);
        sInvestTypeList.setClassType(userId);
        sInvestTypeList.setClassName(className);
        ApiClient.postRequestWithCallback("invest/byBorrowClassList.html", sInvestTypeList
                ,RInvestListBean.class, new JsonRequestTask<RInvestListBean>(getActivity(), viewHolder.product_list_lv, isLoading) {

            @Override
            protected void onSuccess(RInvestListBean bean, int code) {

                switch (code) {
                    case 9999:
                        // Page 1 replaces the list. A later page with no items shows a toast and
                        // breaks before appending or advancing page, so the next pull up asks for
                        // the same page again.
                        if (page == 1) {
                            products.clear();
                        } else if (page != 1 && bean.getInvest_list().size() == 0) {
                            ToastUtil.showToast("没有更多内容");
                            break;

                        }
                        for (Bean product : bean.getInvest_list()) {
                            products.add(product);
                        }

                        // Example: page 1 returns 10 items and page becomes 2; a pull up then
                        // appends page 2's items and page becomes 3.
                        adapter.setItems(products);
                        adapter.notifyDataSetChanged();
                        page++;
                        break;
                    // Code 9995 shows a no-data toast on page 1 and a no-more-content toast on
                    // later pages, and leaves page unchanged.
                    case 9995:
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
