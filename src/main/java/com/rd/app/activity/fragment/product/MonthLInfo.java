/*
 * Hosts the product detail fragment under a title bar and closes itself on a downward swipe, the
 * reverse of the upward swipe in MonthLActivity that opens it. initViews puts
 * MonthProjectDetaiFrag into fl_content, afterInit adds an info icon that opens a web page, and
 * dispatchTouchEvent compares press and release positions to decide when to finish.
 */
package com.rd.app.activity.fragment.product;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.alsanex.main.R;
import com.alsanex.main.base.BaseActivity;
import com.rd.app.config.AppConfig;
import com.rd.app.activity.WebViewMark2Act;

/**
 * @description 产品详情
 */
public class MonthLInfo extends BaseActivity {
	private FrameLayout contentFrame;
	private MonthProjectDetaiFrag detailFragment;
	private float touchDownY;
	private float touchUpY;
	private final int requestCode = 1001;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	protected int getLayoutId() {
		return R.layout.activity_mothl_info_layout;
	}

	@Override
	protected void initViews() {
		contentFrame = (FrameLayout) findViewById(R.id.fl_content);

		detailFragment = new MonthProjectDetaiFrag();
		FragmentTransaction transaction = getSupportFragmentManager()
				.beginTransaction();
		// The fragment goes into fl_content during initView, before initData sets up the title
		// bar. Replacing drops the one restored when the activity is recreated.
		transaction.replace(R.id.fl_content, detailFragment);
		transaction.commit();

	}

	@Override
	protected boolean hasTitleBar() {
		return true;
	}

	@Override
	protected void bindEvents() {

	}

	@Override
	protected void afterInit() {
		// The icon opens WebViewMark2Act on a page under AppConfig.baseUrl, titled 详细介绍.
		setActionBar(true, "理财", "产品详情", R.drawable.exclamation,
				new View.OnClickListener() {
					// 跳转至详细介绍
					@Override
					public void onClick(View v) {

						String url = AppConfig.baseUrl
								+ "question/d_questions_reg_login.html";
						Intent intent = new Intent(context,
								WebViewMark2Act.class);
						intent.putExtra("title", "详细介绍");
						intent.putExtra("url", url);
						startActivity(intent);
					}
				});
	}

	@Override
	protected void handleResult(Object requestType, Object type,
			String resultStr) {
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) { // 当手指离开屏幕时，如果向下滑动则关闭当前页面

		boolean isEnable = true;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownY = ev.getY();// 获取按下去的Y轴坐标
			break;
		case MotionEvent.ACTION_UP:
			touchUpY = ev.getY();// 获取抬起时候的Y轴坐标
			if (touchUpY > (touchDownY + 100)) {// 向下滑动，并且大于100
				if (!detailFragment.isScrolledToEnd()) {
					break;
				}
				setResult(-1);
				finish();
				overridePendingTransition(R.anim.pull_down_in,
						R.anim.pull_down_out);
				return isEnable;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

}
