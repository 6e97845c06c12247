/*
 * The inner adapter reads the banner's items and holderCreator fields directly, so setPages only
 * has to swap them and notify the pager. The indicator dots are rebuilt from the adapter's count
 * and recoloured by the pager's page-change listener. The turning flag, the interval and one
 * reusable Runnable drive auto-turning through the view's own message queue, and touch dispatch
 * pauses and re-posts that same Runnable.
 */
package com.rd.app.customview.three.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner carousel: a ViewPager with one page per item, each made by a holder from the
 * HolderCreator, and a row of indicator dots at the bottom. startTurning moves to the next page
 * (after the last one back to the first) every given interval until stopTurning; a finger on the
 * banner holds the turning until it is lifted.
 */
public class ConvenientBanner<T> extends RelativeLayout {
	private final ViewPager viewPager;
	private final LinearLayout indicatorLayout;
	/**
	 * Dots in page order, so dot i stands for pager page i, which selectIndicator relies on.
	 */
	private final List<ImageView> indicators = new ArrayList<ImageView>();
	private final BannerAdapter adapter = new BannerAdapter();
	private HolderCreator holderCreator;
	private List<T> items = new ArrayList<T>();
	/**
	 * Null until setPageIndicator is called; setPages re-applies it so the number of dots follows
	 * the new page count.
	 */
	private int[] indicatorIds;
	private long turningTime;
	/**
	 * turnTask checks this on every run, so a task that was already posted ends itself once
	 * stopTurning clears the flag.
	 */
	private boolean turning;

	private final Runnable turnTask = new Runnable() {
		@Override
		public void run() {
			if (!turning) {
				return;
			}
			int count = adapter.getCount();
			if (count > 1) {
				// Wraps with modulo: with 3 pages, page 2 goes to (2 + 1) % 3 = 0. With one page
				// or none nothing moves, but the task still reschedules itself.
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
			}
			// Reposts itself so the turn repeats at the interval until the flag is cleared or the
			// callback is removed.
			postDelayed(this, turningTime);
		}
	};

	public ConvenientBanner(Context context) {
		this(context, null);
	}

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		viewPager.setAdapter(adapter);
		addView(viewPager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

		indicatorLayout = new LinearLayout(context);
		indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
		indicatorLayout.setGravity(Gravity.CENTER);
		LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(ALIGN_PARENT_BOTTOM);
		params.addRule(CENTER_HORIZONTAL);
		// 8 dp in pixels, e.g. 16 px at density 2.
		params.bottomMargin = (int) (8 * getResources().getDisplayMetrics().density);
		addView(indicatorLayout, params);

		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				selectIndicator(position);
			}
		});
	}

	/**
	 * Shows one page per item. The list is kept, so a caller that changes it calls setPages again.
	 */
	public ConvenientBanner<T> setPages(HolderCreator holderCreator, List<T> items) {
		this.holderCreator = holderCreator;
		this.items = items;
		// Because getItemPosition returns POSITION_NONE, every existing page is destroyed and
		// re-created from the new list.
		adapter.notifyDataSetChanged();
		// When the new list is shorter than the current position, e.g. page 4 is shown and 2 items
		// arrive, it jumps back to the first page without animation.
		if (viewPager.getCurrentItem() >= adapter.getCount()) {
			viewPager.setCurrentItem(0, false);
		}
		if (indicatorIds != null) {
			setPageIndicator(indicatorIds);
		}
		return this;
	}

	/**
	 * One dot per page: ids[0] for the other pages, ids[1] for the page shown.
	 */
	public ConvenientBanner<T> setPageIndicator(int[] ids) {
		this.indicatorIds = ids;
		indicatorLayout.removeAllViews();
		indicators.clear();
		int padding = (int) (4 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < adapter.getCount(); i++) {
			ImageView dot = new ImageView(getContext());
			dot.setPadding(padding, 0, padding, 0);
			indicators.add(dot);
			indicatorLayout.addView(dot);
		}
		// Colours the dots for the page already shown, since rebuilding the dots fires no
		// page-change event.
		selectIndicator(viewPager.getCurrentItem());
		return this;
	}

	private void selectIndicator(int position) {
		// Both ids are needed; with fewer than two entries the dots get no image.
		if (indicatorIds == null || indicatorIds.length < 2) {
			return;
		}
		for (int i = 0; i < indicators.size(); i++) {
			indicators.get(i).setImageResource(i == position ? indicatorIds[1] : indicatorIds[0]);
		}
	}

	/**
	 * Turns to the next page every turningTime milliseconds.
	 */
	public ConvenientBanner<T> startTurning(long turningTime) {
		// Stopping first removes any posted task, so a restart never leaves two tasks running.
		if (turning) {
			stopTurning();
		}
		this.turningTime = turningTime;
		turning = true;
		postDelayed(turnTask, turningTime);
		return this;
	}

	public void stopTurning() {
		turning = false;
		removeCallbacks(turnTask);
	}

	public int getCurrentItem() {
		return viewPager.getCurrentItem();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		if (turning) {
			// A touch pauses turning by removing the pending task; on lift or cancel, a full
			// interval starts again from that moment.
			if (action == MotionEvent.ACTION_DOWN) {
				removeCallbacks(turnTask);
			} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
				removeCallbacks(turnTask);
				postDelayed(turnTask, turningTime);
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	private class BannerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			// Zero pages until both a creator and a list are set, so instantiateItem never runs
			// without them.
			return items == null || holderCreator == null ? 0 : items.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@Override
		@SuppressWarnings("unchecked")
		public Object instantiateItem(ViewGroup container, int position) {
			// Each instantiation gets a new holder and view; holders are not reused across pages.
			Holder<T> holder = (Holder<T>) holderCreator.createHolder();
			View view = holder.createView(getContext());
			holder.UpdateUI(getContext(), position, items.get(position));
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public int getItemPosition(Object object) {
			// Marks every page as stale, so after a data change all pages are rebuilt rather than
			// kept.
			return POSITION_NONE;
		}
	}
}
