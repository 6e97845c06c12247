/*
 * Each constructor installs this class's own scroll listener, and any listener set later is kept
 * as a delegate, so every scroll reaches the caller and also recomputes the pinned row.
 * updatePinned finds the nearest section row at or above the first visible row and builds a
 * detached copy of it through the adapter's getView. It also measures how far the next visible
 * section pushes that copy up. dispatchDraw paints the copy over the children. Any change to the
 * adapter's data drops the copy so it is rebuilt on the next scroll. Touches that start on the
 * copy are consumed here and become an item click.
 */
package com.rd.app.customview.PinnedSectionList;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView whose section rows stay at the top: the adapter says which view types are sections
 * (PinnedSectionListAdapter.isItemViewTypePinned), and while the list scrolls the section that the
 * first visible row belongs to is drawn over the top edge, pushed up by the next section as it
 * arrives. A tap on the pinned row counts as a click on that section's row.
 */
public class PinnedSectionListView extends ListView {

	/**
	 * Adapter of a PinnedSectionListView.
	 */
	public interface PinnedSectionListAdapter extends ListAdapter {
		/** Whether rows of this view type are section rows that stay at the top. */
		boolean isItemViewTypePinned(int viewType);
	}

	/**
	 * Listener set by callers; scroll events reach it through scrollListener.
	 */
	private OnScrollListener delegateScrollListener;
	private PinnedSectionListAdapter pinnedAdapter;
	private View pinnedView;
	/**
	 * -1 while nothing is pinned; otherwise the adapter position of the section being shown.
	 */
	private int pinnedPosition = -1;
	/**
	 * Zero or negative: how many pixels the next section has pushed the copy upward.
	 */
	private int pinnedOffset;
	private boolean touchingPinned;

	/**
	 * Once the data changes the copy shows stale content, so it is discarded.
	 */
	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			destroyPinned();
		}

		@Override
		public void onInvalidated() {
			destroyPinned();
		}
	};

	private final OnScrollListener scrollListener = new OnScrollListener() {
		@Override
		public void onScrollStateChanged(AbsListView view, int scrollState) {
			if (delegateScrollListener != null) {
				delegateScrollListener.onScrollStateChanged(view, scrollState);
			}
		}

		@Override
		public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
			if (delegateScrollListener != null) {
				delegateScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
			}
			updatePinned(firstVisibleItem, visibleItemCount);
		}
	};

	public PinnedSectionListView(Context context) {
		super(context);
		// super is called directly because this class's override only stores a delegate.
		super.setOnScrollListener(scrollListener);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		super.setOnScrollListener(scrollListener);
	}

	public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		super.setOnScrollListener(scrollListener);
	}

	@Override
	public void setOnScrollListener(OnScrollListener listener) {
		delegateScrollListener = listener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The observer moves to the new adapter. An adapter that does not implement
		// PinnedSectionListAdapter gets no pinning at all.
		if (pinnedAdapter != null) {
			pinnedAdapter.unregisterDataSetObserver(dataSetObserver);
		}
		pinnedAdapter = adapter instanceof PinnedSectionListAdapter ? (PinnedSectionListAdapter) adapter : null;
		if (pinnedAdapter != null) {
			pinnedAdapter.registerDataSetObserver(dataSetObserver);
		}
		destroyPinned();
		super.setAdapter(adapter);
	}

	private boolean isPinned(int position) {
		return pinnedAdapter.isItemViewTypePinned(pinnedAdapter.getItemViewType(position));
	}

	private void destroyPinned() {
		pinnedView = null;
		pinnedPosition = -1;
		pinnedOffset = 0;
	}

	private void updatePinned(int firstVisibleItem, int visibleItemCount) {
		// Nothing is pinned without a pinned adapter, with no visible rows, or when the first
		// visible position lies past the adapter's rows.
		if (pinnedAdapter == null || visibleItemCount == 0 || getChildCount() == 0
				|| firstVisibleItem >= pinnedAdapter.getCount()) {
			destroyPinned();
			return;
		}
		// A section row that is itself fully in place needs no copy over it.
		if (isPinned(firstVisibleItem) && getChildAt(0).getTop() >= getPaddingTop()) {
			destroyPinned();
			return;
		}
		int section = -1;
		// Walks back from the first visible row to its section: if rows 0 and 5 are sections and
		// row 7 is first, the section is 5.
		for (int i = firstVisibleItem; i >= 0; i--) {
			if (isPinned(i)) {
				section = i;
				break;
			}
		}
		if (section < 0) {
			destroyPinned();
			return;
		}
		// The copy is rebuilt only when the section changes or was dropped, not on every scroll.
		if (section != pinnedPosition || pinnedView == null) {
			createPinned(section);
		}

		pinnedOffset = 0;
		// Only the first section below the first visible row matters; its child index is i -
		// firstVisibleItem.
		int last = Math.min(firstVisibleItem + visibleItemCount, pinnedAdapter.getCount());
		for (int i = firstVisibleItem + 1; i < last; i++) {
			if (isPinned(i)) {
				View next = getChildAt(i - firstVisibleItem);
				if (next != null) {
					int bottom = getPaddingTop() + pinnedView.getHeight();
					// When the next section's top rises above the copy's bottom, the copy moves up
					// by the overlap: a copy 40 high, with zero top padding and the next top at
					// 30, gets an offset of -10.
					if (next.getTop() < bottom) {
						pinnedOffset = next.getTop() - bottom;
					}
				}
				break;
			}
		}
		// Redraws so dispatchDraw paints the copy at its new offset.
		invalidate();
	}

	private void createPinned(int position) {
		View view = pinnedAdapter.getView(position, position == pinnedPosition ? pinnedView : null, this);
		// Measured to the list's inner width and its natural height, then laid out at 0,0; it is
		// never added as a child of the list.
		int width = getWidth() - getPaddingLeft() - getPaddingRight();
		int widthSpec = MeasureSpec.makeMeasureSpec(Math.max(0, width), MeasureSpec.EXACTLY);
		int heightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		view.measure(widthSpec, heightSpec);
		view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
		pinnedView = view;
		pinnedPosition = position;
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// Drawn after the children so it covers the rows beneath, shifted by the top padding and
		// the push-up offset.
		super.dispatchDraw(canvas);
		if (pinnedView != null) {
			canvas.save();
			canvas.translate(getPaddingLeft(), getPaddingTop() + pinnedOffset);
			pinnedView.draw(canvas);
			canvas.restore();
		}
	}

	private boolean inPinned(float x, float y) {
		if (pinnedView == null) {
			return false;
		}
		// Hit test in list coordinates, against the spot where dispatchDraw placed the copy.
		float top = getPaddingTop() + pinnedOffset;
		float left = getPaddingLeft();
		return x >= left && x <= left + pinnedView.getWidth()
				&& y >= top && y <= top + pinnedView.getHeight();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		int action = ev.getActionMasked();
		// A press on the copy is claimed here, so the rows underneath never see the gesture.
		if (action == MotionEvent.ACTION_DOWN && inPinned(ev.getX(), ev.getY())) {
			touchingPinned = true;
			return true;
		}
		// Every later event of that gesture is swallowed. A release still inside the copy counts
		// as a click on the section row; a release outside, or a cancel, just ends the gesture.
		if (touchingPinned) {
			if (action == MotionEvent.ACTION_UP) {
				touchingPinned = false;
				if (inPinned(ev.getX(), ev.getY())) {
					performItemClick(pinnedView, pinnedPosition, pinnedAdapter.getItemId(pinnedPosition));
				}
			} else if (action == MotionEvent.ACTION_CANCEL) {
				touchingPinned = false;
			}
			return true;
		}
		return super.dispatchTouchEvent(ev);
	}
}
