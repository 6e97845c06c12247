/*
 * Loads a list of news cards from the server and shows them in a horizontal RecyclerView, with a
 * row of dot indicators beneath it, inside a pull-to-refresh scroll view. bindEvents starts the
 * first load with loadType 1, and a pull starts a reload with loadType 2. Both go through
 * loadNews, whose callback returns the request code and loadType to handleResult. handleResult
 * stores the cards in newsItems and then builds or refreshes the adapter and the dots. The scroll
 * listener keeps the lit dot in step with CardScaleHelper's current item.
 */
package com.rd.app.activity.fragment.discovery;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import com.alsanex.main.R;
import com.alsanex.main.base.BaseFragment;
import com.alsanex.main.bins.NewsInfo;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.json.JsonParser;
import com.alsanex.main.json.JsonResult;
import com.rd.app.util.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import library.PullToRefreshBase;

public class FountActivityFragment extends BaseFragment<DiscoveryViews> {
    private List<NewsInfo> articles;
    private NewsAdapter adapter;

    private List<Integer> positions = new ArrayList<>();
    private com.view.jameson.library.CardScaleHelper snapHelper = null;
    private int currentPosition = -1;

    /**
     * Tags the news request so handleResult can tell its reply apart; the tag comes back as
     * _requestId.
     */
    private final int requestCode = 1001;
    private List<NewsInfo> newsItems = new ArrayList<>();
    /**
     * Card count of the latest non-empty reply; it sets how many dots exist and serves as the
     * modulus that maps item positions to dots.
     */
    private int pageCount = 0;

    private List<ImageView> indicatorViews = new ArrayList<>();

    @Override
    protected void handleResult(Object _requestId, Object _loadType, String _jsonData) {
        JsonResult jsonResult = new JsonResult(_jsonData);
        // Stops the pull spinner and the loading view before the success check, so they also end
        // on a failed reply.
        viewHolder.pullScroll.onRefreshComplete();
        hideLoading();
        if (!jsonResult.isSuccess())
            ToastUtil.show(jsonResult.getMessage());
        else {
            switch ((Integer) _requestId) {
                case requestCode:
                    // The cards sit two levels down in the reply data, under articleNewList and
                    // then list.
                    articles = JsonParser.parseNews(jsonResult.getValue(jsonResult.getValue(jsonResult.getData(), "articleNewList"), "list"));
                    if (articles != null && articles.size() > 0) {
                        pageCount = articles.size();
                        // loadType 2 is a pull refresh, which replaces the cards and rebuilds the
                        // dots. Any other type appends the cards and builds a new adapter and
                        // helper.
                        if ((Integer) _loadType == 2){
                            newsItems.clear();
                            newsItems.addAll(articles);
                            if(adapter != null){
                                adapter.setItems(newsItems);
                                adapter.notifyDataSetChanged();
                                // one indicator a card, for the cards of this refresh
                                indicatorViews.clear();
                                viewHolder.bottomLayout.removeAllViews();
                                addIndicators(0);
                            }else {
                                setupRecyclerView();
                                addIndicators(0);
                            }
                        }else{
                            newsItems.addAll(articles);
                            setupRecyclerView();
                            addIndicators(0);
                        }
                    }else{
                        // An empty or missing list leaves the current cards as they are and shows
                        // the message view.
                        viewHolder.messageView.setVisibility(View.VISIBLE);
                        viewHolder.messageView.setText("");
                    }
                    break;
            }
        }
    };

    @Override
    protected void initData() {
        viewHolder.recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    linearLayoutManager.findFirstVisibleItemPosition();
                    linearLayoutManager.findLastVisibleItemPosition();
                    // Maps the helper's current item to a dot. Positions at or past pageCount wrap
                    // around, so with 4 cards, item 6 lights dot 6 % 4 = 2.
                    if (snapHelper.getCurrentItemPos() == 0) {
                        selectIndicator(0);
                    } else if (snapHelper.getCurrentItemPos() < pageCount) {
                        selectIndicator(snapHelper.getCurrentItemPos());
                    } else {
                        int position = snapHelper.getCurrentItemPos() % pageCount;
                        selectIndicator(position);
                    }
                }
            }
        });
        viewHolder.pullScroll.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ScrollView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ScrollView> refreshView) {
                showLoading();
                loadNews(2);
            }
        });
    }

    @Override
    protected void initViews() {

        viewHolder.pullScroll.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        viewHolder.pullScroll.setPull(true);

    }

    @Override
    protected void bindEvents() {
        showLoading();
        loadNews(1);
    }



     //add indicator pics below the pager
    private void addIndicators(int position) {
        // Appends one dot per card without clearing first, so callers must empty indicatorViews
        // and bottomLayout beforehand when dots already exist. The position argument picks which
        // dot is lit.
        for (int i = 0; i < pageCount; i++) {
            ImageView imageview = new ImageView(getContext());
            imageview.setPadding(5, 0, 5, 0);
            if (i == position) {
                imageview.setImageResource(R.drawable.lp_bg);
            } else {
                imageview.setImageResource(R.drawable.no_lp_bg);
            }
            indicatorViews.add(imageview);
            viewHolder.bottomLayout.addView(imageview);
        }
    }

    private void selectIndicator(int position) {
        // Relies on indicatorViews holding at least pageCount dots, which is how addIndicators
        // leaves it after a reply.
        for (int i = 0; i < pageCount; i++) {
            ImageView imageview = indicatorViews.get(i);
            if (i == position) {
                imageview.setImageResource(R.drawable.lp_bg);
            } else {
                imageview.setImageResource(R.drawable.no_lp_bg);
            }
        }
    }
    /** get news*/
    private void loadNews(int loadType){
        // Sends one parameter with the value activity on a signed request to index/news.html. The
        // loadType travels inside the callback and returns to handleResult unchanged.
        HashMap<String,String> params = new HashMap<>();
        params.put("", "activity");
        RequestParams2 content = new RequestParams2();
        content.setSignedUrl("index/news.html", params);
        content.setCallback(new FragmentCallback(requestCode, loadType));
        RequestManager.getInstance().addRequest(content);
    }

    //something to adjust after getting pics list
    private void setupRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL,false);
        viewHolder.recyclerView.setLayoutManager(linearLayoutManager);
        adapter = new NewsAdapter(newsItems,getActivity());
        viewHolder.recyclerView.setAdapter(adapter);

        // A fresh CardScaleHelper starts at item 0 and is attached after the adapter is set, so
        // scroll callbacks read their position against the new list.
        snapHelper = new com.view.jameson.library.CardScaleHelper();
        snapHelper.setCurrentItemPos(0);
        snapHelper.attachToRecyclerView(viewHolder.recyclerView);

    }
}
