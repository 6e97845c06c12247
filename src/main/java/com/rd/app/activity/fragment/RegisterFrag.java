/*
 * Drives the second step of phone registration: it shows a masked phone number, asks the server
 * for an SMS code, runs a 60-second resend countdown, checks the code and password fields,
 * registers the user, then logs in automatically. onActivityCreated reads the phone and an
 * optional channel code from the launching intent. Without a phone number, it returns to phone
 * entry. The countdown is shared between a Timer thread that lowers countdown and the main-thread
 * handler that redraws the button and stops the timer at zero, while counting blocks duplicate
 * code requests. A successful registration (result 9999) leads to autoLogin, which stores the user
 * and opens the success screen.
 */
package com.rd.app.activity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Base64;
import android.view.View;

import com.alsanex.main.R;
import com.alsanex.main.util.StringUtils;
import com.rd.app.config.AppConfig;
import com.rd.app.activity.InputPhoneAct;
import com.rd.app.activity.RegisterSuccessAct;
import com.rd.app.activity.WebViewMark2Act;
import com.rd.app.util.ChannelUtil;
import com.rd.app.util.ToastUtil;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bean.s.SLoginBean;
import com.rd.app.bean.s.SNoBean;
import com.rd.app.bean.s.SRegisterBean;
import com.rd.app.bean.s.SRegisterCodeBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.app.net.JsonRequestTask;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_register;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterFrag extends BasicFragment<Frag_register> implements
		View.OnClickListener {
	// 验证码倒计时计时器相关
	private boolean agreed = true;
	/**
	 * Runs on the main thread; each empty message from the timer redraws the button with the
	 * current countdown value, and this is also where the countdown ends.
	 */
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			updateCountdownText(countdown);
		}
	};
	private String phone;
	private String code, password, passwordConfirm;
	private int countdown;
	private Timer timer = null;
	private boolean counting = false;
	private String inviteCode;
	private String channelCode;

	@Override
	public void onActivityCreated(Bundle paramBundle) {
		super.onActivityCreated(paramBundle);

		// Optional; when it is absent or empty, doRegister uses a channel read from app metadata
		// instead.
		channelCode = getActivity().getIntent().getStringExtra("regits_code_key");

		setTitleBar(true, "注册", null);
		showPhoneHint();
		// In this case showPhoneHint has already finished the activity and opened phone entry, so
		// no listeners are bound and no code is requested.
		if (StringUtils.isEmpty(phone)) {
			return;
		}
		bindClickListeners();
		// A code is requested as soon as the screen opens, but the countdown starts only after the
		// server answers 9999.
		requestRegisterCode();
	}

	private void showPhoneHint() {
		phone = getActivity().getIntent().getStringExtra("phone");
		if (StringUtils.isEmpty(phone)) {
			getActivity().finish();
			ActivityUtils.startActivity(getActivity(), InputPhoneAct.class);
			ToastUtil.show("请重新输入手机号码");
			return;
		}
		// 将手机号中间的4位替换成*
		char[] phoneCharArr = phone.toCharArray();
		phoneCharArr[3] = '*';
		phoneCharArr[4] = '*';
		phoneCharArr[5] = '*';
		phoneCharArr[6] = '*';
		String phoneStr = new String(phoneCharArr);
		viewHolder.register_tv_phone.setText("请输入" + phoneStr
				+ "收到的短信验证码，若未收到请重新获取");
	}

	private void bindClickListeners() {
		viewHolder.include_tv_cancel.setOnClickListener(this);
		viewHolder.register_tv_code.setOnClickListener(this);
		viewHolder.register_tv_agree.setOnClickListener(this);
		viewHolder.register_tv_protocol.setOnClickListener(this);
		viewHolder.register_btn.setOnClickListener(this);
	}

	/**
	 * Sets counting before the first tick so a second tap cannot start another timer; the button
	 * shows (60) at once, and the first decrement comes after one second.
	 */
	private void startCountdown() {
		timer = new Timer();
		counting = true;
		countdown = 60;
		viewHolder.register_tv_code
				.setBackgroundResource(R.drawable.shape_getcode_bg2);
		updateCountdownText(countdown);
		// Runs on the timer thread, so it only changes the counter and posts to handler rather
		// than touching views.
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				countdown--;
				handler.sendEmptyMessage(0);
			}

		}, 1000, 1000);
	}

	/**
	 * At zero the timer is cancelled and cleared and counting is reset, so the code button works
	 * again; after 60 ticks countdown reaches 0 and the plain resend label returns.
	 */
	private void updateCountdownText(int countdown) {
		if (countdown > 0) {
			viewHolder.register_tv_code.setText("(" + countdown + ")重新获取");
		} else {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			counting = false;
			viewHolder.register_tv_code.setText("重新获取");
			viewHolder.register_tv_code
					.setBackgroundResource(R.drawable.shape_getcode_bg);
		}
	}

	@Override
	public void onDestroyView() {
		// Stops the timer and drops pending messages so that no later tick updates views that are
		// gone.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		counting = false;
		handler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	private void requestRegisterCode() {
		SRegisterCodeBean postData = new SRegisterCodeBean();
		postData.setPhone(phone);
		ApiClient.postRequest("user/getRegisterCode.html", postData,
				new JsonCallback(getActivity()) {
					@Override
					protected void onResponse(JSONObject paramJSONObject,
							int resultCode) throws JSONException {
						switch (resultCode) {
						case 9999:
							// Prevents a second countdown if a response arrives while one is
							// running; any other result code leaves the code button available.
							if (!counting) {
								startCountdown();
							}
							ToastUtil.show("验证码已发送");
							break;
						default:
							break;
						}
					}

				});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.register_tv_code:
			// Taps are ignored while the countdown is running.
			if (!counting) {
				requestRegisterCode();
			}
			break;
		case R.id.register_tv_agree:
			if (agreed) {
				viewHolder.register_tv_agree
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.register_wx, 0, 0, 0);
			} else {
				viewHolder.register_tv_agree
						.setCompoundDrawablesWithIntrinsicBounds(
								R.drawable.register_yx, 0, 0, 0);
			}
			// agreed starts true, so the first tap shows the unchecked drawable and clears
			// agreement.
			agreed = !agreed;
			break;
		case R.id.register_tv_protocol:
			SNoBean postData = new SNoBean();
			Intent intent = new Intent();
			intent.putExtra("title", "注册协议");
			intent.putExtra("url", AppConfig.baseUrl
					+ "user/register_protocol.html");
			ActivityUtils.startActivity(getActivity(), WebViewMark2Act.class,
					intent);
			break;
		case R.id.register_btn:

			ApiClient.sendClickStatistics("WB52003", "BT520030001", "注册按钮");
			// 检查输入是否正确
			code = viewHolder.register_et_code.getText().toString().trim();
			password = viewHolder.register_et_pwd.getText().toString();
			passwordConfirm = viewHolder.register_et_pwd2.getText().toString();
			inviteCode = viewHolder.register_et_invitecode.getText().toString()
					.trim();

			if (code.isEmpty()) {
				ToastUtil.show("请输入验证码");

				return;
			} else if (password.isEmpty()) {
				ToastUtil.show("请输入登录密码");

				return;
			} else if (passwordConfirm.isEmpty()) {
				ToastUtil.show("请重复登录密码");
				return;
			} else if (password.matches("[a-zA-Z0-9]{8,16}") == false) {
				ToastUtil.show("密码为8-16字母加数字");
				return;
			} else if (password.matches("[0-9]{8,16}")
					|| password.matches("[a-zA-Z]{8,16}")) {
				ToastUtil.show("密码必须为字母加数字的组合");
				return;
			} else if (!passwordConfirm.equals(password)) {
				ToastUtil.show("两次输入的密码不一致");
				return;
			} else if (!agreed) {
				ToastUtil.show("请勾选我已阅读并且同意协议");
				return;
			}

			// The button stays disabled for five seconds to limit repeated register requests, and
			// it comes back after the delay whatever the response.
			viewHolder.register_btn.setEnabled(false);// 设置不可点击时长5秒
			new Handler().postDelayed(new Runnable() {
				@Override
				public void run() {
					viewHolder.register_btn.setEnabled(true);
				}
			}, 5000);
			doRegister();
			break;
		case R.id.include_tv_cancel:
			// Falls through to default, which only breaks.
			getActivity().onBackPressed();
		default:
			break;
		}
	}

	private void doRegister() {
		SRegisterBean postData = new SRegisterBean();
		postData.setPhone(phone);
		// Base64.DEFAULT appends a line break to the encoded password; autoLogin encodes it the
		// same way, so both requests carry the same value.
		postData.setPwd(Base64.encodeToString(password.getBytes(),
				Base64.DEFAULT));
		postData.setCode(code);

		// 获取渠道统计
		if (StringUtils.isEmpty(channelCode)) {
			String stringUtils = ChannelUtil.getMetaData(getActivity(), "UMENG_CHANNEL");
			postData.setChannel_code(stringUtils);
		} else {
			postData.setChannel_code(channelCode);
		}

		// An empty invite code is left unset rather than sent as an empty string.
		if (!inviteCode.isEmpty())
			postData.setInvite_code(inviteCode);

		ApiClient.postRequest("user/doRegister.html", postData,
				new JsonCallback(getActivity()) {
					@Override
					protected void onResponse(JSONObject paramJSONObject,
							int resultCode) throws JSONException {
						switch (resultCode) {
						case 9999:
							// Only result 9999 continues, reusing the same phone and password for
							// the login.
							autoLogin();
							break;
						default:
							break;
						}
					}
				});
	}

	private void autoLogin() {
		SLoginBean postData = new SLoginBean();
		postData.setId(phone);
		postData.setPwd(Base64.encodeToString(password.getBytes(),
				Base64.DEFAULT));
		ApiClient.postRequestWithCallback("user/doLogin.html", postData,
				RUserInfoBean.class,
				new JsonRequestTask<RUserInfoBean>(getActivity()) {
					@Override
					protected void onSuccess(RUserInfoBean bean, int resultCode) {
						// 保存用户信息到本地
						LocalDataStore.getInstance().setUserInfo(bean);

						// 保存用户名和Token到本地
						RUserInfoBean simpleBean = new RUserInfoBean();
						simpleBean.setUsername(bean.getUsername());
						simpleBean.setRefresh_token(bean.getRefresh_token());
						LocalDataStore.getInstance().saveObject(simpleBean);

						// 跳转到注册成功页面
						ActivityUtils.startActivityAndFinish(RegisterFrag.this.getActivity(),
								RegisterSuccessAct.class);
						// The phone is stored after the success screen has been requested.
						LocalDataStore.getInstance().setSavaNumber(phone);
					}
				});
	}

}
