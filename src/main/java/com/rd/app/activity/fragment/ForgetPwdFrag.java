/*
 * Password-reset screen that sends an SMS code to the phone number passed in the intent as soon as
 * the view is ready, then runs a 60-second resend countdown. After the user submits, it validates
 * the entered code and new password, checks the code with the server, and submits the new password
 * together with the session id that check returns. The countdown runs on a Timer whose thread
 * posts to messageHandler, which decrements the count and redraws the label; while it runs, the
 * counting flag blocks resends. Both server steps go on only on status 9999, and a successful
 * reset ends the activity once its dialog is dismissed.
 */
package com.rd.app.activity.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alsanex.main.R;
import com.rd.app.bean.s.SForgetPwdBean;
import com.rd.app.bean.s.SGetCodeBean;
import com.rd.app.bean.s.SResetPwdBean;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.app.util.ToastUtil;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_forgetpwd;

import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class ForgetPwdFrag extends BasicFragment<Frag_forgetpwd> implements View.OnClickListener {

	private int countdownSeconds;// 短信计时
	/**
	 * Created at field initialization, so it uses the looper of the thread that constructs the
	 * fragment; the null check drops ticks that arrive after the timer was cancelled.
	 */
	Handler messageHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (countdownTimer == null)
				return;
			countdownSeconds--;
			updateCountdown(countdownSeconds);
		}

	};
	private Timer countdownTimer = null;
	private boolean counting = false;
	private String phone;
	private String code;
	private String password;
	private String confirmPassword;
	private String sessionId;
	private Dialog resetDialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		setTitleBar(true, "找回登录密码", null);
		showMaskedPhone();
		bindListeners();
		sendCode();
	}

	/**
	 * 处于保密目的，中间四位用*代替
	 */
	private void showMaskedPhone() {
		// Requires a phone extra of at least seven characters; positions 3 to 6 are masked, so
		// 12345678901 shows as 123****8901.
		phone = getActivity().getIntent().getStringExtra("phone");
		char[] charPhone = phone.toCharArray();
		charPhone[3] = charPhone[4] = charPhone[5] = charPhone[6] = '*';
		String maskedPhone = new String(charPhone);
		viewHolder.forgetpwd_tv_phone.setText("请输入" + maskedPhone + "收到的短信验证码，若未收到请重新获取");

	}

	private void bindListeners() {
		viewHolder.forgetpwd_tv_code.setOnClickListener(this);
		viewHolder.forgetpwd_btn.setOnClickListener(this);
	}

	@Override
	public void onDestroyView() {
		if (countdownTimer != null) {
			countdownTimer.cancel();
			countdownTimer = null;
		}
		counting = false;
		// Cancelling the timer and clearing queued messages stops updates to views that are being
		// torn down.
		messageHandler.removeCallbacksAndMessages(null);
		super.onDestroyView();
	}

	private void startCountdown() {
		countdownTimer = new Timer();
		counting = true;
		// The count starts at 60, so the first label reads (60)重新获取; after sixty one-second ticks
		// it reaches 0 and updateCountdown resets the label.
		countdownSeconds = 60;
		viewHolder.forgetpwd_tv_code.setBackgroundResource(R.drawable.shape_getcode_bg2);
		updateCountdown(countdownSeconds);
		countdownTimer.schedule(new TimerTask() {
			@Override
			public void run() {
				messageHandler.sendEmptyMessage(0);
			}

		}, 1000, 1000);
	}

	private void updateCountdown(int countdownSeconds) {
		if (countdownSeconds != 0) {
			viewHolder.forgetpwd_tv_code.setText("(" + countdownSeconds + ")重新获取");
		} else {
			// Clearing countdownTimer and counting here allows resending again and turns any tick
			// still queued into a no-op.
			countdownTimer.cancel();
			countdownTimer = null;
			counting = false;
			viewHolder.forgetpwd_tv_code.setText("重新获取");
			viewHolder.forgetpwd_tv_code.setBackgroundResource(R.drawable.shape_getcode_bg);

		}
	}

	private void sendCode() {
		SGetCodeBean code = new SGetCodeBean();
		code.setPhone_or_email(phone);
		ApiClient.postRequest("user/getResetPwdCode.html", code, new JsonCallback(getActivity()) {

			@Override
			protected void onResponse(JSONObject response, int lastStatus_No) throws JSONException {

				switch (lastStatus_No) {
				case 9999:
					// A code resent while a countdown is running does not restart the countdown.
					if (!counting)
						startCountdown();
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
		case R.id.forgetpwd_tv_code:
			if (!counting)
				sendCode();
			break;
		case R.id.forgetpwd_btn:
			// 防止快速点击
			viewHolder.forgetpwd_btn.setEnabled(false);
			// Turns the button back on after two seconds, whatever the checks below decide.
			new Handler().postDelayed(new Runnable() {
				public void run() {
					viewHolder.forgetpwd_btn.setEnabled(true);
				}
			}, 2000);

			// Only the code is trimmed; the passwords are checked exactly as typed.
			code = viewHolder.forgetpwd_et_code.getText().toString().trim();
			password = viewHolder.forgetpwd_et_pwd.getText().toString();
			confirmPassword = viewHolder.forgetpwd_et_pwd2.getText().toString();
			if (code.isEmpty()) {
				ToastUtil.show("请输入验证码");
				break;
			}
			if (password.isEmpty()) {
				ToastUtil.show("请输入登录密码");
				break;
			}
			if (confirmPassword.isEmpty()) {
				ToastUtil.show("请重复登录密码");
				break;
			}
			// 校验密码规则
			if (!password.matches("[a-zA-Z0-9]{8,16}")) {
				ToastUtil.show("密码为8-16字母加数字");
				break;
			}
			// Together with the pattern above, abcd1234 passes, abc123 fails on length, and
			// 12345678 or abcdefgh fail here for using only one kind of character.
			if (password.matches("[0-9]{8,16}") || password.matches("[a-zA-Z]{8,16}")) {
				ToastUtil.show("密码必须为字母加数字的组合");
				break;
			}
			if (!confirmPassword.equals(password)) {
				ToastUtil.show("两次输入的密码不一致");
				break;
			}
			checkResetCode();
			break;
		default:
			break;
		}
	}

	private void checkResetCode() {
		// The local named code shadows the field, hence this.code below.
		SForgetPwdBean code = new SForgetPwdBean();
		code.setPhone_or_email(phone);
		code.setCode(this.code);
		ApiClient.postRequest("user/checkResetPwdCode.html", code, new JsonCallback(getActivity(), false) {

			@Override
			protected void onResponse(JSONObject response, int lastStatus_No) throws JSONException {
				switch (lastStatus_No) {
				case 9999:
					// The session id from the code check is sent with resetPassword's request, so
					// this step must come first.
					sessionId = response.getString("session_id");
					resetPassword();// 提交新密码
					break;
				default:
					break;
				}
			}
		});
	}

	private void resetPassword() {
		SResetPwdBean resetpwd = new SResetPwdBean();
		resetpwd.setPhone_or_email(phone);
		// The password is sent Base64-encoded from its bytes in the platform default charset; the
		// DEFAULT flag also appends a line break.
		resetpwd.setPwd(android.util.Base64.encodeToString(password.getBytes(), android.util.Base64.DEFAULT));
		resetpwd.setSession_id(sessionId);
		ApiClient.postRequest("user/resetPwd.html", resetpwd, new JsonCallback(getActivity(), true) {

			@Override
			protected void onResponse(JSONObject response, int lastStatus_No) throws JSONException {
				switch (lastStatus_No) {
				case 9999:
					resetDialog = dialogBuilder.showHint(getActivity(), new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							resetDialog.dismiss();
						}

					}, "登录密码设置成功", false);
					// Touching outside the dialog does not dismiss it, and any dismissal,
					// including the button's, finishes the activity through the listener below.
					resetDialog.setCanceledOnTouchOutside(false);
					resetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {

						@Override
						public void onDismiss(DialogInterface dialog) {
							ActivityUtils.finishActivity(getActivity());
						}
					});
					resetDialog.show();
					break;
				default:
					break;
				}
			}
		});
	}
}
