/*
 * Shows the detail screen for one monthly-rising product: it requests invest/detail.html, fills
 * the header, buy button and chart from the parsed RProductContentBean, and recomputes an
 * expected-profit line as the user types an amount. afterInit reads the intent and asks for a full
 * load; handleResult stores the reply in productContent, which updateProfitText, onClick and
 * drawChart all read, and a restart reloads only the remaining amount. Before sales open, a Timer
 * counts down once per second and hands each tick to a main-thread Handler that rewrites the
 * button and finally sets canBuy. The buy button runs a chain of account checks before opening
 * ToInvestAct, and an upward swipe opens MonthLInfo.
 */
package com.rd.app.activity.fragment.product;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.db.chart.renderer.AxisRenderer;
import com.db.chart.view.StackBarChartView;
import com.alsanex.main.R;
import com.alsanex.main.base.BaseActivity;
import com.alsanex.main.bins.ReadPaceInfo;
import com.alsanex.main.download.RequestManager;
import com.alsanex.main.download.RequestParams2;
import com.alsanex.main.coupon.ReadSelectActivity;
import com.alsanex.main.custom.MyScrollView;
import com.alsanex.main.json.JsonResult;
import com.alsanex.main.json.JsonUtils;
import com.alsanex.main.util.StringUtils;
import com.alsanex.main.util.UserParams;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.discovery.SettingAct;
import com.rd.app.activity.product.ToInvestAct;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RProductContentBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.custom.MyApplication;
import com.rd.framework.activity.ActivityUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MonthLActivity extends BaseActivity implements View.OnClickListener {

	
	private TextView lockPeriodText;// 锁定时间显示
	private TextView interestRateText;// 利率
	private TextView surplusMoneyText;// 剩余金额
	// 月月升
	private TextView rateText;
	private StackBarChartView chartView;
	private Button moneyButton;
	private EditText moneyEdit;
	private TextView expectedProfitText;// 预期收益

	private Button buyButton;
	private TextView explainText;// 详细

	private String productId;
	private String productUuid;

	private ReadPaceInfo paceInfo;
	private RProductContentBean productContent;

	private MyScrollView scrollView;
	private float touchDownY;
	private float touchUpY;

	/**
	 * Code for the detail request; requestCode - 1 (1000) is reused for the purchase screen so
	 * onActivityResult can tell the two apart.
	 */
	private final int requestCode = 1001;

	private String productName;

	/**
	 * Written by initTitleBar, decremented on the Timer thread and read by countdownHandler on the
	 * main thread.
	 */
	private long countdownSeconds; // 开售倒计时秒数
	private Timer countdownTimer;
	private String text = "";
	/**
	 * Fixed bar heights 5 to 16, filled in afterInit; bar i gets height i + 5 whatever the product
	 * data, so the bars always climb in equal steps.
	 */
	private ArrayList<Float> barValues = new ArrayList<Float>();
	/**
	 * Twelve slots overwritten in place by drawChart with each period's order; slots past the list
	 * size keep these labels.
	 */
	private final String[] barLabels = { "1", "2", "3", "4", "5", "6", "7",
			"8", "9", "10", "11", "12" };
	/**
	 * One row of twelve bar heights; slots past the period list stay 0.
	 */
	private final float[][] barData = { { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0 } };
	private boolean timerStarted = false;

	/**
	 * Built with the activity on the main thread, so the Timer's background ticks can reach views
	 * through it; each tick reformats the remaining seconds, and the tick that finds zero or less
	 * enables buying and stops the timer.
	 */
	private Handler countdownHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			if (countdownSeconds <= 0) {
				canBuy = true;
				buyButton.setText("立即买入");
				buyButton.setBackgroundResource(R.drawable.shadow_btn_style);
				countdownTimer.cancel();

			} else {
				// For 90061 seconds: 90061 / 86400 = 1 day, 90061 / 3600 % 24 = 1 hour, 90061 / 60
				// % 60 = 1 minute, 90061 % 60 = 1 second.
				int day = (int) (countdownSeconds / (24 * 60 * 60));
				int hour = (int) (countdownSeconds / 60 / 60 % 24);
				int minute = (int) (countdownSeconds / 60 % 60);
				int second = (int) (countdownSeconds % 60);
				buyButton.setText("距离开售时间:" + day + "天" + hour + "小时" + minute
						+ "分" + second + "秒");
			}
		}

	};

	private int type;
	private boolean isFirstLoad = false;
	private boolean isLoaded = true;
	/**
	 * Set true only by status 1 below full sale or by the end of the countdown; onClick opens the
	 * purchase screen only while this is true.
	 */
	private boolean canBuy = false;
	private boolean canUseRedPacket = false;
	private String isRed;
	private int borrowTimeType;
	private int timeLimit;
	private int isDirectional = 0;

	@Override
	protected int getLayoutId() {
		return R.layout.activity_month_layout;
	}

	@Override
	protected void initViews() {
		lockPeriodText = (TextView) findViewById(R.id.lock_period);
		interestRateText = (TextView) findViewById(R.id.tv_int_rte);
		surplusMoneyText = (TextView) findViewById(R.id.tv_surplus_money);
		// 月月升
		rateText = (TextView) findViewById(R.id.rt_text);
		chartView = (StackBarChartView) findViewById(R.id.chart);
		moneyButton = (Button) findViewById(R.id.bt_money);
		moneyEdit = (EditText) findViewById(R.id.et_money_edit);
		expectedProfitText = (TextView) findViewById(R.id.tv_yqsr);
		explainText = (TextView) findViewById(R.id.month_cont);
		scrollView = (MyScrollView) findViewById(R.id.productcontent_sc);

		buyButton = (Button) findViewById(R.id.productcontent_btn);
		// Placeholder until data arrives: the span from length - 2 to length - 1 colors the 0
		// amount, and the span 1 to 3 colors the 12.
		String text = "满12期预计收益:0元";
		SpannableString builder = new SpannableString(text);
		builder.setSpan(new ForegroundColorSpan(Color.RED), text.length() - 2,
				text.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		builder.setSpan(new ForegroundColorSpan(Color.RED), 1, 3,
				Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		expectedProfitText.setText(builder);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Type 1 is a silent reload; handleResult only updates the remaining amount and returns
		// before the header, chart or timer.
		loadDetail(1);// 刷新页面信息
	}

	@Override
	protected boolean hasTitleBar() {
		return true;
	}

	@Override
	protected void bindEvents() {

		buyButton.setOnClickListener(this);

		moneyEdit.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

				if (StringUtils.isEmpty(s.toString())) {// 删除到最后一个数字，就赋予一个初始值
					// 10000 is the default amount whose profit is shown whenever the field is
					// empty, including after the field is cleared in onClick and onActivityResult.
					updateProfitText(10000);
				} else {
					// The text must parse as a number, decimals and long amounts included.
					updateProfitText(Double.valueOf(s.toString()));
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	/**
	 * Uses the rate of the last period in the list: balance × rate × 360 / 36000, which equals
	 * balance × rate / 100; 10000 at rate 8 gives 800. Before productContent loads, or for amounts
	 * of zero or less, the previous text stays.
	 */
	private void updateProfitText(double balance) {// 根据用户输入的值计算预期收益
		if (productContent != null) {
			if (balance > 0) {
				double profit = balance
						* productContent.getPeriodDetails()
								.get(productContent.getPeriodDetails().size()-1)
								.getInterestRate() * 360 / 36000f;

				StringBuffer str = new StringBuffer("满12期预计收益:");
				// The prefix length is where the red span starts; it stops one short of the end so
				// the trailing 元 stays uncolored, and 1 to 3 again colors the 12.
				int length = str.toString().length();
				str.append(ToastUtil.formatMoney("" + profit) + "元");

				SpannableString builder = new SpannableString(str.toString());
				builder.setSpan(new ForegroundColorSpan(Color.RED), length,
						str.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

				builder.setSpan(new ForegroundColorSpan(Color.RED), 1, 3,
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				expectedProfitText.setText(builder);
			}
		}
	}

	@Override
	protected void afterInit() {
		productId = getIntent().getStringExtra("id");
		productUuid = getIntent().getStringExtra("uuid");
		type = getIntent().getIntExtra("type", 0);
		// Optional; forwarded to ToInvestAct as red only when present.
		paceInfo = (ReadPaceInfo) getIntent().getSerializableExtra("readInfo");
		setTitleBar(true, "月月升");
		setCancelText("");

		for (int i = 5; i <= 16; i++) {
			barValues.add((float) i);
		}

		loadDetail(0);
	}

	/**
	 * Type 0 shows the loading view and leads to a full render in handleResult; type 1 refreshes
	 * quietly. The parameter shadows the type field read from the intent. Logged-in users send
	 * auth params along with id and uuid.
	 */
	private void loadDetail(int type) {

		if (type == 0) {
			showLoading();
		}

		HashMap<String, String> params;
		if (MyApplication.getInstance().hasUserInfo) {
			params = UserParams.getAuthParams();
		} else {
			params = new HashMap<String, String>();
		}
		params.put("id", productId);
		params.put("uuid", productUuid);
		RequestParams2 requestParams = new RequestParams2();
		requestParams.setSignedUrl("invest/detail.html", params);
		// requestCode and type ride with the callback; handleResult switches on requestType and
		// reads type as 1 for the refresh path.
		ActivityCallback callback = new ActivityCallback(requestCode, type);
		requestParams.setCallback(callback);
		RequestManager.getInstance().addRequest(requestParams);
	}

	@Override
	protected void handleResult(Object requestType, Object type,
			String resultStr) {
		JsonResult jsonResult = new JsonResult(resultStr);
		// Hidden before the success check, so the loading view also goes away on failure.
		hideLoading();
		if (!jsonResult.isSuccess()) {
			ToastUtil.show(jsonResult.getMessage());
		} else {
			switch ((Integer) requestType) {
			case requestCode:
				productContent = JsonUtils.parseObject(jsonResult.getData(),
						RProductContentBean.class);
				// drawChart and the countdown timer run only on the first, type 0 load.
				if ((Integer) type == 1) {
					surplusMoneyText.setText("剩余金额："
							+ ToastUtil.formatMoney(productContent.getAccount_wait())
							+ "元");
					return;
				}
				isRed = productContent.getIs_red();
				borrowTimeType = productContent.getBorrow_time_type();
				timeLimit = productContent.getTime_limit();
				// Product type 101 disables red packets on the purchase screen; every other type
				// allows them.
				canUseRedPacket = productContent.getType() == 101 ? false
						: true;
				productName = productContent.getName();
				isDirectional = productContent.getIs_directional();
				isLoaded = true;

				if (productContent != null) {
					initTitleBar();// 设置title数据
					updateProfitText(10000);
					drawChart(animationEndAction,productContent.getPeriodDetails());// 画图表
					break;
				}

				break;
			}
		}

	}

	/**
	 * Only status 1 below full sale enables buying; 3, 6, 7 and 8 show a fixed disabled label, and
	 * other statuses leave the button as it was. A putStartTime later than the server time then
	 * overrides the button with a countdown.
	 */
	private void initTitleBar() {
		/**
		 * 初始化头部信息
		 */

		lockPeriodText.setText("逐期增息，T+"+productContent.getTime_limit()+"日后可灵活退出");
		String textRate = productContent.getAprScope() + "%";
		SpannableString builder = new SpannableString(textRate);
		builder.setSpan(new AbsoluteSizeSpan(30), textRate.length() - 1,
				textRate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		interestRateText.setText(builder);
		surplusMoneyText.setText("剩余金额："
				+ ToastUtil.formatMoney(productContent.getAccount_wait()) + "元");
		explainText.setText(productContent.getExplain());
		switch (productContent.getStatus()) {
		case 1:
			// getScales is parsed as a number; exactly 100 counts as sold out.
			if (Double.valueOf(productContent.getScales()) == 100) {
				buyButton.setText("已售罄");
				buyButton.setBackgroundResource(R.drawable.shadow_btn_style5);
			} else {
				canBuy = true;
				buyButton.setText("立即买入");
				buyButton.setBackgroundResource(R.drawable.shadow_btn_style);
			}
			break;
		case 3:
			buyButton.setText("已售罄");
			buyButton.setBackgroundResource(R.drawable.shadow_btn_style5);
			break;
		case 6:
			buyButton.setText("还款中");
			buyButton.setBackgroundResource(R.drawable.shadow_btn_style5);
			break;
		case 7:
			buyButton.setText("部分还款");
			buyButton.setBackgroundResource(R.drawable.shadow_btn_style5);
			break;
		case 8:
			buyButton.setText("还款成功");
			buyButton.setBackgroundResource(R.drawable.shadow_btn_style5);
			break;
		default:
			break;
		}

		// Both times come from the same reply in milliseconds, so the device clock plays no part;
		// 3,600,000 ms ahead gives 3600 seconds, shown as 0天1小时0分0秒.
		if (productContent.getPutStartTime() > productContent.getSystem_date()) { // 开售未发布倒计时
			// 时间单位:毫秒，换算为秒
			countdownSeconds = (productContent.getPutStartTime() - productContent
					.getSystem_date()) / 1000;

			canBuy = false;
			int day = (int) (countdownSeconds / (24 * 60 * 60));
			int hour = (int) (countdownSeconds / 60 / 60 % 24);
			int minute = (int) (countdownSeconds / 60 % 60);
			int second = (int) (countdownSeconds % 60);
			buyButton.setText("距离开售时间:" + day + "天" + hour + "小时" + minute + "分"
					+ second + "秒");
			buyButton.setBackgroundResource(R.drawable.shadow_btn_style5);
			// timerStarted keeps a repeat call from starting a second timer; the first tick fires
			// one second after scheduling, and each tick subtracts a second before messaging the
			// handler.
			if (!timerStarted) {
				countdownTimer = new Timer();
				countdownTimer.schedule(new TimerTask() {
					@Override
					public void run() {
						countdownSeconds--;
						countdownHandler.sendEmptyMessage(0);
					}
				}, 1000, 1000);
				timerStarted = true;
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The countdown stops with the screen.
		if (countdownTimer != null) {
			countdownTimer.cancel();
		}
	}

	private final Runnable animationEndAction = new Runnable() {

		@Override
		public void run() {
			new Handler().postDelayed(new Runnable() {

				@Override
				public void run() {
				}
			}, 100);
		}
	};

	public void drawChart(Runnable animation,
			ArrayList<RProductContentBean.montlist> arrayList) {

		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {

			chartView.setOnEntryClickListener(new com.db.chart.listener.OnEntryClickListener() {

				@SuppressLint("NewApi")
				@Override
				public void onClick(int setIndex, int entryIndex, Rect rect) {
				}
			});

		}
		// With a missing or empty period list, only the click listener is set and nothing is
		// drawn.
		if (arrayList == null || arrayList.size() < 1) {
			return;
		}

		// Dashed grey stroke, 10 px on and 20 px off, passed to setValueThreshold below.
		Paint paint = new Paint();
		paint.setColor(Color.parseColor("#dad8d6"));
		paint.setPathEffect(new DashPathEffect(new float[] { 10, 20 }, 0));
		paint.setStyle(Paint.Style.STROKE);
		paint.setAntiAlias(true);
		paint.setStrokeWidth(com.db.chart.Tools.fromDpToPx(0.75f));
		List<Float> zhexian = new ArrayList<Float>();
		// By index, labels come from each period's order, line points from its interest rate, and
		// bar heights from barValues.
		for (int i = 0; i < arrayList.size(); i++) {

			barLabels[i] = String.valueOf(arrayList.get(i).getOrder());
			zhexian.add(arrayList.get(i).getInterestRate());
			barData[0][i] = barValues.get(i);
		}

		// With fewer rates than bars, 13 zeros are appended; three periods give 16 line values
		// against 12 bars.
		if (zhexian.size() < barData[0].length) {
			for (int i = 0; i <= 12; i++) {
				zhexian.add(0f);
			}
		}

		// Bars carry the fixed heights, while the values given to setLineValues carry the rates.
		com.db.chart.model.BarSet dataset = new com.db.chart.model.BarSet(barLabels, barData[0]);
		dataset.setLineValues(zhexian);
		dataset.setColor(Color.parseColor("#ffff4444"));
		dataset.setVisible(true);
		chartView.addData(dataset);

		// Spacing between bars
		chartView.setBarSpacing(com.db.chart.Tools.fromDpToPx(15));
		// Rounded bars
		chartView.setRoundCorners(com.db.chart.Tools.fromDpToPx(1));
		chartView.setYAxis(false).setXLabels(AxisRenderer.LabelPosition.OUTSIDE).setXAxis(false)
				.setYLabels(AxisRenderer.LabelPosition.NONE).setValueThreshold(89f, 89f, paint);

		// Bars animate left to right by index, each overlapping its neighbour by half.
		int[] order = { 0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11 };
		// Colors
		chartView.setLabelsColor(Color.parseColor("#636362"));

		// Animation
		chartView.show(new com.db.chart.animation.Animation().setOverlap(0.5f, order).setEndAction(animation));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.productcontent_btn:
			if (!MyApplication.getInstance().hasUserInfo) {
				startActivity(new Intent(context, LoginAct.class));
			} else if (LocalDataStore.getInstance().getAccount() == null) {
				startActivity(new Intent(context, LoginAct.class));
			} else if (LocalDataStore.getInstance().getAccount()
					.getRealname_status() != 1) {
				Intent intent = new Intent();
				intent.putExtra("type", 3);
				ActivityUtils.startActivity(this, SettingAct.class, intent);
			} else if (LocalDataStore.getInstance().getAccount()
					.getBank_num() == 0) {
				Intent intent = new Intent();
				intent.putExtra("money", moneyEdit.getText().toString().trim());
				intent.putExtra("type", 3);
				ActivityUtils.startActivity(this, SettingAct.class, intent);
			} else if (LocalDataStore.getInstance().getAccount()
					.getTenderFreeze() == 1) {
				ToastUtil.show("您的投标权限已被冻结");
			} else if (productContent == null) {
				ToastUtil.show("没有获取到数据");
			} else if (1 == productContent.getStatus() && canBuy) {
				Intent intent = new Intent(context, ToInvestAct.class);
				if (paceInfo != null) {
					intent.putExtra("red", paceInfo);
				}
				intent.putExtra("is_red", isRed);
				intent.putExtra("type", type);
				intent.putExtra("id", productId);
				intent.putExtra("uuid", productUuid);
				intent.putExtra("borrowTimeType", borrowTimeType + "");
				intent.putExtra("timeLimit", timeLimit + "");
				intent.putExtra("canUseHongBao", canUseRedPacket);
				intent.putExtra("productName", productName);
				intent.putExtra("is_directional", isDirectional);// 定向标
				// The amount goes into the intent before the field is cleared; clearing fires the
				// TextWatcher, which resets the profit to the 10000 default.
				intent.putExtra("money", moneyEdit.getText().toString().trim());
				moneyEdit.setText("");
				// Started with 1000 so onActivityResult can match the reply.
				startActivityForResult(intent, requestCode - 1);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onAttachFragment(Fragment fragment) {
		super.onAttachFragment(fragment);
	}

	@Override
	protected void onActivityResult(int code, int resultCode, Intent data) {
		super.onActivityResult(code, resultCode, data);
		switch (code) {
		case requestCode - 1:
			if (data != null) {
				// A reply with type 3 drops the selected paceInfo, clears the amount, resets the
				// profit and flags ReadSelectActivity to reload; any other reply changes nothing.
				switch (data.getIntExtra("type", -1)) {
				case 3:
					paceInfo = null;
					moneyEdit.setText("");
					updateProfitText(10000);
					ReadSelectActivity.needReload = true;
					break;
				default:
					break;
				}
			}
			break;

		default:
			break;
		}

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) { // 当手指离开屏幕时，如果向上滑动则将会跳转到信息详情页面

		boolean isEnable = true;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			touchDownY = ev.getY();// 获取按下去的Y轴坐标
			break;
		case MotionEvent.ACTION_UP:
			touchUpY = ev.getY();// 获取抬起时候的Y轴坐标
			if (touchUpY < (touchDownY - 100)) {// 向上滑动，并且大于100

				if (scrollView.isScrollable()
						&& !scrollView.hasReachedBottom()) {// 可滑动且未滑到底部
					break;
				}
				Intent intent = new Intent(context, MonthLInfo.class);
				intent.putExtra("id", productId);
				intent.putExtra("uuid", productUuid);
				startActivity(intent);
				overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

				return isEnable;
			}
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

}
