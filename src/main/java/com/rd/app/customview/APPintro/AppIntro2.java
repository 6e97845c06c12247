/*
 * Builds the guide screen entirely in code: a full-screen pager overlaid by a translucent bottom
 * bar that holds a row of dots and a text button. onCreate creates the views and the adapter first
 * and only then calls the subclass's init. Each addSlide call notifies the adapter and refreshes
 * the controls. updateControls rebuilds the dots, with the current page in white, and sets the
 * button text; it runs after every page change. The fragments list is the single source of slides
 * for both the adapter and the controls.
 */
package com.rd.app.customview.APPintro;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Slide pager for the welcome guide. A subclass adds its slides (fragments) in init; they are
 * shown in that order in a ViewPager, with a dot per slide and a button at the bottom that goes to
 * the next slide and, on the last one, calls onDonePressed.
 */
public abstract class AppIntro2 extends FragmentActivity {
    /**
     * The adapter reads this list directly, so slides must be added through addSlide, which
     * notifies it.
     */
    private final List<Fragment> fragments = new ArrayList<Fragment>();
    private PagerAdapter pagerAdapter;
    private ViewPager pager;
    private LinearLayout indicator;
    private TextView nextButton;

    /**
     * Adds the slides with addSlide.
     */
    public abstract void init(Bundle savedInstanceState);

    /**
     * The button was pressed on the last slide.
     */
    public abstract void onDonePressed();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        float density = getResources().getDisplayMetrics().density;

        FrameLayout root = new FrameLayout(this);
        pager = new ViewPager(this);
        // FragmentPagerAdapter tags its fragments with the container's id, so the pager needs one.
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        FrameLayout bottomBar = new FrameLayout(this);
        bottomBar.setBackgroundColor(Color.parseColor("#33000000"));
        // The bar is 56 dp high, converted using the screen density. The pager underneath stays
        // full size, so the slides extend behind the bar.
        FrameLayout.LayoutParams barParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density), Gravity.BOTTOM);
        root.addView(bottomBar, barParams);

        indicator = new LinearLayout(this);
        indicator.setOrientation(LinearLayout.HORIZONTAL);
        indicator.setGravity(Gravity.CENTER);
        bottomBar.addView(indicator, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));

        nextButton = new TextView(this);
        nextButton.setGravity(Gravity.CENTER);
        nextButton.setTextColor(Color.WHITE);
        nextButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int padding = (int) (16 * density);
        nextButton.setPadding(padding, 0, padding, 0);
        bottomBar.addView(nextButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL));
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last slide the button ends the guide instead of paging forward.
                if (isLastSlide()) {
                    onDonePressed();
                } else {
                    pager.setCurrentItem(pager.getCurrentItem() + 1);
                }
            }
        });

        setContentView(root);

        pagerAdapter = new PagerAdapter();
        pager.setAdapter(pagerAdapter);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateControls();
            }
        });

        // init has to run after the adapter is set, because addSlide notifies the adapter and
        // reads the pager.
        init(savedInstanceState);
        // Runs once more after init. With no slides the button reads as done, since current item 0
        // >= -1.
        updateControls();
    }

    /**
     * Adds a slide after the ones already added.
     */
    public void addSlide(Fragment fragment, Context context) {
        // Appending and notifying means a slide added after init appears at once.
        fragments.add(fragment);
        pagerAdapter.notifyDataSetChanged();
        updateControls();
    }

    private boolean isLastSlide() {
        // With 3 slides, page 2 gives 2 >= 2, so it counts as last; with no slides every page
        // does.
        return pager.getCurrentItem() >= fragments.size() - 1;
    }

    private void updateControls() {
        // Guards against calls that arrive before onCreate has built the bar.
        if (indicator == null) {
            return;
        }
        nextButton.setText(isLastSlide() ? "完成" : "下一页");
        float density = getResources().getDisplayMetrics().density;
        int size = (int) (8 * density);
        int margin = (int) (4 * density);
        // The dots are rebuilt from scratch, so their count matches the slides: circles 8 dp wide
        // with 4 dp on each side.
        indicator.removeAllViews();
        for (int i = 0; i < fragments.size(); i++) {
            View dot = new View(this);
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == pager.getCurrentItem() ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            dot.setBackground(shape);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.setMargins(margin, 0, margin, 0);
            indicator.addView(dot, params);
        }
    }

    private class PagerAdapter extends FragmentPagerAdapter {

        PagerAdapter() {
            super(getSupportFragmentManager());
        }

        @Override
        public Fragment getItem(int position) {
            // The pager only asks for positions below getCount, so the index stays within the
            // list.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}
