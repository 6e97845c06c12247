// Stand-in for Android-PullToRefresh's PullToRefreshScrollView (package "library" in the app),
// which is not served: a ScrollView that can be pulled; the views written inside it in XML become
// the ScrollView's content.
package library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

public class PullToRefreshScrollView extends PullToRefreshBase<ScrollView> {

	public PullToRefreshScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected ScrollView createRefreshableView(Context context, AttributeSet attrs) {
		return new ScrollView(context);
	}

	@Override
	protected boolean isReadyForPullStart() {
		return getRefreshableView().getScrollY() == 0;
	}

	@Override
	protected boolean isReadyForPullEnd() {
		ScrollView scrollView = getRefreshableView();
		View content = scrollView.getChildAt(0);
		if (content == null) {
			return true;
		}
		return scrollView.getScrollY() >= content.getHeight() - scrollView.getHeight();
	}
}
