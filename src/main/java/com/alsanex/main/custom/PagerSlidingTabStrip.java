/*
 * Builds a row of equal-width tabs from a ViewPager's adapter and paints an indicator line under
 * them. setViewPager stores the pager, hooks a page-change listener and then calls buildTabs. The
 * listener and onDraw share currentPosition and currentPositionOffset: each scroll callback
 * updates them and asks for a redraw, which moves the line. Tab taps go the other way through
 * pager.setCurrentItem, and the scrolling that follows feeds the same listener. The adapter must
 * be set on the pager before setViewPager is called.
 */
package com.alsanex.main.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alsanex.main.R;

/**
 * Tab row over a ViewPager: one tab per page, sharing the width equally. A tab's view comes from
 * the adapter when it is a TabViewProvider, otherwise it is a TextView with the page title. Tapping
 * a tab shows its page, and a line under the tabs follows the pager as it scrolls. The adapters
 * colour their own tab texts (highlightTab).
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    /**
     * Supplies the view of each tab.
     */
    public interface TabViewProvider {
        /**
         * Called once for each page index from 0 to getCount() - 1 every time the tabs are built;
         * the strip then replaces any click listener on the returned view with its own.
         */
        View getTabView(int position);
    }

    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Line thickness in pixels, 2dp rounded to the nearest pixel: at density 3.0 it is (int) 6.5 =
     * 6.
     */
    private final int indicatorHeight;
    private ViewPager pager;
    private int currentPosition = 0;
    private float currentPositionOffset = 0f;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Stretches the container to the strip's width, which lets the zero-width, weight-1 tabs
        // split that width instead of collapsing.
        setFillViewport(true);
        // A HorizontalScrollView is a ViewGroup and skips onDraw by default; without this the
        // indicator would never be painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = (int) (2 * getResources().getDisplayMetrics().density + 0.5f);
        indicatorPaint.setColor(getResources().getColor(R.color.title_text_clor));
    }

    /**
     * Builds the tabs from the pager's adapter, so the adapter must be set first.
     */
    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        if (pager.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                currentPosition = position;
                currentPositionOffset = positionOffset;
                invalidate();
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Puts the indicator under the page already showing, so it is right before the first
        // scroll callback arrives.
        currentPosition = pager.getCurrentItem();
        currentPositionOffset = 0f;
        buildTabs();
    }

    private void buildTabs() {
        // Clears earlier tabs so a repeated build doesn't append a second set.
        tabsContainer.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View tab;
            if (adapter instanceof TabViewProvider) {
                tab = ((TabViewProvider) adapter).getTabView(i);
            } else {
                TextView text = new TextView(getContext());
                text.setText(adapter.getPageTitle(i));
                text.setGravity(Gravity.CENTER);
                text.setSingleLine();
                tab = text;
            }
            final int position = i;
            tab.setFocusable(true);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    pager.setCurrentItem(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1f));
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // currentPosition can point past the last tab when there are fewer tabs than the pager's
        // page index, so drawing stops instead of reading a missing child.
        if (isInEditMode() || tabsContainer.getChildCount() == 0
                || currentPosition >= tabsContainer.getChildCount()) {
            return;
        }
        View current = tabsContainer.getChildAt(currentPosition);
        float left = current.getLeft();
        float right = current.getRight();
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View next = tabsContainer.getChildAt(currentPosition + 1);
            // Blends the current and next tab edges by the scroll offset: between a tab spanning
            // 100..200 and one spanning 200..300 at offset 0.3, left = 0.3*200 + 0.7*100 = 130 and
            // right = 230.
            left = currentPositionOffset * next.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * next.getRight() + (1f - currentPositionOffset) * right;
        }
        int height = getHeight();
        // The line sits on the strip's bottom edge.
        canvas.drawRect(left, height - indicatorHeight, right, height, indicatorPaint);
    }
}
