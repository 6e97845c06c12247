/*
 * Generic fragment base that adds shared helpers on top of AbstractFragment: a once-per-second
 * tick passed to onTick only while the fragment is resumed, a lazily created loading dialog, a
 * title bar setter that works through reflection, and a token refresh call. onCreate starts the
 * tick by posting this Runnable to a Handler, run posts it again after each pass, and onDestroy
 * removes it. The token refresh writes the new credentials to LocalDataStore and then calls the
 * stored callback.
 */
package com.rd.app.activity.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.format.DateUtils;
import android.view.View;

import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.framework.activity.ActivityUtils;
import com.rd.framework.fragment.AbstractFragment;
import com.rd.framework.reflection.RefException;
import com.rd.framework.reflection.ViewReflector;
import com.rd.framework.view.ViewHolder;
import com.rd.ui.dialog.DialogManager;
import com.rd.ui.dialog.LoadingDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class BasicFragment<T extends ViewHolder> extends AbstractFragment<T> implements Runnable {
	public DialogManager dialogBuilder;

	private Handler handler;
	private final long refreshDelay = 1 * DateUtils.SECOND_IN_MILLIS;
	/**
	 * Set in onResume and cleared in onPause, so ticks that arrive while paused are skipped but
	 * the loop keeps going.
	 */
	private boolean resumed = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.dialogBuilder = new DialogManager();
		// The null check keeps a second onCreate on the same instance from starting a second tick
		// loop.
		if (this.handler == null) {
			this.handler = new Handler();
			this.handler.postDelayed(this, refreshDelay);
		}
	}

	private LoadingDialog loadingDialog;

	protected void showLoading() {
		// The dialog is created once and reused, so later calls only show it again; hideLoading
		// does nothing if it was never created.
		if (loadingDialog == null) {
			loadingDialog = LoadingDialog.show(getActivity());
			loadingDialog.setMessage("努力加载中...");
		}
		loadingDialog.show();
	}

	protected void hideLoading() {
		if (loadingDialog != null)
			loadingDialog.dismiss();
	}

	@Override
	public void onPause() {
		super.onPause();
		this.resumed = false;
	}

	@Override
	public void onResume() {
		super.onResume();
		this.resumed = true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Removing the pending post ends the loop, because after the first post only run posts
		// again.
		if (this.handler != null)
			this.handler.removeCallbacks(this);
	}

	@Override
	public final void run() {
		// Only the onTick call is gated; run always posts itself again, even while paused.
		if (this.resumed)
			onTick();
		if (this.handler != null)
			this.handler.postDelayed(this, refreshDelay);
	}

	public void onTick() {
	}

	/*
	 * ========================方便设置titlebar设置start============================
	 */
	/**
	 * 从左到右:visible, center , right
	 */
	public void setTitleBar(boolean leftvisible, String centerTxt, View.OnClickListener rightOnclik) {
		// Passes an empty string, so the right text is cleared rather than left as it was.
		setTitleBarFull(leftvisible, centerTxt, "", null, rightOnclik);
	}

	/**
	 * 从左到右:visible, center，right icon, right
	 */
	public void setTitleBarRightIcon(boolean leftvisible, String centerTxt, int rightIcon, View.OnClickListener rightOnclik) {
		// Passes null text, so any existing right text is kept and only the icon is set.
		setTitleBarFull(leftvisible, centerTxt, null, rightIcon, rightOnclik);
	}

	public void setTitleBarRightText(boolean leftvisible, String centerTxt, String rightText, View.OnClickListener rightOnclik) {
		setTitleBarFull(leftvisible, centerTxt, rightText, null, rightOnclik);
	}

	public void setTitleBarFull(boolean leftvisible, String centerTxt, String righttext, Integer rightIcon, View.OnClickListener rightOnclik) {
		T objTitle = getViewHolder();

		try {
			// Views are looked up by field name on the view holder; a holder lacking one of these
			// fields throws, and the catch swallows the error, leaving the later steps unapplied.
			ViewReflector vr_base = ViewReflector.on(objTitle);

			// 左边
			ViewReflector vr_left = vr_base.field("include_tv_cancel");
			ViewReflector vr_center = vr_base.field("actionbar_tv_title");
			ViewReflector vr_right = vr_base.field("actionbar_tv_right");

			// The left view always finishes the host activity, whatever leftvisible is.
			vr_left.call("setOnClickListener", new Object[] { new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ActivityUtils.finishActivity(getActivity());
				}
			} });

			if (leftvisible) { // 0: VISIBLE, 4: INVISIBLE
				vr_left.call("setVisibility", new Object[] { Integer.valueOf(0) });
			} else {
				vr_left.call("setVisibility", new Object[] { Integer.valueOf(4) });
			}

			// 中间
			vr_center.call("setText", new Object[] { centerTxt });

			// 右边
			if (righttext != null)
				vr_right.call("setText", new Object[] { righttext });

			// 右边图片icon
			if (rightIcon != null)
				vr_right.call("setCompoundDrawablesWithIntrinsicBounds", rightIcon, Integer.valueOf(0), Integer.valueOf(0), Integer.valueOf(0));

			// 右边事件
			if (rightOnclik != null) {
				vr_right.call("setOnClickListener", new Object[] { rightOnclik });
			}

		} catch (RefException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * =================RUserInfoBean特殊处理start==============================
	 */
	private RefreshCallback refreshCallback;

	/**
	 * Called only after a successful refresh; a failed refresh shows the account-locked dialog and
	 * never calls it.
	 */
	public interface RefreshCallback {
		void onRefreshed();
	}

	public void refreshUserToken(RefreshCallback refreshCallback) {
		// Kept in a field rather than captured, so if this method is called again before the first
		// response arrives, that response invokes the newer callback.
		this.refreshCallback = refreshCallback;
		RefreshTokenParams params = new RefreshTokenParams();
		// Requires LocalDataStore to already hold user info, because its refresh token is read
		// here.
		params.setRefreshToken(LocalDataStore.getInstance().getUserInfo().getRefresh_token());

		ApiClient.postRequest("user/refreshToken.html", params, new JsonCallback(getActivity(), false) {

			@Override
			protected void onResponse(JSONObject response, int lastStatus_No) throws JSONException {

				// Only status 1 counts as success here; any other status shows the account-locked
				// dialog.
				if (lastStatus_No == 1) {

					// 更新缓存
					RUserInfoBean userInfo = new RUserInfoBean();
					userInfo.setExpires_in(response.getInt("expires_in"));
					userInfo.setOauth_token(response.getString("oauth_token"));
					userInfo.setRefresh_token(response.getString("refresh_token"));
					userInfo.setUser_id(response.getInt("user_id"));

					// The response carries no username, so it is copied from the user info
					// currently stored.
					userInfo.setUsername(LocalDataStore.getInstance().getUserInfo().getUsername());

					// 保存
					LocalDataStore.getInstance().setUserInfo(userInfo);
					// The saved object keeps only the username and refresh token; expiry, oauth
					// token and user id go only through setUserInfo.
					RUserInfoBean userLocal = new RUserInfoBean();
					userLocal.setUsername(userInfo.getUsername());
					userLocal.setRefresh_token(userInfo.getRefresh_token());
					LocalDataStore.getInstance().saveObject(userLocal);
					// 回调token更新完毕
					BasicFragment.this.refreshCallback.onRefreshed();
				} else {
					dialogBuilder.showAccountLockedDialog(getActivity()).show();

				}
			}
		});

	}

	/**
	 * =================RUserInfoBean特殊处理end==============================
	 */

	/**
	 * <p>
	 * 刷新用户token参数
	 */
	public class RefreshTokenParams {
		/**
		 * Passed whole to ApiClient.postRequest as the request parameters.
		 */
		private String refreshToken;// 刷新令牌

		public void setRefreshToken(String refreshToken) {
			this.refreshToken = refreshToken;
		}
	}

	/*
	 * ========================方便设置titlebar设置end============================
	 */
}
