// Stand-in for Android-PullToRefresh (the app has it in package "library"), which is not served:
// only the members the app calls.
// A real pull gesture: touch down while the inner view is at its top, move down past the
// threshold (PULL_THRESHOLD_DP after friction, i.e. about twice that in finger travel) and lift
// -> the listener's pull-down method runs. In Mode.BOTH the same upwards at the bottom runs the
// pull-up method.
package library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

	/** 可以拉动的方向 */
	public enum Mode {
		/** 只能下拉刷新 (默认) */
		PULL_FROM_START,
		/** 下拉刷新和上拉加载 */
		BOTH
	}

	/** 刷新监听 (上拉下拉都调用 onRefresh) */
	public interface OnRefreshListener<V extends View> {
		void onRefresh(PullToRefreshBase<V> refreshView);
	}

	/** 刷新监听: 下拉 onPullDownToRefresh, 上拉 onPullUpToRefresh */
	public interface OnRefreshListener2<V extends View> {
		void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

		void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
	}

	/** 拉动距离 (已除以阻力) 超过它松手才刷新 */
	public static final int PULL_THRESHOLD_DP = 50;
	private static final float FRICTION = 2.0f;

	private final T refreshableView;
	private final FrameLayout refreshableViewWrapper;
	private final TextView headerView;
	private final TextView footerView;
	private final int touchSlop;
	private final int threshold;

	private Mode mode = Mode.PULL_FROM_START;
	private boolean pullEnabled = true;
	private boolean refreshing;
	private OnRefreshListener<T> onRefreshListener;
	private OnRefreshListener2<T> onRefreshListener2;

	private float initialY;
	private boolean beingDragged;
	private boolean pullingFromEnd;

	public PullToRefreshBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
		threshold = (int) (PULL_THRESHOLD_DP * context.getResources().getDisplayMetrics().density);

		headerView = createIndicator(context);
		super.addView(headerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		refreshableView = createRefreshableView(context, attrs);
		refreshableViewWrapper = new FrameLayout(context);
		refreshableViewWrapper.addView(refreshableView, new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		super.addView(refreshableViewWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
		footerView = createIndicator(context);
		super.addView(footerView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
		resetIndicators();
	}

	/** 被包住的 ListView / ScrollView */
	protected abstract T createRefreshableView(Context context, AttributeSet attrs);

	/** 内部视图已滚到顶部 */
	protected abstract boolean isReadyForPullStart();

	/** 内部视图已滚到底部 */
	protected abstract boolean isReadyForPullEnd();

	public final T getRefreshableView() {
		return refreshableView;
	}

	protected FrameLayout getRefreshableViewWrapper() {
		return refreshableViewWrapper;
	}

	/** XML 里写在本控件内的子视图放进内部视图 (ScrollView 的内容) */
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		if (refreshableView instanceof ViewGroup) {
			((ViewGroup) refreshableView).addView(child, index, params);
		} else {
			throw new UnsupportedOperationException("Refreshable View is not a ViewGroup so can't addView");
		}
	}

	public void setMode(Mode mode) {
		this.mode = mode;
	}

	/** 允许 / 禁止拉动 */
	public void setPull(boolean pull) {
		this.pullEnabled = pull;
	}

	public void setOnRefreshListener(OnRefreshListener<T> listener) {
		this.onRefreshListener = listener;
		this.onRefreshListener2 = null;
	}

	public void setOnRefreshListener(OnRefreshListener2<T> listener) {
		this.onRefreshListener2 = listener;
		this.onRefreshListener = null;
	}

	public boolean isRefreshing() {
		return refreshing;
	}

	/**
	 * 自动刷新: 显示刷新状态并像下拉一样调用监听 (the callers' lists load once directly and once by this
	 * auto-refresh, keep the first empty answer silent, and rely on its answer to end the refresh)
	 */
	public void setRefreshing() {
		if (!refreshing) {
			pullingFromEnd = false;
			startRefresh();
		}
	}

	/** 刷新结束, 收起提示 */
	public void onRefreshComplete() {
		refreshing = false;
		beingDragged = false;
		resetIndicators();
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		if (!pullEnabled || refreshing) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			initialY = event.getY();
			beingDragged = false;
			break;
		case MotionEvent.ACTION_MOVE:
			if (!beingDragged) {
				checkStartDrag(event.getY());
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			break;
		}
		return beingDragged;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!pullEnabled || refreshing) {
			return false;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			// 内部视图没接住按下事件 (如空列表) 时由这里接住
			if (isReadyForPullStart() || (mode == Mode.BOTH && isReadyForPullEnd())) {
				initialY = event.getY();
				beingDragged = false;
				return true;
			}
			return false;
		case MotionEvent.ACTION_MOVE:
			if (!beingDragged) {
				checkStartDrag(event.getY());
			}
			if (beingDragged) {
				int distance = pullDistance(event.getY());
				if (pullingFromEnd) {
					showIndicator(footerView, distance, distance >= threshold ? "松开加载" : "上拉加载更多");
				} else {
					showIndicator(headerView, distance, distance >= threshold ? "松开刷新" : "下拉刷新");
				}
			}
			return true;
		case MotionEvent.ACTION_UP:
			if (beingDragged) {
				beingDragged = false;
				if (pullDistance(event.getY()) >= threshold) {
					startRefresh();
				} else {
					resetIndicators();
				}
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			beingDragged = false;
			resetIndicators();
			return true;
		}
		return false;
	}

	private void checkStartDrag(float y) {
		float dy = y - initialY;
		if (dy > touchSlop && isReadyForPullStart()) {
			beingDragged = true;
			pullingFromEnd = false;
		} else if (dy < -touchSlop && mode == Mode.BOTH && isReadyForPullEnd()) {
			beingDragged = true;
			pullingFromEnd = true;
		}
	}

	private int pullDistance(float y) {
		float dy = pullingFromEnd ? initialY - y : y - initialY;
		return Math.max(0, Math.round(dy / FRICTION));
	}

	private void startRefresh() {
		refreshing = true;
		if (pullingFromEnd) {
			showIndicator(footerView, threshold, "正在加载...");
		} else {
			showIndicator(headerView, threshold, "正在刷新...");
		}
		if (onRefreshListener != null) {
			onRefreshListener.onRefresh(this);
		} else if (onRefreshListener2 != null) {
			if (pullingFromEnd) {
				onRefreshListener2.onPullUpToRefresh(this);
			} else {
				onRefreshListener2.onPullDownToRefresh(this);
			}
		}
	}

	private TextView createIndicator(Context context) {
		TextView view = new TextView(context);
		view.setGravity(Gravity.CENTER);
		view.setTextColor(Color.GRAY);
		view.setTextSize(14);
		return view;
	}

	private void showIndicator(TextView indicator, int height, String text) {
		indicator.setText(text);
		ViewGroup.LayoutParams params = indicator.getLayoutParams();
		// The stub shows the pull by growing the indicator's height, so the inner view shrinks in
		// place and snaps back at once on reset; the library instead scrolls the whole layout to
		// reveal its header or footer and animates it back.
		params.height = height;
		indicator.setLayoutParams(params);
	}

	private void resetIndicators() {
		showIndicator(headerView, 0, "下拉刷新");
		showIndicator(footerView, 0, "上拉加载更多");
	}
}
