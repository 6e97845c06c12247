/*
 * Static helpers used across the app: toasts through the application context, a network check, a
 * click throttle, the installed version code, MD5 hex and money formatting that truncates with
 * BigDecimal. Several public methods only delegate to another one under a second name. The
 * throttle keeps one timestamp for every caller.
 */
package com.rd.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alsanex.main.util.DateUtils;
import com.rd.app.custom.MyApplication;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;

/**
 * 提示、金额格式化、MD5 (请求签名) 等小工具
 */
public final class ToastUtil {

	/** 两次点击间隔小于它算连点 (毫秒) */
	private static final long FAST_CLICK_INTERVAL = 1000;
	/**
	 * One timestamp shared by every caller, so a tap on one button within a second of a tap on
	 * another counts as fast.
	 */
	private static long lastClickTime;

	public static void show(String message) {
		// The application context lets callers without an activity show a message, as JsonCallback
		// does with res_msg.
		Toast.makeText(MyApplication.getInstance(), message, Toast.LENGTH_SHORT).show();
	}

	public static void showToast(String message) {
		show(message);
	}

	/** 带图标的提示, duration 0 短 1 长; 调用方 show() */
	public static Toast makeToast(Context context, String message, int duration, int iconRes) {
		// Any nonzero duration gives the long toast.
		Toast toast = Toast.makeText(context, message, duration == 0 ? Toast.LENGTH_SHORT : Toast.LENGTH_LONG);
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setGravity(Gravity.CENTER);
		// Black at alpha 0xCC, about 80% opaque.
		layout.setBackgroundColor(0xCC000000);
		// 16 dp in pixels: with density 2.0 the padding is 32.
		int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
		layout.setPadding(padding, padding, padding, padding);
		ImageView icon = new ImageView(context);
		icon.setImageResource(iconRes);
		layout.addView(icon);
		TextView text = new TextView(context);
		text.setText(message);
		text.setTextColor(0xFFFFFFFF);
		layout.addView(text);
		// The custom layout replaces the toast's default view, so the message is shown by the
		// TextView added here.
		toast.setView(layout);
		toast.setGravity(Gravity.CENTER, 0, 0);
		return toast;
	}

	public static Toast showIconToast(Context context, String message, int duration, int iconRes) {
		return makeToast(context, message, duration, iconRes);
	}

	/** 没有网络时提示并返回 true */
	public static boolean isNetworkError() {
		ConnectivityManager manager = (ConnectivityManager) MyApplication.getInstance()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing ConnectivityManager is treated like having no network.
		NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
		if (info == null || !info.isConnected()) {
			show("网络连接失败，请检查网络");
			return true;
		}
		return false;
	}

	/** 距上次点击不到 1 秒返回 true */
	public static boolean isFastClick() {
		long now = SystemClock.elapsedRealtime();
		boolean fast = now - lastClickTime < FAST_CLICK_INTERVAL;
		// The timestamp moves on every call, fast or not, so taps 900 ms apart keep counting as
		// fast.
		lastClickTime = now;
		return fast;
	}

	public static boolean isFastDoubleClick() {
		return isFastClick();
	}

	/** 已安装的 versionCode */
	public static int getVersionCode() {
		MyApplication app = MyApplication.getInstance();
		try {
			return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			// A failed package lookup gives 0.
			return 0;
		}
	}

	public static int getAppVersionCode() {
		return getVersionCode();
	}

	/** MD5, 小写十六进制 */
	public static String digest(String text) {
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			byte[] bytes = md.digest(text.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : bytes) {
				// Masking with 0xff gives the unsigned value, so byte -1 prints as "ff"; %02x pads
				// 10 to "0a", keeping 32 characters.
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (NoSuchAlgorithmException e) {
			throw new IllegalStateException(e);
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	public static String formatDate(long millis, String pattern) {
		return DateUtils.formatTime(millis, pattern);
	}

	/** 金额保留两位小数 (舍去), 不分组, 结果可再转成数字; 空串原样返回 */
	public static String formatMoney(String money) {
		if (money == null || money.trim().length() == 0) {
			return "";
		}
		try {
			// RoundingMode.DOWN truncates toward zero: "12.349" gives "12.34", "-1.239" gives
			// "-1.23", "5" gives "5.00"; text that is not a number comes back unchanged.
			return new BigDecimal(money.trim()).setScale(2, RoundingMode.DOWN).toPlainString();
		} catch (NumberFormatException e) {
			return money;
		}
	}

	/** 金额千分位、两位小数, 如 1,234,567.00 */
	public static String formatAmount(String amount) {
		if (amount == null || amount.trim().length() == 0) {
			return "";
		}
		try {
			// "1234567.899" is truncated to 1234567.89 and printed as "1,234,567.89"; the scale is
			// already 2, so DecimalFormat has nothing left to round.
			return new DecimalFormat("#,##0.00").format(new BigDecimal(amount.trim()).setScale(2, RoundingMode.DOWN));
		} catch (NumberFormatException e) {
			return amount;
		}
	}

	/** double 转不带科学计数法的数字串 */
	public static String toDecimalString(double value) {
		// BigDecimal.valueOf goes through Double.toString, so 1.0E7 prints as "10000000" and 0.1
		// stays "0.1" instead of its binary expansion.
		return BigDecimal.valueOf(value).toPlainString();
	}

	public static String formatDecimal(double value) {
		return toDecimalString(value);
	}

	public static String formatDouble(double value) {
		return toDecimalString(value);
	}

	public static String convertMoney(double value) {
		return toDecimalString(value);
	}

	/** 输入的金额: 去掉末尾的小数点, 以小数点开头的补 0 */
	public static String formatInput(String input) {
		String money = input == null ? "" : input.trim();
		// "12." gives "12", ".5" gives "0.5", and "." alone gives "", because the emptied string
		// no longer starts with a dot.
		if (money.endsWith(".")) {
			money = money.substring(0, money.length() - 1);
		}
		if (money.startsWith(".")) {
			money = "0" + money;
		}
		return money;
	}

	public static String normalizeMoney(String input) {
		return formatInput(input);
	}
}
