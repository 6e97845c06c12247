package com.alsanex.main.message;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alsanex.main.R;
import com.alsanex.main.base.BaseActivity;
import com.alsanex.main.custom.PagerSlidingTabStrip;
import com.rd.app.activity.fragment.discovery.MessageFrag;

import java.util.ArrayList;
import java.util.List;

public class MessageManager extends BaseActivity implements View.OnClickListener {

    private TextView noticeText;
    private RelativeLayout bottomBar, bottomBarLeft, bottomBarRight;
    private CheckBox selectAllBox;
    private Button selectButton;
    private PagerSlidingTabStrip tabStrip;
    private ViewPager viewPager;
    private MessageAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<Fragment>();
    /**
     * Must match fragments: index 0 holds NoticeFragment and index 1 holds MessageFrag, because
     * the casts below depend on that order.
     */
    private int currentPage = 0;  //0为公告页，1为我的消息页

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_layout;
    }

    @Override
    protected void initViews() {
        noticeText = (TextView) findViewById(R.id.tv_notice);
        bottomBar = (RelativeLayout) findViewById(R.id.rl_bu);
        selectAllBox = (CheckBox) findViewById(R.id.cb_all);
        selectButton = (Button) findViewById(R.id.bt_select);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.pages_tab);
        viewPager = (ViewPager) findViewById(R.id.vp_pager);
        bottomBarLeft = (RelativeLayout) findViewById(R.id.rl_bu_left);
        bottomBarRight = (RelativeLayout) findViewById(R.id.rl_bu_right);
    }

    @Override
    protected boolean hasTitleBar() {
        return true;
    }

    @Override
    protected void bindEvents() {
        bottomBar.setOnClickListener(this);
        bottomBarLeft.setOnClickListener(this);
        bottomBarRight.setOnClickListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // currentPage still holds the page being left here, because selectPage updates it
                // afterwards, so the old page exits select mode.
                switch (currentPage) {
                    case 0:
                        (((NoticeFragment) fragments.get(0))).exitSelectMode();
                        break;
                    case 1:
                        (((MessageFrag) fragments.get(1))).exitSelectMode();
                        break;
                }
                // Changing pages always ends edit mode and hides the bottom bar.
                rightView.setText("编辑");
                bottomBar.setVisibility(View.GONE);
                selectPage(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        selectButton.setOnClickListener(this);
        selectAllBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Forwards select-all only to the fragment on the visible page.
                switch (currentPage) {
                    case 0:
                        (((NoticeFragment) fragments.get(0))).setAllChecked(b);
                        break;
                    case 1:
                        (((MessageFrag) fragments.get(1))).setAllChecked(b);
                        break;
                }
            }
        });
    }

    @Override
    protected void afterInit() {
        setTitleBar(true, "消息中心");
        rightView.setVisibility(View.VISIBLE);
        rightView.setText("编辑");
        rightView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The button text is the edit-mode state: "编辑" means not editing, "取消" means
                // editing.
                if (rightView.getText().equals("编辑")) {
                    rightView.setText("取消");
                    bottomBar.setVisibility(View.VISIBLE);
                    // Clears select-all when entering edit mode, so the new selection starts
                    // empty.
                    selectAllBox.setChecked(false);
                    switch (currentPage) {
                        case 0:
                            (((NoticeFragment) fragments.get(0))).enterSelectMode();
                            break;
                        case 1:
                            (((MessageFrag) fragments.get(1))).enterSelectMode();
                            break;
                    }
                } else {
                    switch (currentPage) {
                        case 0:
                            (((NoticeFragment) fragments.get(0))).exitSelectMode();
                            break;
                        case 1:
                            (((MessageFrag) fragments.get(1))).exitSelectMode();
                            break;
                    }
                    rightView.setText("编辑");
                    bottomBar.setVisibility(View.GONE);
                }
            }
        });

        NoticeFragment noticeF = new NoticeFragment();
        MessageFrag messageF = new MessageFrag();
        // The order added here fixes the indices used by currentPage and the casts.
        fragments.add(noticeF);
        fragments.add(messageF);
        FragmentManager fm = getSupportFragmentManager();
        pagerAdapter = new MessageAdapter(fm, fragments, this);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is bound after the adapter is set, so the tab views exist before
        // highlightTab is called.
        tabStrip.setViewPager(viewPager);
    }

    @Override
    protected void handleResult(Object resultInfo, Object actionId, String tag) {

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_select:
                rightView.setText("编辑");
                bottomBar.setVisibility(View.GONE);
                switch (currentPage) {
                    case 0:
                        (((NoticeFragment) fragments.get(0))).submitReadStates();
                        (((NoticeFragment) fragments.get(0))).exitSelectMode();
                        break;
                    case 1:
                        (((MessageFrag) fragments.get(1))).submitSelection();
                        (((MessageFrag) fragments.get(1))).exitSelectMode();
                        break;
                }
                break;
        }
    }

    private void selectPage(int page) {
        viewPager.setCurrentItem(page);
        // currentPage changes only here, after the pager has moved.
        currentPage = page;
        pagerAdapter.highlightTab(page);
    }

    /**
     * 设置未读消息条数
     */
    public void updateBadge(int position, int sum) {
        // The tab view for the position must already be created by getTabView.
        TextView textView = (TextView) pagerAdapter.getTabViews().get(position).findViewById(R.id.tv_msg_sum);
        // A count of zero or less hides the badge.
        if (sum > 0) {
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
        textView.setText(sum + "");
    }

}
