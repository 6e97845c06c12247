/*
 * Checks a drawn gesture against the saved pattern and routes the user by the "type" extra read
 * once in onActivityCreated. That value decides which bars and links show and what a match does:
 * check opens pattern setup, first refreshes the login token from the stored refresh token, and
 * any other value just closes the screen. A wrong pattern records an error with LockManager, and
 * once its count is no longer above zero, stored user info and gesture data are wiped and the user
 * must log in again. Every exit to login passes type lockfailure.
 */
package com.rd.app.lock;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.alsanex.main.R;
import com.rd.app.activity.LoginAct;
import com.rd.app.activity.fragment.BasicFragment;
import com.rd.app.bean.FingerPasswordBean;
import com.rd.app.bean.r.RUserInfoBean;
import com.rd.app.bean.s.SRefreshTokenBean;
import com.rd.app.custom.LocalDataStore;
import com.rd.app.net.ApiClient;
import com.rd.app.net.JsonCallback;
import com.rd.framework.activity.ActivityUtils;
import com.rd.htxd.viewholder.Frag_lock;

import java.util.List;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class LockFrag extends BasicFragment<Frag_lock> implements View.OnClickListener{
	/**
	 * Parsed once from LockManager's stored pattern; each drawn pattern is compared with
	 * List.equals, so cells must match in the same order.
	 */
	private List <LockPatternView.Cell> savedPattern;
	private String type;
	/**
	 * Built on the first forgot tap and reused for later taps.
	 */
	private Dialog forgotDialog;

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		setTitleBar(true, "输入手势密码",null);
		// May be null; every comparison calls equals on the literal, so null falls into the
		// default branches.
		type=getActivity().getIntent().getStringExtra("type");	// 用户请求类型，
		savedPattern = PatternUtils.parsePattern(LockManager.getInstance().getSavedPattern());
		setupViews();// 设置试图跟新用户可见
		setupPatternListener();//设置监听，检查错误次数
	}
	
	private void setupViews(){
		if("check".equals(type)){
			viewHolder.include_rl_bar.setVisibility(View.VISIBLE);
		}else{
			viewHolder.include_rl_bar.setVisibility(View.GONE);
		}
		// Needs stored user info with a username. Indices 3 to 6 are masked, so 13812345678
		// becomes 138****5678 and abcde becomes abc**.
		char[]c=LocalDataStore.getInstance().loadOrDefault(RUserInfoBean.class, null).getUsername().toCharArray();
		for (int i = 3; i <= 6 && i < c.length; i++) {
			c[i]='*';
		}
		String name = new String(c);
		viewHolder.lock_tv_name.setText("Hi,"+name);
		// Check mode hides both login links, though their listeners are still attached below.
		if("check".equals(type)){
			viewHolder.lock_tv_forgot.setVisibility(View.GONE);
			viewHolder.lock_tv_user.setVisibility(View.GONE);
		}
		viewHolder.lock_tv_forgot.setOnClickListener(this);
		viewHolder.lock_tv_user.setOnClickListener(this);
	}
	// 设置监听，在合适的时间点显示一些自己的定制信息
		private void setupPatternListener() {
			viewHolder.lock_pattern.setOnPatternListener(new LockPatternView.OnPatternListener() {
				@Override
				public void onPatternStart() {
				}
				@Override
				public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {

				}
				@Override
				public void onPatternCleared() {
				}
				@Override
				public void onPatternDetected(List<LockPatternView.Cell> pattern) {
					// The drawn pattern is cleared whatever the result, so the view is ready for
					// the next try.
					boolean ret = pattern.equals(savedPattern);
					viewHolder.lock_pattern.clearPattern();
					if (ret) {// 密码正确就会进行下面代码跳转到其他activity
						LockManager.getInstance().resetErrorCount();
						LockManager.getInstance().setUnlocked();
						// The persisted error count is reset too, which needs a stored
						// FingerPasswordBean.
						FingerPasswordBean b=LocalDataStore.getInstance().loadOrDefault(FingerPasswordBean.class, null);
						b.setErrInputCount(0);//设置没有错误次数
						LocalDataStore.getInstance().saveObject(b);
						
						if("check".equals(type)){
							ActivityUtils.startActivityAndFinish(getActivity(), LockSetupAct.class);
						}else if("first".equals(type)){
							refreshToken();
						}else{
							ActivityUtils.finishActivity(getActivity());
						}
					} else {// 错误就改变显示状态
						// The message shows the count LockManager reports after recording this
						// error.
						LockManager.getInstance().recordError();
						if (LockManager.getInstance().getErrorCount() > 0) {
							viewHolder.lock_pattern.setDisplayMode(LockPatternView.DisplayMode.Wrong);
							viewHolder.lock_pattern.clearPattern();
							viewHolder.lock_tv_msg.setText(getResources().getString(R.string.lockpattern_error1) + LockManager.getInstance().getErrorCount() + "次");
						} else {
							// Session and gesture data are removed before the dialog appears; the
							// dialog cannot be cancelled, so its button is the only way on.
							LocalDataStore.getInstance().setUserInfo((RUserInfoBean)null);
							LocalDataStore.getInstance().removeObject(FingerPasswordBean.class);
							Dialog d = dialogBuilder.showHint(getActivity(), new View.OnClickListener() {
								@Override
								public void onClick(View v) {
									Intent intent = new Intent();
									intent.putExtra("type", "lockfailure");
									ActivityUtils.startActivityAndFinish(getActivity(), LoginAct.class, intent);
									getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
								}
							}, "错误次数过多，请重新登录", false);
							d.setCancelable(false);
							d.show();
						}
					}
				}
			});
		}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Switch user: wipes the same data and goes to login with no confirmation.
		case R.id.lock_tv_user:	
			LocalDataStore.getInstance().setUserInfo((RUserInfoBean)null);
			LocalDataStore.getInstance().removeObject(FingerPasswordBean.class);
			Intent intent = new Intent();
			intent.putExtra("type", "lockfailure");
			ActivityUtils.startActivityAndFinish(getActivity(), LoginAct.class, intent);
			getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
			break;
		case R.id.lock_tv_forgot:
			// Unlike the other login dialogs, this one is built with true as its last argument.
			if(forgotDialog==null){
				forgotDialog = dialogBuilder.showHint(getActivity(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						LocalDataStore.getInstance().setUserInfo((RUserInfoBean)null);
						LocalDataStore.getInstance().removeObject(FingerPasswordBean.class);
						Intent intent = new Intent();
						intent.putExtra("type", "lockfailure");
						ActivityUtils.startActivityAndFinish(getActivity(), LoginAct.class, intent);
						getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
					}
				}, "忘记手势密码，您需要重新登录",true);
			}
			forgotDialog.setCancelable(false);
			forgotDialog.show();
			break;
		default:
			break;
		}

	}
	
	private void refreshToken() {
		SRefreshTokenBean dto = new SRefreshTokenBean();
		RUserInfoBean userinfo=LocalDataStore.getInstance().loadOrDefault(RUserInfoBean.class,null);
		// Only the stored refresh token is sent.
		dto.setRefresh_token(userinfo.getRefresh_token());
		ApiClient.postRequest("user/refreshToken.html", dto, new JsonCallback(getActivity()) {

			@Override
			protected void onResponse(JSONObject result, int status) throws JSONException {
				// Only status 9999 stores the new tokens; any other status is handled as an
				// expired gesture login.
				if (status== 9999) {
					RUserInfoBean userinfo2 = new RUserInfoBean();
					userinfo2.setExpires_in(result.getInt("expires_in"));
					userinfo2.setOauth_token(result.getString("oauth_token"));
					//设置极光推送别名
					JPushInterface.setAlias(LockFrag.this.getActivity(), String.valueOf(result.getInt("user_id")), new TagAliasCallback() {
						public void gotResult(int arg0, String alis, Set<String>tags) {
							Log.i("keey", "al:" + arg0);
						}
					});
					userinfo2.setRefresh_token(result.getString("refresh_token"));
					userinfo2.setUser_id(result.getInt("user_id"));
					// The response has no username, so it is copied from the stored user info
					// before setUserInfo replaces it.
					userinfo2.setUsername(LocalDataStore.getInstance().loadOrDefault(RUserInfoBean.class,null).getUsername());
					LocalDataStore.getInstance().setUserInfo(userinfo2);
					// A second bean holding just the username and refresh token is also written
					// through saveObject.
					RUserInfoBean b =new RUserInfoBean();
					b.setUsername(userinfo2.getUsername());
					b.setRefresh_token(userinfo2.getRefresh_token());
					LocalDataStore.getInstance().saveObject(b);
					ActivityUtils.finishActivity(LockFrag.this.getActivity());
				} else {
					// Same wipe and forced login as the too-many-errors case, with its own
					// message.
					LocalDataStore.getInstance().setUserInfo((RUserInfoBean)null);
					LocalDataStore.getInstance().removeObject(FingerPasswordBean.class);
					dialogBuilder.showHint(LockFrag.this.getActivity(), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Intent intent = new Intent();
							intent.putExtra("type", "lockfailure");
							ActivityUtils.startActivityAndFinish(LockFrag.this.getActivity(), LoginAct.class, intent);
							LockFrag.this.getActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down);
						}
					}, "您的手势已失效，请重新登录",false).show();	
				}
			}
		});
	}
}
